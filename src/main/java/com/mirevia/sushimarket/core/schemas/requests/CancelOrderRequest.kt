/*
 * JSON request body naming, by its orderId, the order to cancel.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest (
    @SerializedName("orderId") val orderId: String
)
