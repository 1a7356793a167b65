/*
 * A full-screen activity whose only work is to ask the app's ads helper to preload an app open ad.
 * The window flags are set before the content view is inflated, and on Android 9 and later the
 * window attributes are also adjusted through WindowAttributesHelper.
 */
package com.fenvaro.promotion.ads.helper

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import callbacks.AdCallback

import com.fenvaro.compass.qiblafinder.R

import compat.WindowAttributesHelper

import util.AppUtils

class AppOpenAdsActivity: FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // make this activity full screen.
        val attrs: WindowManager.LayoutParams
        window.apply {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            // The attributes are read, changed by the helper, then assigned back, because the
            // window applies a changed attributes object only when it is set again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attrs = attributes
                WindowAttributesHelper.apply(attrs)
                attributes = attrs
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promotion_ads_activity_app_open_ads)
        val layout: FrameLayout = findViewById(R.id.promotion_ads_layout)

        AppUtils.getAdsHelper(application).preloadAppOpenAd(this, AdCallback(10, this))
    }
}
