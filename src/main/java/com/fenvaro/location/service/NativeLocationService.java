package com.fenvaro.location.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.PermissionChecker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "Android" location provider: asks the platform LocationManager for fixes and hands each on
 * as a local "location" broadcast (extra "location"), and each provider change as a "provider"
 * broadcast (extra "location_provider").
 */
public class NativeLocationService extends Service implements LocationListener {
    public LocationManager locationManager;
    public long updateInterval = 5000L;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Registers for updates now and again every updateInterval. */
    private final Runnable updateLoop = new Runnable() {
        @Override
        public void run() {
            NativeLocationService nativeLocationService = NativeLocationService.this;
            // The provider is tried in order gps, network, passive, based on the system
            // manager. Updates are registered on the service's own manager with a minimum
            // distance of 0.
            if (nativeLocationService.locationManager != null
                    && PermissionChecker.isLocationGranted(nativeLocationService.getApplicationContext())) {
                Context gpsCheckContext = nativeLocationService.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(gpsCheckContext, "getApplicationContext(...)");
                LocationManager gpsCheckManager = (LocationManager) gpsCheckContext.getSystemService(Context.LOCATION_SERVICE);
                if (gpsCheckManager != null && gpsCheckManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationManager serviceManager = nativeLocationService.locationManager;
                    if (serviceManager != null) {
                        serviceManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                nativeLocationService.updateInterval, 0.0f, nativeLocationService);
                    }
                } else {
                    Context networkCheckContext = nativeLocationService
                            .getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(networkCheckContext, "getApplicationContext(...)");
                    LocationManager networkCheckManager = (LocationManager) networkCheckContext.getSystemService(Context.LOCATION_SERVICE);
                    if (networkCheckManager != null && networkCheckManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        LocationManager serviceManager = nativeLocationService.locationManager;
                        if (serviceManager != null) {
                            serviceManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                    nativeLocationService.updateInterval, 0.0f, nativeLocationService);
                        }
                    } else {
                        LocationManager serviceManager = nativeLocationService.locationManager;
                        if (serviceManager != null) {
                            serviceManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                                    nativeLocationService.updateInterval, 0.0f, nativeLocationService);
                        }
                    }
                }
            }
            // The repost happens even when no request was made, so the check repeats every
            // updateInterval.
            nativeLocationService.handler.postDelayed(this, nativeLocationService.updateInterval);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(updateLoop);
        handler.post(updateLoop);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(updateLoop);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intent = new Intent("location");
        intent.putExtra("location", location);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onProviderEnabled(String provider) {
        sendProvider(provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        sendProvider(provider);
    }

    private void sendProvider(String provider) {
        Intent intent = new Intent("provider");
        intent.putExtra("location_provider", provider);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
