/*
 * Computes when the next retry may run using capped exponential backoff. The base delay is doubled
 * once for each attempt after the first, limited to the maximum delay, and added to the current
 * wall-clock time.
 */
package app.ads;

import checks.Require;

import clock.ModuleInfo;

public final class RetryScheduler {
    public final ComponentHost owner;
    public int attempt;
    public long nextTime;

    public RetryScheduler(ComponentHost owner) {
        this.owner = owner;
        // Starting at 1 means the time computed here uses the plain base delay, with no doubling.
        attempt = 1;
        nextTime = computeNextTime();
    }

    public final long computeNextTime() {
        ComponentHost host = owner;
        Require.notNull(host);
        Long base = (Long) RetryConfig.BASE_DELAY.get(null);
        long baseDelay = base;
        Long maxVal = (Long) RetryConfig.MAX_DELAY.get(null);
        long maxDelay = maxVal;
        Long current = baseDelay;
        // Double the delay once per earlier attempt, stopping once it reaches the cap
        for (int i = 1; i < attempt; i++) {
            current += current;
            if (current >= maxDelay) {
                break;
            }
        }
        ModuleInfo timeSource = host.getClock();
        timeSource.getClass();
        long now = System.currentTimeMillis();
        // With base 1000 and cap 5000, attempt 3 doubles twice to 4000, giving now + 4000. Attempt
        // 6 stops the loop at 8000, which is clamped to 5000. The early break also stops a large
        // attempt count from overflowing the delay.
        return now + Math.min(current, maxDelay);
    }
}
