/*
 * Through androidx.startup, stores the application context, cast to Application, in
 * AppContextHolder at startup, depending on no other initializer.
 */
package com.fenvaro.compass2.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import core.AppContextHolder

class AppInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        AppContextHolder.application = context.applicationContext as Application
    }
}
