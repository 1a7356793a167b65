// Stand-in name: androidx.fragment.app.BackStackRecord as the shrunk build calls it (e = doAddOp,
// d = commit, allowing state loss when asked); a real transaction of the manager does the work.
package androidx.fragment.app;

public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(o0_2 fragmentManager) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    public void e(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
