/*
 * Run by androidx.startup at app start: it stores the context in AppGlobals, adds one
 * AdPaidEventBinder to each EventKeys ad-format listener list, then passes an
 * InstallReferrerLoader to x_2.k along with GlobalScope and Dispatchers.IO.
 */
package com.fenvaro.promotion.ads.admob

import android.content.Context

import androidx.startup.Initializer

import bh.x_2

import ads.revenue.AdPaidEventBinder
import ads.revenue.AppGlobals
import ads.revenue.EventKeys
import ads.revenue.InstallReferrerLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class AdmobInitializer: Initializer<Any> {
    override fun create(context: Context): Any {
        AppGlobals.appContext = context
        // The five binders differ only by the index, 0 to 4, one for each ad format.
        EventKeys.AD_VIEW.listeners.add(AdPaidEventBinder(context, 0))
        EventKeys.APP_OPEN_AD.listeners.add(AdPaidEventBinder(context, 1))
        EventKeys.INTERSTITIAL_AD.listeners.add(AdPaidEventBinder(context, 2))
        EventKeys.REWARDED_AD.listeners.add(AdPaidEventBinder(context, 3))
        EventKeys.NATIVE_AD.listeners.add(AdPaidEventBinder(context, 4))
        x_2.k(GlobalScope, Dispatchers.IO, InstallReferrerLoader(2, null), 2)
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
