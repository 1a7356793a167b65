package spans;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A clickable stretch of text that hands the click to a listener, with the text view as the view.
 */
public final class LinkClickSpan extends ClickableSpan {
    public final View.OnClickListener listener;
    public final TextView textView;

    public LinkClickSpan(View.OnClickListener listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(textView);
    }
}
