/*
 * Immutable body carrying one non-null order id under "orderId".
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetOrderStatusRequest(
    @SerializedName("orderId") val orderId: String,
)
