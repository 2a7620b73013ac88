/*
 * JSON body asking for one page of orders.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers that omit includeProducts send true.
 */
data class GetOrdersRequest(
    @SerializedName("page") val page: Int,
    @SerializedName("includeProducts") val includeProducts: Boolean = true
)
