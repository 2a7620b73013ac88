/*
 * Derived values for orders: the total price text with the currency sign, the modifiers actually
 * chosen on an item, and the order date formatted for feedback.
 */
package com.mirevia.sushimarket.core.extensions

import android.content.Context
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.core.schemas.OrderItem
import com.mirevia.sushimarket.core.schemas.OrderItemModifier
import com.mirevia.sushimarket.utils.DateTimeFormatter

val Order.totalPriceText: String get() {
    return "${this.totalPrice.getNewFormatPrice()} ${this.currencySign}"
}

/**
 * Возвращает список выбранных модификаторов
 */
val OrderItem.selectedModifiers: List<OrderItemModifier> get() {
    // Only modifiers with a positive quantity count as selected. Standalone modifiers come first
    // in the result, followed by grouped ones in group order.
    val modifiersList = modifiers.filter { it.quantity > 0 }
    val groupModifiersList = groupModifiers.flatMap { it.modifiers }.filter { it.quantity > 0 }
    val selectedList = mutableListOf<OrderItemModifier>()

    selectedList.addAll(modifiersList)
    selectedList.addAll(groupModifiersList)
    return selectedList
}

fun Order.formatFeedbackDate(context: Context?) =
    with(DateTimeFormatter) { orderDate.formatFromServer("d MMMM, HH:mm", context?.getCurrentLocale()) }
