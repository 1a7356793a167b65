// Stand-in for the Mobile Ads SDK's AdView; no banner is ever loaded here.
package adsapi;

public abstract class BannerView extends BannerViewBase {
}
