/*
 * Request body with cityId, where isDelivery is sent under the JSON key isForDelivery.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetActionsRequest (
    @SerializedName("isForDelivery") val isDelivery: Boolean,
    @SerializedName("cityId") val cityId: String
)
