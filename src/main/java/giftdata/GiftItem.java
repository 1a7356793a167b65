package giftdata;

/** One app of the promotion server's gift list. */
public final class GiftItem {
    public String packageName;
    public String title;
    /** Address of the app's icon; may be empty. */
    public String icon;
}
