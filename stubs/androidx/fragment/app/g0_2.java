// Stand-in name: the androidx.activity.OnBackPressedCallback that addCallback { ... } makes, as the
// shrunk build calls it: it hands itself to the given function on each back press.
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import ke.b_2;

public final class g0_2 extends OnBackPressedCallback {
    public final b_2 onBackPressed;

    public g0_2(b_2 onBackPressed) {
        super(true);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.t(this);
    }
}
