package callback;

import android.app.Application;
import android.widget.FrameLayout;

import ads.AdsCallback;
import ads.AdsHelper;

import com.fenvaro.compass2.ui.activity.AppGuideActivity;

import java.util.ArrayList;

import util.AppUtils;

/**
 * DispatchHolder's guide kind (14), moved out: once the ad consent is settled, a native ad is
 * asked for in the guide's ad container. The target is the AppGuideActivity.
 */
public final class FocusCallback implements AdsCallback {
    public final int kind;
    public final Object target;

    public FocusCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReady() {
        AppGuideActivity activity = (AppGuideActivity) target;
        Application application = activity.getApplication();
        AdsHelper adsManager = AppUtils.getAdsHelper(application);
        FrameLayout adContainer = activity.getBinding().adLayout;
        ArrayList adSources = adsManager.adFactories;
        // With no ad sources nothing is shown.
        if (!adSources.isEmpty()) {
            adsManager.loadNativeAd(activity, adSources.listIterator(), adContainer, "", 0, 0, null);
        }
    }

    @Override
    public void onMessage(String str) {
        // The guide ignores the message.
    }
}
