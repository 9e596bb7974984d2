/*
 * Delivers device locations from the fused location provider to a caller-supplied listener, either
 * once from the last known fix or as periodic updates. startLocationUpdate stores its callback in
 * a field so stopLocationUpdates can later unregister it. Only the most recently registered
 * callback is kept, and stopping before any start does nothing.
 */
package com.brivozo.tabshramik1.service;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class KamyappLocationService {
  private FusedLocationProviderClient fusedLocationClient;
  private LocationCallback locationCallback;

  public interface LocationUpdateListener {
    void onLocationUpdate(Location location);
  }

  public KamyappLocationService(Context context) {
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
  }

  public void startLocationUpdate(LocationUpdateListener listener) {
    LocationRequest locationRequest = buildLocationRequest();

    this.locationCallback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult locationResult) {
        // When a batch of results arrives, only the newest location in the batch is forwarded.
        if (locationResult != null) {
          listener.onLocationUpdate(locationResult.getLastLocation());
        }
      }
    };

    // Updates are delivered on the main looper, so the listener runs on the UI thread.
    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
  }

  public void getLastLocation(LocationUpdateListener listener) {
    fusedLocationClient.getLastLocation()
      .addOnSuccessListener(location -> {
        listener.onLocationUpdate(location);
      });
  }

  public void stopLocationUpdates() {
    if (locationCallback != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }
  }

  private LocationRequest buildLocationRequest() {
    LocationRequest locationRequest = LocationRequest.create();
    // Nominal rate is every 30 minutes, but the fastest interval lets updates arrive as often as
    // once a minute when other requests make them available.
    locationRequest.setInterval(1800000); // 30 minutes in milliseconds
    locationRequest.setFastestInterval(60000); // 1 minute in milliseconds
    locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    return locationRequest;
  }
}
