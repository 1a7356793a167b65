// Stand-in name: androidx.fragment.app.FragmentManager as the shrunk build calls it (C =
// findFragmentByTag); it hands on to the activity's real fragment manager.
package androidx.fragment.app;

public final class o0_2 {
    public final FragmentManager manager;

    public o0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment C(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
