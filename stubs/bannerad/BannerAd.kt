// Stand-in name: the guide screen's name for the maker's native-ad slot (nativead.NativeAdSlotImpl).
package bannerad

typealias BannerAd = nativead.NativeAdSlotImpl
