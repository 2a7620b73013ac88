package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.schemas.ValidateOrderItem

/**
 * The cart to check. Store goes with pickup, coordinates with delivery; the session may be null.
 */
class ValidateOrderRequest(
    @SerializedName("session") var session: String?,
    @SerializedName("cityId") var cityId: String?,
    @SerializedName("isDelivery") var isDelivery: Boolean,
    @SerializedName("items") var items: List<ValidateOrderItem>,
) {
    @SerializedName("storeId") var storeId: String? = null
    @SerializedName("latitude") var latitude: String? = null
    @SerializedName("longitude") var longitude: String? = null
}
