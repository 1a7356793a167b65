package com.fenvaro.compass2.startup

import android.app.Application
import android.content.Context
import c2.b_2
import core.AppContextHolder

class AppInitializer : b_2<Unit> {

    override fun a(): List<Class<out b_2<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        // Stores the applicationContext rather than the passed context, so the holder keeps the
        // process-wide Application instead of a shorter-lived caller.
        AppContextHolder.application = context.applicationContext as Application
    }
}
