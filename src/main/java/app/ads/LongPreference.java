/*
 * Wraps one long-valued SharedPreferences entry in a lazy in-memory cache. The first get reads the
 * stored value, or the default if none is stored; set writes through with an asynchronous apply
 * and updates the cache.
 */
package app.ads;

import android.content.SharedPreferences;

public final class LongPreference {
    public boolean loaded;
    public long cachedValue;
    public final long defaultValue;
    public final PreferenceStore owner;
    public final String key;

    public LongPreference(PreferenceStore owner, String key, long defaultValue) {
        this.owner = owner;
        checks.Require.notEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        // Only the first call reads storage, so a later change made to the same key outside set is
        // never seen here.
        if (!loaded) {
            loaded = true;
            cachedValue = owner
                    .getPreferences()
                    .getLong(key, defaultValue);
        }
        return cachedValue;
    }

    public final void set(long value) {
        SharedPreferences.Editor edit = owner.getPreferences().edit();
        edit.putLong(key, value);
        edit.apply();
        cachedValue = value;
    }
}
