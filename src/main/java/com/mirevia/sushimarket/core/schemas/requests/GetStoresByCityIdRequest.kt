/*
 * Immutable body carrying one non-null city id under "cityId".
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetStoresByCityIdRequest(
    @SerializedName("cityId") val cityId: String,
)
