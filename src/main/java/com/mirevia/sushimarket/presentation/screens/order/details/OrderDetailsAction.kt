/*
 * Closed set of UiAction messages for the order-details screen; being sealed, a when over
 * OrderDetailsAction can be exhaustive, and only LoadOrder, CancelOrder, LeaveFeedback and
 * SetPaymentLoading carry data.
 */
package com.mirevia.sushimarket.presentation.screens.order.details

import com.mirevia.sushimarket.presentation.base.mvi.UiAction

sealed interface OrderDetailsAction : UiAction {
    /**
     * showFeedbackDialog is false unless the caller passes true.
     */
    data class LoadOrder(
        val orderId: String,
        val showFeedbackDialog: Boolean = false,
    ) : OrderDetailsAction

    /**
     * needConfirm defaults to true, so callers must pass false explicitly.
     */
    data class CancelOrder(
        val needConfirm: Boolean = true,
    ) : OrderDetailsAction

    data object RepeatOrder : OrderDetailsAction

    data object RepeatPayment : OrderDetailsAction

    data object CopyOrderId : OrderDetailsAction

    data object RefreshOrder : OrderDetailsAction

    data class LeaveFeedback(val rating: Float,) : OrderDetailsAction

    data object LeaveTips : OrderDetailsAction

    data object ContactUs : OrderDetailsAction

    data class SetPaymentLoading(val loading: Boolean): OrderDetailsAction
}
