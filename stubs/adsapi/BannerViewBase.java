// Stand-in for the Mobile Ads SDK's BaseAdView (getAdUnitId, setOnPaidEventListener); no banner
// is ever loaded here.
package adsapi;

public abstract class BannerViewBase {
    public abstract String getAdUnitId();

    public abstract void setOnPaidEventListener(Object listener);
}
