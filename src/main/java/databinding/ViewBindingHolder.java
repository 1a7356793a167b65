package databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of the two-choice dialogs: a card root and four views. */
public final class ViewBindingHolder implements ViewBinding {
    public final CardView root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    public ViewBindingHolder(CardView root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
