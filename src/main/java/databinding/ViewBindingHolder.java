package databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * A dialog's binding: its card and four views, whose order each dialog gives; kind is the shrunk
 * build's number for the layout.
 */
public final class ViewBindingHolder {
    public final CardView root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final int kind;

    public ViewBindingHolder(CardView root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }
}
