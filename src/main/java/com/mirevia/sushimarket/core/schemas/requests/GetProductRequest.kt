/*
 * Mutable single-product body; isDelivery defaults to false, so leaving it unset sends false
 * rather than omitting the key.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class GetProductRequest {
    @SerializedName("productId") var productId: String? = null
    @SerializedName("cityId") var cityId: String? = null
    @SerializedName("isDelivery") var isDelivery: Boolean = false
    @SerializedName("storeId") var storeId: String? = null
}
