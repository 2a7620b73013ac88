/*
 * Separate loading flags for order details operations, each false by default.
 */
package com.mirevia.sushimarket.presentation.screens.order.details

data class OrderDetailsLoadingState(
    val isCancelLoading: Boolean = false,
    val isRepeatLoading: Boolean = false,
    val isPaymentLoading: Boolean = false,
    val isRefreshing: Boolean = false
)
