/*
 * Modifiers picked within one modifier group, sent under the group's numeric id.
 */
package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName

data class CreateOrderItemGroupModifiers(
    @SerializedName("id") val id: Int,
    @SerializedName("modifiers") val modifiers: List<CreateOrderItemModifier>,
)
