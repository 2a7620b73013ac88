/*
 * Immutable body of session, city, position and order sum, all non-null; coordinates are strings,
 * while the sum is a Double.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetPaymentTypesByCoordinatesRequest(
    @SerializedName("session") val session: String,
    @SerializedName("cityId") val cityId: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("orderSum") val orderSum: Double,
)
