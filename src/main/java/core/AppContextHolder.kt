package core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The process-wide Application and the "sp_app_config" preferences that hold the app's start
 * flags (is_app_first_start).
 */
object AppContextHolder {
    @JvmField
    var application: Application? = null

    @JvmField
    val preferencesLazy: Lazy<SharedPreferences> = lazy {
        application!!.getSharedPreferences("sp_app_config", Context.MODE_PRIVATE)
    }
}
