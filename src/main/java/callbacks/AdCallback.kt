package callbacks

import android.app.Activity
import api.AppOpenAdShowListener

/**
 * Hears the end of an app-open ad shown in its host activity (kind 10: AppOpenAdsActivity).
 */
class AdCallback(val kind: Int, val activity: Activity) : AppOpenAdShowListener
