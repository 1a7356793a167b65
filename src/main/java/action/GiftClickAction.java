package action;

import android.content.SharedPreferences;

/**
 * A gift grid's tap handler data (kind 7: the GiftGameFragment, and the preferences where tapped
 * packages are kept); the cell does the work.
 */
public final class GiftClickAction {
    public final int kind;
    public final Object target;
    public final SharedPreferences prefs;

    public GiftClickAction(int kind, Object target, SharedPreferences prefs) {
        this.kind = kind;
        this.target = target;
        this.prefs = prefs;
    }
}
