// Stand-in name: androidx.fragment.app.DialogFragment as the shrunk build calls it; each member
// hands on to the real one (h0 = dismissInternal, Z = requireActivity, b0 = requireContext,
// x = getString, w = getContext).
package androidx.fragment.app;

import android.content.Context;

public class n_2 extends DialogFragment {
    public void h0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        h0(allowStateLoss, fromOnDismiss);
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
