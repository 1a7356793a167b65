// Stand-in name: androidx.recyclerview.widget.RecyclerView.Adapter as the shrunk build calls it
// (getItemCount is a(), onCreateViewHolder is h(), onBindViewHolder is f(), notifyDataSetChanged
// is d(); its observer list a takes d(start, count) = notifyItemRangeChanged); the real adapter does
// the work.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class l0_2 extends RecyclerView.Adapter<l1_2> {
    public final Observers a = new Observers();

    public final class Observers {
        public void d(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    public abstract int a();

    public abstract l1_2 h(ViewGroup parent, int viewType);

    public abstract void f(l1_2 holder, int position);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final l1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(l1_2 holder, int position) {
        f(holder, position);
    }
}
