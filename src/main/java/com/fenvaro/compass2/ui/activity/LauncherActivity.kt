/*
 * A splash-screen subclass that, when its ad closes, opens the guide on first start and the main
 * screen otherwise.
 */
package com.fenvaro.compass2.ui.activity

import android.content.Intent
import core.AppContextHolder
import app.splash.SplashActivity

class LauncherActivity : SplashActivity() {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Configures the base splash before it runs: an 8000 ms ad timeout, a 200 ms splash, no terms,
     * and no automatic finish.
     */
    init {
        adPendingEnabled = false
        adPreloadEnabled = false

        adTimeout = 8000L
        splashDuration = 200L
        showTerms = false
        autoFinishEnabled = false
    }

    override fun onAdClosed() {
        // A missing flag reads as true, so a fresh install goes to the guide. The zero transition
        // override applies only to the main-screen start.
        val isAppFirstStart = AppContextHolder.preferencesLazy.value
            .getBoolean("is_app_first_start", true)
        if (isAppFirstStart) {
            startActivity(Intent(this, AppGuideActivity::class.java))
        } else {

            startActivity(Intent(this, MainActivity::class.java))
            @Suppress("DEPRECATION")
            overridePendingTransition(DEFAULT_ZERO, DEFAULT_ZERO)
        }
    }
}
