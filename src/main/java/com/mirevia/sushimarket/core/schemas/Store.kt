/*
 * Holds one store record whose fields Gson maps through the SerializedName keys, and derives two
 * strings from it: a JSON copy of the whole record and a space-joined text used for search
 * matching.
 */
package com.mirevia.sushimarket.core.schemas

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("id") val id: String,
    @SerializedName("internalId") val internalId: String,
    @SerializedName("name") val name: String,
    @SerializedName("cityId") val cityId: String,
    @SerializedName("cityName") val cityName: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("address") val address: String,
    @SerializedName("place") val place: String,
    @SerializedName("workingTimes") val workingTimes: List<WorkingTimeOutput>,
    @SerializedName("isWorkingNow") val isWorkingNow: Boolean,
    @SerializedName("workingTimeDesc") val workingTimeDesc: String,
) {
    /**
     * Each read creates a new Gson and serializes every field, including the nested workingTimes
     * list.
     */
    val json: String get() = Gson().toJson(this)

    /**
     * Joins cityName, name, address and place with single spaces, so "Kazan", "Center", "Lenina
     * 1", "Mall" gives "Kazan Center Lenina 1 Mall".
     */
    val searchQuery: String
        get() = String.format(
            "%s %s %s %s",
            cityName,
            name,
            address,
            place
        )
}
