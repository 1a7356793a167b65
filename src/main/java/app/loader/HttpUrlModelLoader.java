/*
 * Builds LoadData for GlideUrl models, which HttpUrlFetcher fetches using the TIMEOUT value read
 * from the request Options. When a model cache is given, any url that the cache returns for the
 * same key replaces the incoming url before the fetcher is built.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.google.android.gms.internal.ads.j7_2;

import java.util.ArrayDeque;

import cache.ModelCache;

import load.Option;
import load.Options;

import model.GlideUrl;
import model.LoadData;
import model.ModelKey;
import model.ModelLoader;
import model.ModelLruCache;

public final class HttpUrlModelLoader implements ModelLoader {
    public static final Option TIMEOUT = Option.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    @Nullable
    public final ModelCache cache;

    public HttpUrlModelLoader(@Nullable ModelCache cache) {
        this.cache = cache;
    }

    /**
     * Accepts every model. buildLoadData casts to GlideUrl without a check, so a model of another
     * type fails there with ClassCastException.
     */
    @Override // model.ModelLoader
    public final boolean handles(@NonNull Object data) {
        // Always return true
        return true;
    }

    @Override // model.ModelLoader
    public final LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        GlideUrl url = (GlideUrl) model;
        ModelCache cache = this.cache;

        // Look up a cached url when a model cache is present
        if (cache != null) {
            // This key goes back on the shared queue right after the lookup, and a fresh key is
            // obtained for the insert below.
            ModelKey fromUrl = ModelKey.obtain(url);

            j7_2 cacheHandler = (ModelLruCache) cache.lruCache;
            GlideUrl cachedUrl = (GlideUrl) cacheHandler.c(fromUrl);

            ArrayDeque arrayDeque = ModelKey.QUEUE;
            // QUEUE is static and ArrayDeque is not thread-safe, so each access locks the deque.
            synchronized (arrayDeque) {
                arrayDeque.offer(fromUrl);
            }

            // On null, the incoming url is stored under a new key. Otherwise the returned GlideUrl
            // is used from here on.
            if (cachedUrl == null) {
                cacheHandler.f(ModelKey.obtain(url), url);
            } else {
                url = cachedUrl;
            }
        }

        int intValue = (Integer) options.get(TIMEOUT);

        // Create the fetcher
        HttpUrlFetcher fetcher = new HttpUrlFetcher(url, intValue);

        // Return it directly
        return new LoadData(url, fetcher);
    }
}
