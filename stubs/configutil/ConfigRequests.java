// Stand-in for the helper that builds the User Messaging Platform's request parameters for an
// application (configutil.ConfigRequests.from); the consent stand-in reads none of them.
package configutil;

import android.app.Application;

import com.google.android.ump.ConsentRequestParameters;

public final class ConfigRequests {
    public static ConsentRequestParameters from(Application application) {
        return new ConsentRequestParameters();
    }
}
