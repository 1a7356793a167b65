// Stand-in name: the BRV list library's BindingViewHolder as the shrunk build calls it (getModel is
// D(), the cached item binding S, the item view x).
package s6;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import adapter.ItemScope;

public final class b_2 extends ItemScope {
    public final View x;
    public ViewBinding S;

    public b_2(View itemView) {
        super(itemView);
        this.x = itemView;
    }

    public Object D() {
        return getModel();
    }
}
