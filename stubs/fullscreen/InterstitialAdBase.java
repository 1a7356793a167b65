// Stand-in for the Mobile Ads SDK's InterstitialAd (b(activity) shows it); no interstitial is
// ever loaded here.
package fullscreen;

import android.app.Activity;

public abstract class InterstitialAdBase {
    public abstract void b(Activity activity);
}
