package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One line of an order in the order history API. Prices arrive as strings ("8.00") and Gson reads
 * them as numbers.
 */
data class OrderItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("modifiers") val modifiers: List<OrderItemModifier>,
    @SerializedName("groupModifiers") val groupModifiers: List<OrderItemGroupModifiersOutput>,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("unitPrice") val unitPrice: Double,
    @SerializedName("totalPrice") val totalPrice: Double,
) : Serializable
