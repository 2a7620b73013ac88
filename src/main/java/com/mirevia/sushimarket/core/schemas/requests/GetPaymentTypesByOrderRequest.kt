/*
 * Immutable body naming an existing order by session and order id.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetPaymentTypesByOrderRequest(
    @SerializedName("session") val session: String,
    @SerializedName("orderId") val orderId: String,
)
