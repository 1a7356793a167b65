package app.compass.view;

import android.view.View;

import androidx.cardview.widget.CardView;

/** The views of a text-tip or selection dialog: its card, content view and title. */
public final class DialogBinding {
    public final CardView root;
    public final View content;
    public final View title;

    public DialogBinding(CardView root, View content, View title, int kind) {
        this.root = root;
        this.content = content;
        this.title = title;
    }
}
