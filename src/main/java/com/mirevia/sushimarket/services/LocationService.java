/*
 * Looks up the device position for one Activity through the Huawei Mobile Services fused location
 * client and reports the outcome to a LocationServiceListener. requestLastLocation first requires
 * either location permission and enabled geolocation, then asks for the cached last location. If
 * that request succeeds with null, it falls back to requestLocationUpdate, which asks for one
 * high-accuracy fix delivered on the main looper. Results reach the listener through
 * onLocationUpdate or onLocationUnavailable.
 */
package com.mirevia.sushimarket.services;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.mirevia.sushimarket.core.Const;
import com.mirevia.sushimarket.core.extensions.ContextKt;

import timber.log.Timber;

public class LocationService {
    public interface LocationServiceListener {
        void onLocationUpdate(Location location);
        void onLocationUnavailable();
    }

    /**
     * Used both for the permission and geolocation checks and to obtain the fused location client,
     * and held for the service's whole lifetime.
     */
    private Activity mActivity;

    public LocationService(Activity activity) {
        mActivity = activity;
    }

    public void requestLastLocation(final LocationServiceListener locationServiceListener) {
        // Both checks must fail for the listener to hear onLocationUnavailable, so coarse-only
        // access still proceeds to the lookup.
        if (ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            locationServiceListener.onLocationUnavailable();
            return;
        }

        if (!ContextKt.isGeoEnabled(mActivity)) {
            locationServiceListener.onLocationUnavailable();
            return;
        }

        com.huawei.hms.location.FusedLocationProviderClient fusedLocationProviderClient = LocationServices
                .getFusedLocationProviderClient(mActivity);
        // Falls back to a single fresh location update when no cached location exists
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                    Timber.tag(Const.TAG).d("requestLocationUpdate: result %s", location);
                    if (location != null) {
                        locationServiceListener.onLocationUpdate(location);
                    } else {
                        requestLocationUpdate(locationServiceListener);
                    }
                })
                .addOnFailureListener((exception -> {
                    Timber.tag(Const.TAG).d("requestLocationUpdate: fail");
                    locationServiceListener.onLocationUnavailable();
                }));
    }
    private void requestLocationUpdate(final LocationServiceListener locationServiceListener) {
        // An interval and smallest displacement of 0 together with setNumUpdates(1) ask for a
        // single high-accuracy fix as soon as one is ready, rather than a stream of updates.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(0);
        locationRequest.setSmallestDisplacement(0);
        locationRequest.setNumUpdates(1);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    locationServiceListener.onLocationUnavailable();
                    return;
                }
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    locationServiceListener.onLocationUpdate(location);
                } else {
                    locationServiceListener.onLocationUnavailable();
                }

                // Unregisters this callback after delivering the result; like the request below,
                // it obtains a new client instead of reusing one.
                LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(this);
            }
        };

        // Callbacks run on the main looper, so the listener methods execute on the UI thread.
        LocationServices.getFusedLocationProviderClient(mActivity)
                .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }
}
