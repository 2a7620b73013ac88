/*
 * Mutable body for a delivery cost request. Coordinates are sent as strings, and orderSumRub is
 * always serialized, as 0.0 when unset.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class CalculateDeliveryRequest {
    @SerializedName("cityId") var cityId: String? = null
    @SerializedName("orderSumRub") var orderSumRub: Double = 0.0
    @SerializedName("deliveryTime") var deliveryTime: String? = null
    @SerializedName("latitude") var latitude: String? = null
    @SerializedName("longitude") var longitude: String? = null
}
