/*
 * Reports whether multi-process WebView is on. It returns false unless both the base check and the
 * h_2.j check on "MULTI_PROCESS" pass. In that case it asks the factory statics. If the
 * MULTI_PROCESS feature then reports disabled, it throws UnsupportedOperationException instead of
 * returning false.
 */
package app.feature;

import webcompat.WebViewInfo;

public final class MultiProcessFeature extends ManagedFeature {
    public MultiProcessFeature(String name, String key, int level) {
        super(name, key, level);
    }

    @Override
    public final boolean isEnabled() {
        if (super.isEnabled() && com.facebook.appevents.h_2.j("MULTI_PROCESS")) {
            int featureLevel = WebViewInfo.featureLevel;
            if (Features.MULTI_PROCESS.isEnabled()) {
                return FactoryHolder.FACTORY.getStatics().isMultiProcessEnabled();
            }
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        return false;
    }
}
