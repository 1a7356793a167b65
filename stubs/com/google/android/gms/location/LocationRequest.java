// Stand-in for play-services-location's LocationRequest (see FusedLocationProviderClient): only
// the update interval.
package com.google.android.gms.location;

/**
 * Holds only the interval; the real request also carries a priority.
 */
public final class LocationRequest {
    private final long intervalMillis;

    private LocationRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;

        public Builder(long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis);
        }
    }
}
