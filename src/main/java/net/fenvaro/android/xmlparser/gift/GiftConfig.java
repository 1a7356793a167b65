package net.fenvaro.android.xmlparser.gift;

import android.content.Context;
import android.widget.TextView;

import com.fenvaro.compass.qiblafinder.R;

import java.util.HashMap;

/**
 * Gift titles in the user's language: promotion_gift_titles (translated with the app's
 * resources) holds "server title|local title" pairs.
 */
public final class GiftConfig {
    public static HashMap getTitleMap(Context context) {
        HashMap<String, String> titles = new HashMap<>();
        for (String pair : context.getResources().getStringArray(R.array.promotion_gift_titles)) {
            int bar = pair.indexOf('|');
            titles.put(pair.substring(0, bar), pair.substring(bar + 1));
        }
        return titles;
    }

    /** Shows the local title for key, or fallback when there is none. */
    public static void setTitle(TextView view, HashMap titles, String key, String fallback) {
        Object title = titles.get(key);
        view.setText(title != null ? (String) title : fallback);
    }
}
