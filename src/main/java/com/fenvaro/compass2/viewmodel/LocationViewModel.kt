/*
 * Keeps location state for screens while the view model lives, fed by two local broadcast actions.
 * A "location" broadcast stores the coordinates in preferences and starts LocationUpdateRoutine on
 * the IO dispatcher; a "provider" broadcast posts the uppercased provider name. The receiver is
 * registered in init and unregistered in onCleared, so updates stop when the owner goes away. It
 * also starts and stops one of two location services, chosen by the provider setting, but only
 * while mobile location services are enabled.
 */
package com.fenvaro.compass2.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.location.LocationUpdateRoutine
import app.prayer.AppSettings
import com.fenvaro.location.service.GoogleLocationService
import com.fenvaro.location.service.NativeLocationService
import geo.AddressResult
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationViewModel(application: Application) : AndroidViewModel(application) {
    private val application = application

    /**
     * Of these four LiveData fields, only providerLiveData is written inside this class.
     */
    val locationLiveData: MutableLiveData<Location> = MutableLiveData<Location>()
    val addressLiveData: MutableLiveData<AddressResult> = MutableLiveData<AddressResult>()
    val serviceLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    val providerLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val receiver: BroadcastReceiver

    /**
     * Only the "location" and "provider" actions are registered; any other action is never
     * delivered to this receiver.
     */
    init {
        val intentFilter = IntentFilter()
        intentFilter.addAction("location")
        intentFilter.addAction("provider")
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) return
                when (intent.action) {
                    "location" -> {
                        // On API 33 and later the typed lookup is used. On older versions a
                        // parcelable that is not a Location casts to null, and null skips all
                        // storage below.
                        val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra("location", Location::class.java)
                        } else {
                            intent.getParcelableExtra<Parcelable>("location") as? Location
                        }
                        if (location != null) {
                            // Each coordinate goes through its own editor and apply(). They are
                            // stored as decimal strings, for example latitude 21.4225 becomes
                            // "21.4225".
                            val settings = AppSettings.lock.getInstance(application)
                            settings.prefs.edit()
                                .putString("location_latitude", location.latitude.toString()).apply()
                            settings.prefs.edit()
                                .putString("location_longitude", location.longitude.toString()).apply()
                            // The routine runs off the main thread inside viewModelScope, so it is
                            // cancelled when the view model is cleared.
                            viewModelScope.launch(
                                Dispatchers.IO,
                                block = LocationUpdateRoutine(this@LocationViewModel, location, null)
                            )
                        }
                    }
                    "provider" -> {
                        // setValue needs the main thread, which is where LocalBroadcastManager
                        // delivers. A missing extra posts null, and "gps" would be posted as
                        // "GPS".
                        providerLiveData.setValue(
                            intent.getStringExtra("location_provider")?.uppercase(Locale.getDefault())
                        )
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(getApplication<Application>()).registerReceiver(receiver, intentFilter)
    }

    /**
     * Without this unregister, the receiver would keep this cleared view model reachable and keep
     * handling broadcasts.
     */
    override fun onCleared() {
        LocalBroadcastManager.getInstance(getApplication<Application>()).unregisterReceiver(receiver)
    }

    /**
     * Stops whichever service runs, then starts the one of the provider now in settings.
     */
    fun restartLocationServices() {
        stopLocationService()
        startLocationService()
    }

    /**
     * The provider must match "Android" or "Fused" exactly; any other value starts no service. Any
     * exception from startService is printed and swallowed, so callers never see a failure.
     */
    fun startLocationService() {
        if (AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled) {
            try {
                val provider = AppSettings.lock.getInstance(application).locationProvider
                if (provider == "Android") {
                    application.startService(Intent(application, NativeLocationService::class.java))
                } else if (provider == "Fused") {
                    application.startService(Intent(application, GoogleLocationService::class.java))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When mobile location services are disabled in settings, this returns without stopping
     * anything.
     */
    fun stopLocationService() {
        if (AppSettings.lock.getInstance(application).isMobileLocationServicesEnabled) {
            try {
                // Both are stopped, so a provider changed since the start leaves no service running.
                application.stopService(Intent(application, NativeLocationService::class.java))
                application.stopService(Intent(application, GoogleLocationService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
