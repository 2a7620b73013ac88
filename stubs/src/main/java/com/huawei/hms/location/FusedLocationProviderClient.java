// Stand-in for com.huawei.hms.location.FusedLocationProviderClient (HMS Location Kit, not served).
// This machine has no location: the device location is the one last set through
// setLastLocation (none by default), and each location set reaches every registered callback.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private static Location lastLocation;
    private static final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();

    FusedLocationProviderClient() {
    }

    public static synchronized void setLastLocation(Location location) {
        lastLocation = location;
        if (location != null) {
            for (Map.Entry<LocationCallback, Looper> entry : callbacks.entrySet()) deliver(entry.getKey(), entry.getValue());
        }
    }

    public Task<Location> getLastLocation() {
        synchronized (FusedLocationProviderClient.class) {
            return Tasks.forResult(lastLocation);
        }
    }

    /**
     * The request is ignored in this stub: each location set reaches the callback whatever
     * interval, displacement or update count it asks, unlike the library.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        synchronized (FusedLocationProviderClient.class) {
            callbacks.put(callback, looper == null ? Looper.getMainLooper() : looper);
            if (lastLocation != null) deliver(callback, callbacks.get(callback));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (FusedLocationProviderClient.class) {
            callbacks.remove(callback);
        }
        return Tasks.forResult(null);
    }

    private static void deliver(LocationCallback callback, Looper looper) {
        LocationResult result = LocationResult.create(Collections.singletonList(lastLocation));
        new Handler(looper).post(() -> {
            boolean registered;
            synchronized (FusedLocationProviderClient.class) {
                registered = callbacks.containsKey(callback);
            }
            if (registered) callback.onLocationResult(result);
        });
    }
}
