/*
 * Pays an order through SBP, passing the order id and a redirect URL.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class PayWithSbpRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("redirectUrl") val redirectUrl: String
)
