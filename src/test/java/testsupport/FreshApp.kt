package testsupport

import androidx.lifecycle.ViewModelProvider
import app.prayer.AppSettings
import app.prayer.PrayerAlarmManager
import state.AppStateFactory
import state.AppStateHolder

/**
 * Robolectric gives every test a new Application, but the app's process-wide holders (and
 * AndroidX's view-model factory) keep the one they were first made with: each test drops them.
 */
object FreshApp {
    @JvmStatic
    fun reset() {
        AppSettings.instance = null
        PrayerAlarmManager.instance = null
        AppStateHolder.instance = null
        // Its holder lets go of the factory once the first store is made.
        AppStateHolder.factory = AppStateFactory()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}
