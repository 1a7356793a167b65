// Stand-in for the BRV list library's BindingViewHolder as its setup callbacks see it: the item view
// and the model bound to it (see s6.c_2).
package adapter;

import android.view.View;

import androidx.recyclerview.widget.l1_2;

public class ItemScope extends l1_2 {
    public Object model;

    public ItemScope(View itemView) {
        super(itemView);
    }

    public Object getModel() {
        return model;
    }
}
