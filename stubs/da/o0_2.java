// Stand-in for the User Messaging Platform's ConsentInformation (shrunk name o0_2): an update
// request answers at once that consent is not required, and ads may be requested (a() is
// canRequestAds()).
package da;

import android.app.Activity;

import config.ConfigRequest;

public final class o0_2 {
    public boolean a() {
        return true;
    }

    public void request(Activity activity, ConfigRequest request, tb.b_2 onUpdated, tb.a_2 onError) {
        onUpdated.d();
    }
}
