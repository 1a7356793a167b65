// Stand-in name: the guide screen's name for the maker's native-ad group (nativead.NativeAdGroup).
package bannerloader

typealias BannerAdLoader = nativead.NativeAdGroup
