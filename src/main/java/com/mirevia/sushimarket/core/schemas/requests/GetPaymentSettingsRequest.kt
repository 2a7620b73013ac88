/*
 * Carries only an order id, keyed orderId, for a payment-settings query.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class GetPaymentSettingsRequest(
    @SerializedName("orderId") val orderId: String,
)
