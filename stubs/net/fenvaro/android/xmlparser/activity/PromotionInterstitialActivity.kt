// Stand-in for the maker's house-ad screen (b0 is the action run when it closes). House ads are
// never downloaded here, so nothing opens it.
package net.fenvaro.android.xmlparser.activity

import android.app.Activity

class PromotionInterstitialActivity : Activity() {
    companion object {
        @JvmField
        var b0: Any? = null
    }
}
