/*
 * Returns an order item's modifiers whose count is positive.
 */
package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.core.schemas.OrderItemModifier
import com.mirevia.sushimarket.core.schemas.OrderItemOutput

val OrderItemOutput.selectedModifiers: List<OrderItemModifier>
    get() {
        val selectedModifiers = this.modifiers.filter { it.count > 0 }
        val selectedGroupModifiers = mutableListOf<OrderItemModifier>()
        groupModifiers.forEach { selectedGroupModifiers.addAll(it.modifiers) }
        // Direct modifiers come first, followed by the group modifiers in group order.
        return selectedModifiers + selectedGroupModifiers.filter { it.count > 0 }
    }
