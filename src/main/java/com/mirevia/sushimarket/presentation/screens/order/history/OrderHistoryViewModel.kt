/*
 * Drives the order history screen by exposing a paged, cached stream of past orders and turning
 * user actions into state updates or one-shot side effects. Navigation actions are forwarded
 * unchanged as side effects, while payment loading and order repeat change state. Repeating an
 * order builds a request from the saved city, delivery mode, address and pickup store, then calls
 * the server. On success it adds the returned products to the cart and opens the cart; on error it
 * shows a snackbar. While a repeat is running, `repeatOrderId` in state is set and further repeats
 * are ignored.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.mirevia.sushimarket.core.providers.StringProvider
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.core.schemas.requests.RepeatOrderRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.OrdersPagingSource
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.mvi.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class OrderHistoryViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    private val serverApiService: ServerApiCoroutinesService,
    private val settingsManager: SettingsManager,
    private val cartManager: CartManager,
) : BaseViewModel<OrderHistoryState, OrderHistorySideEffect, OrderHistoryAction>(
    OrderHistoryState()
) {

    /**
     * Loads pages of 10 orders and starts the next page when within 3 items of the end. A new
     * paging source is built on each invalidation, and `cachedIn` keeps loaded pages for the
     * ViewModel's lifetime.
     */
    val orders: Flow<PagingData<Order>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 3,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { OrdersPagingSource(serverApiService) }
    ).flow.cachedIn(viewModelScope)

    override fun onAction(action: OrderHistoryAction) {
        when (action) {
            is OrderHistoryAction.RefreshOrders -> refreshOrders()
            is OrderHistoryAction.RepeatOrder -> repeatOrder(action.orderId)
            is OrderHistoryAction.SetPaymentLoading -> setPaymentLoading(action.orderId, action.loading)
            is OrderHistoryAction.GoToFeedback -> postSideEffectSync(
                OrderHistorySideEffect.GoToFeedback(action.order, action.rating)
            )
            is OrderHistoryAction.GoToMenu -> postSideEffectSync(OrderHistorySideEffect.GoToMenu)
            is OrderHistoryAction.GoToOrder -> postSideEffectSync(OrderHistorySideEffect.GoToOrder(action.orderId))
            is OrderHistoryAction.RepeatPayment -> postSideEffectSync(
                OrderHistorySideEffect.RepeatPayment(action.orderId)
            )
        }
    }

    private fun refreshOrders() {
        // The pager is not touched here; refreshing is left to whoever handles this side effect.
        postSideEffectSync(OrderHistorySideEffect.RefreshOrders)
    }

    private fun setPaymentLoading(orderId: String, loading: Boolean) {
        // Only one order at a time can show payment loading. Any call with false clears it,
        // whatever id is passed: loading A, then false for B, clears A.
        _state.update { it.copy(paymentOrderId = if (loading) orderId else null) }
    }

    private fun repeatOrder(orderId: String) {
        // Ignores the request while another repeat is in flight.
        if (currentState.repeatOrderId != null) return
        viewModelScope.launch {
            val city = settingsManager.city
            // With no city, an empty supplier id is sent. Coordinates and store id stay null when
            // they are not set.
            val request = RepeatOrderRequest(
                orderId,
                city?.supplierId ?: "",
                settingsManager.isDelivery,
                settingsManager.deliveryAddress?.gpsLatitude,
                settingsManager.deliveryAddress?.gpsLongitude,
                settingsManager.pickupStore?.id,
            )
            // Marks the order before the network call so the UI can show progress and the guard
            // above rejects repeat taps.
            _state.update { it.copy(repeatOrderId = orderId) }
            val result = serverApiService.repeatOrder(request)
            // Cleared before the result is handled, so it is reset on both success and error.
            _state.update { it.copy(repeatOrderId = null) }
            result
                .onSuccess {
                    // Products are added before navigating, so the cart already holds them when it
                    // opens.
                    cartManager.addProducts(it.products)
                    postSideEffect(OrderHistorySideEffect.GoToCart)
                }
                .onError { postSideEffect(OrderHistorySideEffect.ShowErrorSnackbar(it.getMessage(stringProvider))) }
        }
    }
}
