/*
 * Request body, serialized by Gson, carrying an order id, the md and data strings and an integer
 * version.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class Submit3dsPaymentRequest(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("md")
    val md: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("version")
    val version: Int
)
