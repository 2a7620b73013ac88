package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName

/**
 * A present the client may take with the order.
 */
data class PresentOutput(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("imageUrl") val imageUrl: String,
)
