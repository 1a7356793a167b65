// Stand-in for the maker's ad library: what runs when a house ad closes.
package action

import listener.InterstitialShowListener

class PromotionCloseAction(val kind: Int, val listener: InterstitialShowListener?)
