/*
 * Constructs a LocationRepository; constructing it registers the default-network callback.
 */
package repository;

import android.app.Application;

/** Creates the one LocationRepository. */
public final class LocationRepositoryFactory {
    public Object create(Application application) {
        return new LocationRepository(application);
    }
}
