/*
 * Immutable state for the order history screen; both order ids default to null.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import com.mirevia.sushimarket.presentation.base.mvi.UiState

data class OrderHistoryState(
    val repeatOrderId: String? = null,
    val paymentOrderId: String? = null,
) : UiState
