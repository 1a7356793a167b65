package app.exit;

import com.fenvaro.compass2.ui.activity.MainActivity;

/**
 * What the exit screen runs when the user confirms leaving: the home screen finishes. kind 0 is
 * passed when the app is already rated, 1 when it is not.
 */
public final class ExitCallback {
    public final MainActivity activity;
    public final int kind;

    public ExitCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onExit() {
        activity.finish();
    }
}
