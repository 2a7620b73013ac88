package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.schemas.CreateOrderItem

/**
 * Time slots of one date (or the nearest ones when date is null) for the cart's items.
 */
class IntervalsRequest {
    @SerializedName("date") var date: String? = null
    @SerializedName("cityId") var cityId: String? = null
    @SerializedName("isDelivery") var isDelivery: Boolean = false
    @SerializedName("storeId") var storeId: String? = null
    @SerializedName("latitude") var latitude: String? = null
    @SerializedName("longitude") var longitude: String? = null
    @SerializedName("items") var items: List<CreateOrderItem> = emptyList()
}
