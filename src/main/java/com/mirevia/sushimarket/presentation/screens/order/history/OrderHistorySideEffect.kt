/*
 * One-shot effects for the order history screen, each a case of the sealed UiSideEffect hierarchy,
 * so a when over them can be checked for exhaustiveness.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.base.mvi.UiSideEffect

sealed class OrderHistorySideEffect : UiSideEffect {
    data object GoToCart : OrderHistorySideEffect()
    data object GoToMenu : OrderHistorySideEffect()
    data class ShowErrorSnackbar(val message: String) : OrderHistorySideEffect()
    data class GoToOrder(val orderId: String) : OrderHistorySideEffect()
    data object RefreshOrders : OrderHistorySideEffect()
    data class RepeatPayment(val orderId: String) : OrderHistorySideEffect()
    /**
     * Carries the whole Order rather than an id, together with a Float rating.
     */
    data class GoToFeedback(val order: Order, val rating: Float) : OrderHistorySideEffect()
}
