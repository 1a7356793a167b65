package app.feature;

import ads.AdsCallback;

import app.splash.SplashActivity;

/**
 * DispatchHolder's splash kind (29), moved out: the answer to the consent request made by the
 * terms screen's Start goes on with the splash. The target is the SplashActivity.
 */
public final class SplashDispatchHolder implements AdsCallback {

    public final int kind;

    public Object target;

    /**
     * The caller must pair kind with a target of the type that the called methods cast to.
     */
    public SplashDispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReady() {
        SplashActivity splashActivity = (SplashActivity) target;
        // The terms path returned before the countdown, so it starts here, as on a later launch.
        splashActivity.startCountdown(splashActivity.adTimeout);
        splashActivity.timerEnabled = true;
    }

    @Override
    public void onMessage(String message) {
        // For the splash kind, the ad closing also finishes the activity.
        SplashActivity splashActivity = (SplashActivity) target;
        splashActivity.onAdClosed();
        splashActivity.finish();
    }
}
