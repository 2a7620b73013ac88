package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

/**
 * Products of one category. Store goes with pickup, coordinates with delivery.
 */
class GetProductsRequest {
    @SerializedName("categoryId") var categoryId: String? = null
    @SerializedName("cityId") var cityId: String? = null
    @SerializedName("isDelivery") var isDelivery: Boolean = false
    @SerializedName("storeId") var storeId: String? = null
    @SerializedName("latitude") var latitude: String? = null
    @SerializedName("longitude") var longitude: String? = null
}
