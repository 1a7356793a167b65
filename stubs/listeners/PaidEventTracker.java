// Stand-in for the maker's paid-event listener of a loaded ad (it would report the ad's revenue);
// no ad is ever loaded or paid here.
package listeners;

import android.content.Context;

public final class PaidEventTracker {
    public final Context context;
    public final String adUnitId;
    public final Object responseInfoSource;

    public PaidEventTracker(Context context, String adUnitId, Object responseInfoSource) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.responseInfoSource = responseInfoSource;
    }
}
