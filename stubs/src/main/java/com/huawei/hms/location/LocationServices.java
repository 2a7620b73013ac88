// Stand-in for com.huawei.hms.location.LocationServices (HMS Location Kit, not served).
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {

    private static final FusedLocationProviderClient CLIENT = new FusedLocationProviderClient();

    private LocationServices() {
    }

    /**
     * Every context gets this one shared client here; the library builds a new one per call.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return CLIENT;
    }
}
