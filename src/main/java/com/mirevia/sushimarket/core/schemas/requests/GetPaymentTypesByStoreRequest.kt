/*
 * Immutable body of session, store id and order sum; the sum is a Double, not a string.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetPaymentTypesByStoreRequest(
    @SerializedName("session") val session: String,
    @SerializedName("storeId") val storeId: String,
    @SerializedName("orderSum") val orderSum: Double,
)
