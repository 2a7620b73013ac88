/*
 * Pays an order with a card token; both fields are required strings.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class PayWithCardTokenRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("token") val token: String
)
