/*
 * Claims a Uri model only on API 29 and newer, and only when n_2.k accepts the uri. For each
 * claimed uri it returns LoadData keyed by an ObjectKey of the uri. A MaterialStoreUriFetcher
 * receives both delegate loaders, the size, the options and dataClass, and the loader fetches
 * nothing itself.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.facebook.appevents.n_2;

import load.Options;

import model.LoadData;
import model.ModelLoader;

import signature.ObjectKey;

public final class MediaStoreUriLoader implements ModelLoader {

    public final ModelLoader fileLoader;
    public final ModelLoader httpLoader;
    public final Class dataClass;
    public final Context context;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader httpLoader, Class dataClass) {
        // Only the application context is kept, so the loader does not hold a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.httpLoader = httpLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new LoadData(new ObjectKey(uri), new MediaStoreUriFetcher(this.context, this.fileLoader, this.httpLoader, uri, width, height, options, this.dataClass));
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= 29 && n_2.k(uri);
    }
}
