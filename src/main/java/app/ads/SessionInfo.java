/*
 * Pairs a session id with the monotonic elapsed-realtime at construction, which wall-clock changes
 * do not affect.
 */
package app.ads;

import android.os.SystemClock;

public final class SessionInfo {
    public final String sessionId;
    public final long startTime;

    public SessionInfo(ComponentHost host, String sessionId) {
        this.sessionId = sessionId;
        host.getClock().getClass();
        startTime = SystemClock.elapsedRealtime();
    }
}
