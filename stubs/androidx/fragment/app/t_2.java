// Stand-in name: androidx.fragment.app.Fragment as the shrunk build calls it (I = onCreateView,
// V = onViewCreated, J = onDestroy, a0 = its mCalled flag, b0 = requireContext, Z = requireActivity,
// f0 = startActivity); each member hands on to the real one.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class t_2 extends Fragment {
    public boolean a0;

    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void V(View view) {
    }

    public void J() {
        a0 = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return I(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        V(view);
    }

    @Override
    public final void onDestroy() {
        J();
        super.onDestroy();
    }

    public final Context b0() {
        return requireContext();
    }

    public final FragmentActivity Z() {
        return requireActivity();
    }

    public final void f0(Intent intent) {
        startActivity(intent);
    }
}
