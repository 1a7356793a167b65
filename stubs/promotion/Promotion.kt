// Stand-in for the maker's ad library: the house-ad list (none is ever downloaded here, so apps
// stays null) and the app-open dismiss action.
package promotion

import android.app.Activity
import android.content.SharedPreferences

import ads.AdsHelper
import api.AppOpenAdShowListener

object PromotionManager {
    val apps: List<PromotedApp?>? = null
    var prefs: SharedPreferences? = null

    fun shouldSkip(activity: Activity): Boolean = apps.isNullOrEmpty()
}

class PromotedApp(
    val packageName: String?,
    val banner: String?,
    val banner2: String?,
    val extraInfo: String?,
    val icon: String?,
    val title: String?,
    val descKey: String?,
    val desc: String?
)

class AppOpenDismissAction(val kind: Int, val helper: AdsHelper, val listener: AppOpenAdShowListener?)
