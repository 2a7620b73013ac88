/*
 * Sends one order id under the JSON key orderId, as a plain, non-data class.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class GetOrderByIdRequest(@SerializedName("orderId") val orderId: String)
