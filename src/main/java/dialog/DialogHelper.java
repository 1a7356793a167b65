package dialog;

import androidx.fragment.app.FragmentActivity;

import base.BaseDialogFragment;
import kotlin.jvm.functions.Function1;

/** The app's dialog helper. */
public final class DialogHelper {
    /**
     * Shows the dialog on the activity; setup, when given, runs with the dialog once its views are
     * bound. The show is committed later on the main thread, so hooks set right after this call
     * still apply.
     */
    public static void showDialog(BaseDialogFragment dialog, FragmentActivity activity, Function1<Object, Object> setup) {
        if (setup != null) {
            dialog.onViewCreatedListener = setup;
        }
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }
}
