/*
 * JSON body requesting a payment form for one order.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

/**
 * The property isNeededSaveCard serializes under the key neededSaveCard.
 */
data class GetPaymentFormRequest (
    @SerializedName("orderId") val orderId: String,
    @SerializedName("neededSaveCard") val isNeededSaveCard: Boolean
)
