package com.fenvaro.location.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.PermissionChecker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.List;

/**
 * The "Fused" location provider: asks the fused location client for fixes and hands the last fix
 * of each result on as a local "location" broadcast (extra "location").
 */
public class GoogleLocationService extends Service {
    private FusedLocationProviderClient client;

    private final LocationCallback callback = new LocationCallback() {
        /**
         * Only the last location is broadcast; for example, with three entries index 2 is sent. An
         * empty list sends nothing.
         */
        @Override
        public void onLocationResult(LocationResult result) {
            List<Location> locations = result.getLocations();
            int size = locations.size();
            Location location = null;
            Location lastLocation;
            if (size == 0) {
                lastLocation = null;
            } else {
                size--;
                lastLocation = locations.get(size);
            }
            if (lastLocation != null) {
                int count = locations.size();
                if (count != 0) {
                    count--;
                    location = locations.get(count);
                }
                Intent intent = new Intent();
                intent.setAction("location");
                intent.putExtra("location", location);
                LocalBroadcastManager.getInstance(GoogleLocationService.this.getBaseContext()).sendBroadcast(intent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        client = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without the location permission no updates are asked for.
        if (PermissionChecker.isLocationGranted(this)) {
            client.requestLocationUpdates(new LocationRequest.Builder(5000L).build(), callback, Looper.getMainLooper());
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        client.removeLocationUpdates(callback);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
