/*
 * Describes one modifier option, whose mutable count multiplies its price in cart totals.
 */
package com.mirevia.sushimarket.data.model.entities

data class ModifierEntity(
    val id: Int,
    val name: String,
    val min: Int,
    val max: Int,
    var count: Int,
    val price: Double
)
