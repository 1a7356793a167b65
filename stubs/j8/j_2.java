// Stand-in for the Mobile Ads SDK's BaseAdView (shrunk name j8.j_2): setAdSize, and x.c the
// view's ad client; no banner is ever loaded here.
package j8;

import android.content.Context;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    public final Client x = new Client();
    public Object adSize;

    public j_2(Context context) {
        super(context);
    }

    public void setAdSize(Object adSize) {
        this.adSize = adSize;
    }

    public static final class Client {
        public Object c;
    }
}
