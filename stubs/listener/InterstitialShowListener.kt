// Stand-in for the maker's ad library: the listener of a shown interstitial.
package listener

interface InterstitialShowListener
