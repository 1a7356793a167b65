package callbacks;

import ads.AdsCallback;
import ads.AdsManager;

import app.compass.callback.MainNavigation;

import com.fenvaro.compass2.ui.activity.MainActivity;

/**
 * What follows the ad consent of a screen (kind 15: the home screen): once ads may go on, its
 * bottom banner is requested, with MainNavigation's banner kind to run once one shows.
 */
public final class TaskCallback implements AdsCallback {
    public final int kind;
    public final MainActivity activity;

    public TaskCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReady() {
        AdsManager.showBanner(activity, activity.getBinding().adBottomLayout,
                new MainNavigation(activity, 5));
    }

    @Override
    public void onMessage(String message) {
    }
}
