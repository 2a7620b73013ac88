/*
 * Pays an order with a card cryptogram, which may be null, plus a flag asking to save the card.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class PayWithCardCryptRequest (
    @SerializedName("orderId") val orderId: String,
    @SerializedName("cryptogram") val cryptogram: String?,
    @SerializedName("neededSaveCard") val neededSaveCard: Boolean,
)
