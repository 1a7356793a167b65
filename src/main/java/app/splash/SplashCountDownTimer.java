/*
 * Drives the splash's wait for an ad by checking every 50 ms whether an ad is ready or still
 * loading. Once enough time has passed it closes the splash through SplashActivity.showAdOrFinish,
 * and onFinish does the same when time runs out. The finished flag keeps a tick that has already
 * closed the splash from closing it again.
 */
package app.splash;

import android.os.CountDownTimer;

import ads.revenue.ResponseFactory;

import factory.AdsFactory;

import openad.AppOpenAdGroup;
import openad.AppOpenAdSlot;

import util.AppUtils;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public boolean finished;

    public SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture) {
        super(millisInFuture, 50L);
        this.finished = false;
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        if (this.finished) {
            return;
        }
        if (SplashActivity.shouldShowAd(this.activity, true)) {
            SplashActivity.showAdOrFinish(this.activity);
            return;
        }
        this.activity.onAdClosed();
        this.activity.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.finished) {
            return;
        }
        boolean found = false;
        SplashActivity splashActivity = this.activity;
        // While 4000 ms or more remain, only an app-open ad counts; below that, a ready
        // interstitial counts too. With a 6000 ms start, interstitials count after about 2000 ms.
        if (!SplashActivity.shouldShowAd(splashActivity, millisUntilFinished < 4000L)) {
            // When no ad can be shown yet, the splash keeps waiting while an interstitial is
            // loaded or ready, while slot 500 is loading, while an app-open ad is ready, or while
            // adReady is false. In those cases onFinish closes it.
            if (AppUtils.getAdsHelper(splashActivity.getApplication()).isInterstitialLoaded() || AppUtils.getAdsHelper(splashActivity.getApplication()).hasInterstitialReady()) {
                return;
            }
            // An app-open ad unit 500 still loading in any source keeps the splash waiting
            for (AdsFactory adSource : AppUtils.getAdsHelper(splashActivity.getApplication()).adFactories) {
                ((ResponseFactory) adSource).getClass();
                AppOpenAdGroup registry = ResponseFactory.appOpenGroup;
                if (!(registry instanceof AppOpenAdGroup)) {
                    registry = null;
                }
                if (registry == null) {
                    continue;
                }
                AppOpenAdSlot adUnit = registry.slots.get(500, null);
                if (adUnit != null ? adUnit.isLoading : false) {
                    found = true;
                    break;
                }
            }
            if (found || AppUtils.getAdsHelper(splashActivity.getApplication()).isAppOpenAdReady(splashActivity) || !splashActivity.adReady) {
                return;
            }
        }
        // Reached when an ad can be shown or nothing is pending. With 6000 - 4000 = 2000, a 6000
        // ms timer closes no earlier than about 4000 ms after it starts.
        if (millisUntilFinished <= splashActivity.adTimeout - splashActivity.splashDuration) {
            // cancel stops further ticks and onFinish, and finished also makes any tick already
            // queued return at once.
            cancel();
            this.finished = true;
            SplashActivity.showAdOrFinish(splashActivity);
        }
    }
}
