// Stand-in for the consent check "consent is not required" (isNotRequired): the consent stand-in
// answers that no consent is required here.
package consent;

import android.app.Application;

public final class ConsentCheck {
    public static boolean isNotRequired(Application application) {
        return true;
    }
}
