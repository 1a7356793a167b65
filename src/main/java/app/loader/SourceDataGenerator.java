/*
 * Fetches data from the original source for each load entry in turn, and can write fetched data to
 * the disk cache and read it back through a CachedDataGenerator. startNext works in three stages.
 * A value held in dataToCache is consumed and cached first. A pending cacheGenerator then gets a
 * chance to start. Otherwise the next acceptable entry from helper.getLoadData() is started. Fetch
 * results from the cache path come back through onFetchReady and onFetchFailed, which pass them to
 * the outer callback with the data source of the current source fetcher.
 */
package app.loader;

import android.os.SystemClock;
import android.util.Log;

import diskcache.FileCache;

import keys.LoadKey;
import keys.SourceEncoder;

import loaders.LoadEntry;

import shared.SharedComponent;

import utils.Timing;

import writers.DataWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceDataGenerator implements DataGenerator, FetchCallback {
    public volatile CachedDataGenerator cacheGenerator;
    public final LoadHelper helper;
    public final LoadCallback callback;
    /**
     * Persists across calls, so each load entry is tried at most once per generator.
     */
    public volatile int sourceIndex;
    public volatile CachedDataKey cacheKey;
    public volatile LoadEntry currentLoadData;
    public volatile Object dataToCache;

    public SourceDataGenerator(LoadHelper helper, LoadCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void onFetchFailed(LoadKey key, Exception exception, com.bumptech.glide.load.data.e fetcher, int dataSource) {
        // The data source value passed in is replaced by the one the current source fetcher
        // reports.
        callback.onFetchFailed(key, exception, fetcher, currentLoadData.fetcher.c());
    }

    @Override
    public final void onFetchReady(LoadKey key, Object data, com.bumptech.glide.load.data.e fetcher, int dataSource, LoadKey attemptedKey) {
        // The incoming key is reported as both the data key and the attempted key; attemptedKey is
        // not passed on.
        callback.onFetchReady(key, data, fetcher, currentLoadData.fetcher.c(), key);
    }

    // Writes the source data to the disk cache; returns false when it was handed on directly instead.
    public final boolean cacheAndDecode(Object model) throws IOException {
        int startNanos = Timing.mode;
        SystemClock.elapsedRealtimeNanos();
        boolean loadingFromSource = false;
        try {
            // The registry supplies a rewinder for the model, and q() returns the data to encode,
            // which also selects the source encoder.
            com.bumptech.glide.load.data.g rewinder = helper.context.getRegistry().h(model);
            Object simpleName = rewinder.q();
            SourceEncoder encoder = helper.getSourceEncoder(simpleName);
            DataWriter writer = new DataWriter(encoder, simpleName, helper.options, 5);
            CachedDataKey cacheKey2 = new CachedDataKey(currentLoadData.sourceKey, helper.signature);
            FileCache diskCache = helper.diskCacheProvider.getDiskCache();
            diskCache.put(cacheKey2, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                cacheKey2.toString();
                model.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }

            // If the entry cannot be read back after the write, the data goes straight to the
            // callback under the source key and false is returned. The flag keeps the catch block
            // from cleaning up the fetcher on that path.
            if (diskCache.get(cacheKey2) == null) {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(cacheKey);
                    model.toString();
                }
                loadingFromSource = true;
                callback.onFetchReady(currentLoadData.sourceKey, rewinder.q(), currentLoadData.fetcher, currentLoadData.fetcher.c(), currentLoadData.sourceKey);
                return false;
            }

            cacheKey = cacheKey2;
            // On success, reading goes through a CachedDataGenerator limited to this one source
            // key, which reports back to this object.
            cacheGenerator = new CachedDataGenerator(Collections.singletonList(currentLoadData.sourceKey), helper, this);
        } catch (Throwable th) {
            if (!loadingFromSource) {
                currentLoadData.fetcher.b();
            }
            throw th;
        }
        // Reached only on the success path.
        currentLoadData.fetcher.b();
        return true;
    }

    @Override
    public final boolean startNext() {
        if (dataToCache != null) {
            Object obj = dataToCache;
            dataToCache = null;
            try {
                // False means the data has already been handed to the callback, so the load is
                // under way and true is returned.
                if (!cacheAndDecode(obj)) {
                    return true;
                }
            } catch (IOException e) {
                Log.isLoggable("SourceGenerator", 3);
            }
        }
        if (cacheGenerator != null && cacheGenerator.startNext()) {
            return true;
        }

        // Reached when there is no cache generator or it has nothing more to start, so both it and
        // the current entry are cleared before moving on.
        cacheGenerator = null;
        currentLoadData = null;
        boolean started = false;
        while (!started && this.sourceIndex < this.helper.getLoadData().size()) {
            currentLoadData = (LoadEntry) helper.getLoadData().get(this.sourceIndex++);
            // An entry is accepted if the cache strategy allows caching its data source, or if a
            // load path exists for its data class.
            if (currentLoadData != null && (helper.cacheStrategy.isDataCacheable(currentLoadData.fetcher.c()) || helper.getLoadPath(currentLoadData.fetcher.a()) != null)) {
                LoadEntry entry = currentLoadData;
                // The fetcher gets a SharedComponent built from this generator and the entry as
                // its callback.
                currentLoadData.fetcher.d(this.helper.priority, new SharedComponent(this, entry, 16, false));
                started = true;
            }
        }

        return started;
    }

    @Override
    public final void cancel() {
        LoadEntry entry = currentLoadData;
        if (entry != null) {
            entry.fetcher.cancel();
        }
    }
}
