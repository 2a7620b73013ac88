/*
 * Describes an order-creation body as mutable Gson-mapped fields that callers fill before sending.
 * The enum-typed paymentType and confirmType properties keep only identifier strings in private
 * fields. Gson reads fields, so it sends those strings under "paymentType" and "confirmType".
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.schemas.CreateOrderItem
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput

/**
 * One body for delivery and pickup orders; the route tells them apart. Null fields are left out.
 */
class CreateOrderRequest {
    @SerializedName("session") var session: String? = null
    @SerializedName("cityId") var cityId: String? = null
    @SerializedName("paymentType") private var paymentTypeIdentifier: String? = null
    @SerializedName("confirmType") private var confirmTypeIdentifier: String? = null
    @SerializedName("intervalId") var intervalId: String? = null
    /**
     * The four lists start empty, so an untouched one is sent as [] rather than dropped.
     */
    @SerializedName("gifts") var gifts: List<String> = emptyList()
    @SerializedName("presents") var presents: List<String> = emptyList()
    @SerializedName("items") var items: List<CreateOrderItem> = emptyList()
    @SerializedName("packagingItems") var packagingItems: List<PackagingOutput> = emptyList()
    @SerializedName("latitude") var latitude: String? = null
    @SerializedName("longitude") var longitude: String? = null
    @SerializedName("deliveryAddressId") var deliveryAddressId: String? = null
    @SerializedName("cashChange") var cashChange: Int? = null
    @SerializedName("storeId") var storeId: String? = null

    // Sent as the identifiers ("cash", "sms"), not the constant names.
    var paymentType: OrderPaymentType?
        get() = OrderPaymentType.fromIdentifier(paymentTypeIdentifier)
        set(value) {
            // A null value stores a null identifier through the safe call.
            paymentTypeIdentifier = value?.identifier
        }

    /**
     * This property has no backing field because its accessors never use field, so Gson skips it
     * and reads confirmTypeIdentifier instead.
     */
    var confirmType: OrderConfirmType?
        get() = OrderConfirmType.fromIdentifier(confirmTypeIdentifier)
        set(value) {
            confirmTypeIdentifier = value?.identifier
        }
}
