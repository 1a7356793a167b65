package app.splash;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean e() {
        return false;
    }

    /**
     * Arguments go unchanged to the base constructor.
     */
    public NonScrollingGridLayoutManager(int i, int i2, boolean z) {
        super(i, i2, z);
    }
}
