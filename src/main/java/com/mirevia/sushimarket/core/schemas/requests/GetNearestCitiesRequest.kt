/*
 * Immutable position body with coordinates as nullable strings; codeString defaults to null, so
 * callers may omit it.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetNearestCitiesRequest(
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("codeString") val codeString: String? = null,
)
