/*
 * Defines the user actions the order history screen sends through the MVI UiAction contract:
 * refreshing, navigation, repeating an order or a payment, and toggling payment loading per order.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.base.mvi.UiAction

sealed interface OrderHistoryAction : UiAction {
    data object RefreshOrders : OrderHistoryAction

    data class GoToOrder(val orderId: String) : OrderHistoryAction
    data class RepeatOrder(val orderId: String) : OrderHistoryAction
    /**
     * Carries the whole Order together with the chosen rating, not just an id.
     */
    data class GoToFeedback(val order: Order, val rating: Float) : OrderHistoryAction
    data class RepeatPayment(val orderId: String) : OrderHistoryAction
    data object GoToMenu : OrderHistoryAction

    /**
     * The orderId ties this loading flag to one order rather than to the whole screen.
     */
    data class SetPaymentLoading(val orderId: String, val loading: Boolean) : OrderHistoryAction
}
