// Stand-in name: androidx.fragment.app.DialogFragment as the shrunk build calls it, kept for the
// rate dialog: E0 and F0 are the names of its private mDismissed and mShownByMe flags, which the
// main screen sets by reflection before adding the dialog itself; the real flags are the
// DialogFragment's own.
package androidx.fragment.app;

public class n_2 extends DialogFragment {
    private boolean E0;
    private boolean F0;
}
