/*
 * Serves a gift item's icon from a process-wide cache keyed by its URL, or returns null on a miss
 * while one background thread downloads and decodes it. A decoded bitmap is cached and handed to
 * the callback on the main thread. A failed read only prints a stack trace, and an undecodable
 * stream is dropped.
 */
package app.ads.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.gift.ImageCallback;
import giftdata.GiftItem;

/**
 * Loads gift icons (kind 16): an icon fetched before comes from memory at once; otherwise it is
 * fetched off the main thread and handed to the callback there.
 */
public final class ImageLoader {
    /**
     * The default sizeOf counts entries, so this holds 32 bitmaps, shared by every instance.
     */
    private static final LruCache<String, Bitmap> ICONS = new LruCache<>(32);
    /**
     * A single thread runs downloads one after another in request order. Two misses for the same
     * URL both download.
     */
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    public final int kind;

    public ImageLoader(int kind) {
        this.kind = kind;
    }

    public Bitmap loadIcon(GiftItem item, ImageCallback callback) {
        final String url = item.icon;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap icon = ICONS.get(url);
        if (icon == null) {
            Handler main = new Handler(Looper.getMainLooper());
            LOADER.execute(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap loaded = BitmapFactory.decodeStream(in);
                    if (loaded != null) {
                        ICONS.put(url, loaded);
                        main.post(() -> callback.onLoaded(loaded));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }
        // On a miss this is null and the bitmap arrives only through the callback.
        return icon;
    }
}
