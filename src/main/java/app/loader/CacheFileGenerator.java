/*
 * Looks for a file already in the disk cache for the current request and starts a fetch from it.
 * startNext first gets the list of resource classes that can be reached from the model class and
 * then transcoded, using the registry's cache or building and storing it. It then walks every
 * pairing of cache key (modelIndex) with resource class (pathIndex) and asks the disk cache for
 * each pairing's CachedResourceKey. When a file is found, that file's loaders are tried in order
 * (fetcherIndex) until one starts, with this object as its callback. The index fields persist
 * between calls, so a later startNext resumes where the last one stopped.
 */
package app.loader;

import keys.LoadKey;
import keys.ResourceTransform;

import loaders.LoadEntry;
import loaders.ModelSource;

import shared.SharedComponent;

import store.KeyMap;

import utils.ClassTripleKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheFileGenerator implements DataGenerator, com.bumptech.glide.load.data.d_2 {
    /**
     * Key of the cache entry whose file is being fetched; reported back in g.
     */
    public LoadKey modelKey;
    public final LoadHelper helper;
    public final LoadCallback callback;
    /**
     * Position of the next loader to try in fetchers.
     */
    public int fetcherIndex;
    public CachedResourceKey cacheKey;
    public List fetchers;
    /**
     * Starts at -1 so that the first advance in startNext lands on resource class 0.
     */
    public int pathIndex = -1;
    public int modelIndex;
    /**
     * Volatile so that a read from another thread, such as in cancel, sees the latest entry.
     */
    public volatile LoadEntry currentLoadData;
    public File cacheFile;

    public CacheFileGenerator(LoadHelper helper, LoadCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        LoadKey key;
        // With no keys there is nothing to look up in the cache.
        List allFetchers = helper.getCacheKeys();
        if (allFetchers.isEmpty()) {
            return false;
        }

        // Resource classes reachable from the model class, looked up in the registry's cache first.
        com.bumptech.glide.g registry = helper.context.getRegistry();
        Class modelClass = helper.model.getClass();
        Class resourceClass = helper.resourceClass;
        Class transcodeClass = helper.transcodeClass;
        SharedComponent classCache = registry.h;
        ClassTripleKey lookupKey = (ClassTripleKey) ((AtomicReference) classCache.first).getAndSet(null);
        if (lookupKey == null) {
            lookupKey = new ClassTripleKey(modelClass, resourceClass, transcodeClass);
        } else {
            lookupKey.first = modelClass;
            lookupKey.second = resourceClass;
            lookupKey.third = transcodeClass;
        }
        List registeredResourceClasses;
        synchronized ((KeyMap) classCache.second) {
            registeredResourceClasses = (List) ((KeyMap) classCache.second).get(lookupKey);
        }
        ((AtomicReference) classCache.first).set(lookupKey);
        // On a cache miss, each data class the model maps to is expanded to its resource classes.
        // A candidate is kept only if it has at least one transcode class and is not already in
        // the list, and the result is cached unmodifiable.
        if (registeredResourceClasses == null) {
            ArrayList resourceClasses = new ArrayList<>();
            registeredResourceClasses = resourceClasses;
            for (Class dataClass : (ArrayList<Class>) registry.a.dataClassesFor(modelClass)) {
                for (Class candidate : (ArrayList<Class>) registry.c.resourceClassesFor(dataClass, resourceClass)) {
                    if (!registry.f.transcodeClassesFor(candidate, transcodeClass).isEmpty() && !resourceClasses.contains(candidate)) {
                        resourceClasses.add(candidate);
                    }
                }
            }
            registry.h.put(modelClass, resourceClass, transcodeClass, Collections.unmodifiableList(registeredResourceClasses));
        }
        // With no usable resource class, only a File transcode target ends quietly with false; any
        // other target throws.
        if (registeredResourceClasses.isEmpty()) {
            if (!File.class.equals(helper.transcodeClass)) {
                throw new IllegalStateException("Failed to find any load path from "
                        + String.valueOf(helper.model.getClass()) + " to " + helper.transcodeClass);
            }
            return false;
        }

        // Each pass either advances to the next key/class pair and probes the disk cache, or tries
        // the found file's loaders. Example with 2 keys and 3 classes: the pairs run
        // (0,0),(0,1),(0,2),(1,0),(1,1),(1,2), and then modelIndex reaches 2 and the method
        // returns false.
        while (true) {
            // A missing or empty loader list also lands here, so the loop moves on to the next
            // pair.
            if (fetchers == null || fetcherIndex >= fetchers.size()) {
                pathIndex = pathIndex + 1;
                if (pathIndex >= registeredResourceClasses.size()) {
                    modelIndex = modelIndex + 1;
                    if (modelIndex >= allFetchers.size()) {
                        return false;
                    }
                    pathIndex = 0;
                }
                key = (LoadKey) allFetchers.get(modelIndex);
                Class cls = (Class) registeredResourceClasses.get(pathIndex);
                ResourceTransform transformation = helper.getTransformation(cls);
                LoadHelper helper = this.helper;
                cacheKey = new CachedResourceKey(helper.context.arrayPool, key, helper.signature, helper.width, helper.height, transformation, cls, helper.options);
                // A null result means no cached file for this pair, and the next pass tries the
                // following pair.
                cacheFile = helper.diskCacheProvider.getDiskCache().get(cacheKey);
                if (cacheFile != null) {
                    modelKey = key;
                    fetchers = helper.context.getRegistry().g(cacheFile);
                    fetcherIndex = 0;
                }
            } else {
                // Reached only when fetcherIndex is still below fetchers.size().
                currentLoadData = null;
                boolean started = false;
                while (!started) {
                    if (fetcherIndex >= fetchers.size()) {
                        return false;
                    }

                    List currentFetchers = fetchers;
                    int i = fetcherIndex;
                    // The index is advanced before the entry is built, so a later call never
                    // retries the same loader.
                    fetcherIndex = i + 1;
                    currentLoadData = ((ModelSource) currentFetchers.get(i)).buildEntry(cacheFile, helper.width, helper.height, helper.options);
                    // An entry is started only if it exists and a load path exists for its
                    // fetcher's data class; otherwise the next loader is tried.
                    if (currentLoadData != null && helper.getLoadPath(currentLoadData.fetcher.a()) != null) {
                        currentLoadData.fetcher.d(helper.priority, this);
                        started = true;
                    }
                }

                return started;
            }
        }

    }

    @Override
    public final void cancel() {
        // The volatile field is read once into a local, so the null check and the cancel act on
        // the same entry.
        LoadEntry entry = currentLoadData;
        if (entry != null) {
            entry.fetcher.cancel();
        }
    }

    @Override
    public final void g(Object data) {
        // Forwards the data with the key of the file's entry, the fixed source value 4 and the
        // resource cache key.
        callback.onFetchReady(modelKey, data, currentLoadData.fetcher, 4, cacheKey);
    }

    @Override
    public final void e(Exception exception) {
        callback.onFetchFailed(cacheKey, exception, currentLoadData.fetcher, 4);
    }
}
