/*
 * Immutable body sending a position's latitude and longitude as strings, not numbers.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class FindAddressByCoordinatesRequest(
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
)
