// Stand-in for com.huawei.hms.location.LocationRequest (HMS Location Kit, not served): the asked
// update rate and accuracy, kept as given.
package com.huawei.hms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Nothing reads these back in this stub; the library's class has getters for them.
     */
    private long interval;
    private float smallestDisplacement;
    private int numUpdates = Integer.MAX_VALUE;
    private int priority = PRIORITY_HIGH_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setNumUpdates(int count) {
        numUpdates = count;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
