// Stand-in name: androidx.fragment.app.DialogFragment as the shrunk build calls it; each member
// hands on to the real one (h0 = dismissInternal, Z = requireActivity, b0 = requireContext,
// x = getString, w = getContext, e0 = setArguments). E0 and F0 are the names of its private
// mDismissed and mShownByMe flags, which callers set by reflection before adding the dialog
// themselves; the real flags are the DialogFragment's own.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class n_2 extends DialogFragment {
    private boolean E0;
    private boolean F0;

    public final void e0(Bundle args) {
        setArguments(args);
    }

    public void h0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final FragmentActivity Z() {
        return requireActivity();
    }

    public final Context b0() {
        return requireContext();
    }

    public final String x(int resId) {
        return getString(resId);
    }

    public final Context w() {
        return requireContext();
    }
}
