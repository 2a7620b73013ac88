/*
 * Declares the navigation callbacks of order history: back, menu, one order and rated feedback.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import com.mirevia.sushimarket.core.schemas.Order

interface OrderHistoryNavigator {

    fun goBack()

    fun goToMenu()

    fun goToOrder(id: String)

    fun goToFeedback(order: Order, rate: Float)

}
