// Stand-in name: androidx.viewbinding.ViewBindings as the shrunk build calls it
// (findChildViewById is f()); the real one does the work.
package w9;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    public static View f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
