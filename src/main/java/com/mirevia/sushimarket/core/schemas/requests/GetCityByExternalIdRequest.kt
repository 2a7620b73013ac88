/*
 * Immutable body carrying one non-null city id under the key "cityId".
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetCityByExternalIdRequest(
    @SerializedName("cityId") val cityId: String,
)
