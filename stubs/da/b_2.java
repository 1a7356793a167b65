// Stand-in for the User Messaging Platform (consent), under the name the shrunk build gave its
// per-process component: f(context) gives the component, whose D field provides the
// ConsentInformation. UMP is not served here; no consent form is ever needed.
package da;

import android.content.Context;

public final class b_2 {
    private static b_2 instance;

    public final k0_2 D = new k0_2();

    public static synchronized b_2 f(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
