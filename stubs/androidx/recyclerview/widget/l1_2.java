// Stand-in name: androidx.recyclerview.widget.RecyclerView.ViewHolder as the shrunk build calls it
// (f() = getAdapterPosition).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class l1_2 extends RecyclerView.ViewHolder {
    public l1_2(View itemView) {
        super(itemView);
    }

    public final int f() {
        return getBindingAdapterPosition();
    }
}
