/*
 * Mutable menu-categories body; isDelivery defaults to false, so an unset flag is still sent as
 * false.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class GetCategoriesRequest {
    @SerializedName("cityId") var cityId: String? = null
    @SerializedName("isDelivery") var isDelivery: Boolean = false
    @SerializedName("storeId") var storeId: String? = null
}
