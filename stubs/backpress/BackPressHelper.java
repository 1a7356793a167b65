// Stand-in name: androidx.activity's OnBackPressedDispatcher.addCallback(owner) { ... } as the
// shrunk build calls it; the real dispatcher does the work.
package backpress;

import androidx.fragment.app.g0_2;

import ke.b_2;

public final class BackPressHelper {
    public static g0_2 addCallback(BackDispatcher dispatcher, b_2 onBackPressed) {
        g0_2 callback = new g0_2(onBackPressed);
        dispatcher.activity.getOnBackPressedDispatcher().addCallback(dispatcher.activity, callback);
        return callback;
    }
}
