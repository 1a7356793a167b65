// Stand-in for the consent check "consent is not required" (shrunk name x6.c_2.n): the consent
// stand-in answers that no consent is required here.
package x6;

import android.app.Application;

public final class c_2 {
    public static boolean n(Application application) {
        return true;
    }
}
