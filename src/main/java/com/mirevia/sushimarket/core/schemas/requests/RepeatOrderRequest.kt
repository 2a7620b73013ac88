/*
 * Asks to repeat a past order in a given city, with a delivery flag.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

/**
 * latitude, longitude and storeId may be null, and the coordinates are sent as strings rather than
 * numbers.
 */
data class RepeatOrderRequest(
@SerializedName("orderId") val orderId: String, // id старого заказа
@SerializedName("cityId") val cityId: String,
@SerializedName("isDelivery") val isDelivery: Boolean,
@SerializedName("latitude") val latitude: String?,
@SerializedName("longitude") val longitude: String?,
@SerializedName("storeId") val storeId: String?
)
