/*
 * Defines the closed set of one-off events for order details as UiSideEffect values; since the
 * class is sealed, a when over them can be exhaustive without an else branch.
 */
package com.mirevia.sushimarket.presentation.screens.order.details

import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.base.mvi.UiSideEffect

sealed class OrderDetailsSideEffect : UiSideEffect {
    data object ShowCancelOrderAlert: OrderDetailsSideEffect()

    /**
     * Bundles the whole Order with a rating and a fromPush flag, giving a handler all three in one
     * event.
     */
    data class GoToFeedback(
        val order: Order,
        val rating: Float,
        val fromPush: Boolean,
    ): OrderDetailsSideEffect()

    data object GoToCart: OrderDetailsSideEffect()

    data class ShowErrorSnackbar(val message: String): OrderDetailsSideEffect()
    data class ShowErrorDialog(val message: String): OrderDetailsSideEffect()

    data class RepeatPayment(val order: Order): OrderDetailsSideEffect()
    data class LeaveTips(val order: Order): OrderDetailsSideEffect()

    data class ContactUs(val phone: String): OrderDetailsSideEffect()
    data class CopyToClipboard(val text: String): OrderDetailsSideEffect()
}
