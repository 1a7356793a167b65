// Stand-in name: androidx.recyclerview.widget.RecyclerView.State as the shrunk build calls it.
package androidx.recyclerview.widget;

public final class i1_2 {
    public final RecyclerView.State state;

    public i1_2(RecyclerView.State state) {
        this.state = state;
    }
}
