/*
 * Store helpers that split working times by type and measure the straight-line distance in meters
 * from a location to the store.
 */
package com.mirevia.sushimarket.core.extensions

import android.location.Location
import com.mirevia.sushimarket.core.enumerations.WorkingTimeType
import com.mirevia.sushimarket.core.schemas.Store

fun Store.getWorkingTimesDefault() = workingTimes.filter { it.type == WorkingTimeType.DEFAULT }

fun Store.getWorkingTimesOnlineOrders() = workingTimes.filter { it.type == WorkingTimeType.ONLINE_ORDERS }

fun Store?.getDistanceMeters(location: Location?): Double? {
    // Returns null instead of a distance when either the store or the location is missing.
    this ?: return null
    location ?: return null
    val storeLocation = Location("").apply {
        longitude = this@getDistanceMeters.longitude
        latitude = this@getDistanceMeters.latitude
    }
    return location.distanceTo(storeLocation).toDouble()
}
