/*
 * Holds immutable order details state; the defaults start at status NEW with the order still
 * Loading.
 */
package com.mirevia.sushimarket.presentation.screens.order.details

import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.base.mvi.UiState
import com.mirevia.sushimarket.presentation.models.ViewState

data class OrderDetailsState(
    val loading: OrderDetailsLoadingState = OrderDetailsLoadingState(),
    val orderStatus: OrderStatus = OrderStatus.NEW,
    val orderState: ViewState<Order> = ViewState.Loading,
) : UiState {
    /**
     * Null unless orderState is Content.
     */
    val order: Order? get() = (orderState as? ViewState.Content)?.data
    /**
     * Empty string while no order is loaded, so callers never get null.
     */
    val orderId: String get() = order?.id ?: ""
}
