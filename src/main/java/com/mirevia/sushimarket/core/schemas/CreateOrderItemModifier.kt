/*
 * One chosen modifier: its numeric id and how many were added.
 */
package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName

data class CreateOrderItemModifier(
    @SerializedName("id") val id: Int,
    @SerializedName("count") val count: Int,
)
