package giftdata;

import java.util.ArrayList;

/** Hears the end of a gift list download: the items, or null when it failed. */
public interface GiftLoadListener {
    void onDataLoaded(ArrayList itemList);
}
