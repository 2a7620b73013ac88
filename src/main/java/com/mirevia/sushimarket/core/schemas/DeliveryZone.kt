package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName

/**
 * A delivery zone polygon; each point is [latitude, longitude].
 */
data class DeliveryZone(
    @SerializedName("coordinates") val coordinates: List<List<Double>>,
)
