/*
 * Pays an order through SberPay, sending the order id with os and deeplink strings.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class PayWithSberPayRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("os") val os: String,
    @SerializedName("deeplink") val deeplink: String
)
