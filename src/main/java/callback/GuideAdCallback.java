package callback;

import android.widget.FrameLayout;

import ads.AdsCallback;
import ads.AdsHelper;

import com.fenvaro.compass2.ui.activity.AppGuideActivity;

import java.util.ArrayList;

import util.AppUtils;

/**
 * The guide's kind (14): once the ad consent is settled, a native ad is asked for in the guide's
 * ad container. The target is the AppGuideActivity.
 */
public final class GuideAdCallback implements AdsCallback {
    public final int kind;
    public final Object target;

    public GuideAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReady() {
        AppGuideActivity activity = (AppGuideActivity) target;
        AdsHelper adsHelper = AppUtils.getAdsHelper(activity.getApplication());
        FrameLayout adContainer = activity.getBinding().adLayout;
        ArrayList adSources = adsHelper.adFactories;
        // With no ad sources nothing is shown.
        if (!adSources.isEmpty()) {
            adsHelper.loadNativeAd(activity, adSources.listIterator(), adContainer, "", 0, 0, null);
        }
    }

    @Override
    public void onMessage(String message) {
        // The guide ignores the message.
    }
}
