package app.compass.view;

import android.view.View;

import androidx.cardview.widget.CardView;

/** The views of a text-tip or selection dialog that its setters fill: content view and title. */
public final class DialogBinding {
    public final View content;
    public final View title;

    public DialogBinding(CardView root, View content, View title, int kind) {
        this.content = content;
        this.title = title;
    }
}
