// Stand-in name: an activity's androidx.activity.OnBackPressedDispatcher as the shrunk build calls
// it (onBackPressed() is c()); the real dispatcher does the work.
package backpress;

import androidx.activity.ComponentActivity;

public final class BackDispatcher {
    public final ComponentActivity activity;

    public BackDispatcher(ComponentActivity activity) {
        this.activity = activity;
    }

    public void c() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
