// Stand-in for the Mobile Ads SDK's AdView (shrunk name j8.h_2); no banner is ever loaded here.
package j8;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
