/*
 * Drives an order details screen. It loads one order from the server, keeps it in state, and turns
 * user actions into side effects for navigation, dialogs and snackbars. onAction routes each
 * action to a private handler. The handlers read currentState, write through _state.update, and
 * keep busy flags in a nested loading state that only setLoading changes. After each successful
 * load of an active order, a coroutine re-fetches that order every 30 seconds until the ViewModel
 * is cleared.
 */
package com.mirevia.sushimarket.presentation.screens.order.details

import androidx.lifecycle.viewModelScope
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.providers.StringProvider
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.core.schemas.requests.RepeatOrderRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.mvi.BaseViewModel
import com.mirevia.sushimarket.presentation.models.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OrderDetailsViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    private val serverApiService: ServerApiCoroutinesService,
    private val settingsManager: SettingsManager,
    private val cartManager: CartManager
) : BaseViewModel<OrderDetailsState, OrderDetailsSideEffect, OrderDetailsAction>(
    OrderDetailsState()
) {

    /**
     * RefreshOrder carries no id, so it reuses the orderId already held in state.
     */
    override fun onAction(action: OrderDetailsAction) {
        when (action) {
            is OrderDetailsAction.CancelOrder -> cancelOrder(action.needConfirm)
            is OrderDetailsAction.ContactUs -> contactUs()
            is OrderDetailsAction.LeaveFeedback -> leaveFeedback(action.rating, false)
            is OrderDetailsAction.LeaveTips -> leaveTips()
            is OrderDetailsAction.RepeatOrder -> repeatOrder()
            is OrderDetailsAction.RepeatPayment -> repeatPayment()
            is OrderDetailsAction.CopyOrderId -> copyOrderId()
            is OrderDetailsAction.LoadOrder -> initialLoad(action.orderId, action.showFeedbackDialog)
            is OrderDetailsAction.SetPaymentLoading -> setPaymentLoading(action.loading)
            is OrderDetailsAction.RefreshOrder -> refresh(currentState.orderId)
        }
    }

    private fun setPaymentLoading(loading: Boolean) {
        setLoading { it.copy(isPaymentLoading = loading) }
    }

    /**
     * The clipboard text is the id with a "№ " prefix, for example "№ 1234" for id 1234.
     */
    private fun copyOrderId() {
        postSideEffectSync(
            OrderDetailsSideEffect.CopyToClipboard("№ ${currentState.orderId}")
        )
    }

    /**
     * Nothing is posted when no order is loaded yet, so a feedback request before the first
     * successful load is dropped.
     */
    private fun leaveFeedback(rating: Float, fromPush: Boolean) {
        currentState.order?.let {
            postSideEffectSync(
                OrderDetailsSideEffect.GoToFeedback(
                    order = it,
                    rating = rating,
                    fromPush = fromPush
                )
            )
        }
    }

    /**
     * Only the first load switches the screen to Loading. A later refresh keeps the current
     * content visible and uses the isRefreshing flag instead.
     */
    private fun initialLoad(orderId: String, showFeedbackDialog: Boolean) {
        _state.update { it.copy(orderState = ViewState.Loading) }
        loadOrder(orderId, showFeedbackDialog, false)
    }

    private fun refresh(orderId: String) {
        setLoading { it.copy(isRefreshing = true) }
        loadOrder(orderId, false, true)
    }

    /**
     * The refresh flag decides how an error is shown. A failed refresh posts a snackbar and keeps
     * the old content. A failed first load replaces the content with an Error view state.
     */
    private fun loadOrder(id: String, showFeedbackDialog: Boolean, refresh: Boolean) {
        viewModelScope.launch {
            serverApiService.getOrderById(id)
                .also {
                    // The refreshing flag is cleared before the result is branched on, so it
                    // resets on both success and error, and also on an initial load that never set
                    // it.
                    setLoading { it.copy(isRefreshing = false) }
                }
                .onSuccess {
                    updateOrderState(it.order)
                    startAutoRefresh()
                    // When the load came from a feedback prompt, feedback opens with rating -1 and
                    // fromPush set to true.
                    if (showFeedbackDialog) leaveFeedback(-1F, true)
                }
                .onError { error ->
                    val message = error.getMessage(stringProvider)
                    if (refresh) {
                        postSideEffect(OrderDetailsSideEffect.ShowErrorSnackbar(message))
                    } else {
                        _state.update { it.copy(orderState = ViewState.Error(message)) }
                    }
                }
        }
    }

    /**
     * The isCancelLoading guard drops repeated cancel taps while a request is running. With
     * needConfirm set, only an alert is posted and no request is sent.
     */
    private fun cancelOrder(needConfirm: Boolean) {
        if (currentState.loading.isCancelLoading) return
        if (needConfirm) {
            postSideEffectSync(OrderDetailsSideEffect.ShowCancelOrderAlert)
        } else {
            viewModelScope.launch {
                setLoading { it.copy(isCancelLoading = true) }
                serverApiService.cancelOrder(currentState.orderId)
                    .also {
                        setLoading { it.copy(isCancelLoading = false) }
                    }
                    .onSuccess {
                        // On success the status is set to CANCELED locally rather than by
                        // reloading the order.
                        _state.update { it.copy(orderStatus = OrderStatus.CANCELED) }
                        postSideEffect(
                            OrderDetailsSideEffect.ShowErrorSnackbar(
                                stringProvider.getString(R.string.order_cancelled)
                            )
                        )
                    }
                    .onError { error ->
                        postSideEffect(
                            OrderDetailsSideEffect.ShowErrorDialog(
                                error.getMessage(stringProvider)
                            )
                        )
                    }
            }
        }
    }

    /**
     * The request is built from the current settings. With no city, cityId becomes an empty
     * string. With no delivery address or pickup store, the coordinates or storeId stay null.
     */
    private fun repeatOrder() {
        if (currentState.loading.isRepeatLoading) return
        viewModelScope.launch {
            RepeatOrderRequest(
                orderId = currentState.orderId,
                cityId = settingsManager.city?.supplierId.orEmpty(),
                isDelivery = settingsManager.isDelivery,
                latitude = settingsManager.deliveryAddress?.gpsLatitude,
                longitude = settingsManager.deliveryAddress?.gpsLongitude,
                storeId = settingsManager.pickupStore?.id
            ).also { request ->
                setLoading { it.copy(isRepeatLoading = true) }
                serverApiService.repeatOrder(request)
                    .also {
                        setLoading { it.copy(isRepeatLoading = false) }
                    }
                    .onSuccess {
                        // The returned products go into the cart before navigating there, so the
                        // cart screen opens with them already added.
                        cartManager.addProducts(it.products)
                        postSideEffect(OrderDetailsSideEffect.GoToCart)
                    }
                    .onError { error ->
                        postSideEffect(OrderDetailsSideEffect.ShowErrorSnackbar(error.getMessage(stringProvider)))
                    }
            }
        }
    }


    /**
     * With no loaded order, a snackbar asks the user to refresh instead of starting payment.
     * leaveTips below follows the same pattern.
     */
    private fun repeatPayment() {
        currentState.order?.also {
            val action = OrderDetailsSideEffect.RepeatPayment(it)
            postSideEffectSync(action)
        } ?: postSideEffectSync(
            OrderDetailsSideEffect.ShowErrorSnackbar(stringProvider.getString(R.string.refresh_part_1))
        )
    }

    private fun leaveTips() {
        currentState.order?.also {
            val action = OrderDetailsSideEffect.LeaveTips(it)
            postSideEffectSync(action)
        } ?: postSideEffectSync(
            OrderDetailsSideEffect.ShowErrorSnackbar(stringProvider.getString(R.string.refresh_part_1))
        )
    }

    private fun contactUs() {
        // With no city selected, an empty phone string is posted.
        val phone = settingsManager.city?.phone.orEmpty()
        postSideEffectSync(OrderDetailsSideEffect.ContactUs(phone))
    }

    /**
     * Holds the polling coroutine so it can be cancelled. After cancellation the reference
     * remains, and cancelling it again has no effect.
     */
    private var job: Job? = null

    private fun startAutoRefresh() {
        // The previous poll is cancelled first, so each successful load leaves at most one polling
        // loop running.
        stopAutoRefresh()
        currentState.order?.takeIf { it.isActive() }?.let {
            job = viewModelScope.launch {
                // isActive here is the coroutine's own flag, not the order's. Once started, the
                // loop runs until the job is cancelled. Poll errors are ignored, and the next
                // attempt comes one period later.
                while (isActive) {
                    // The delay comes before the request, so the first poll happens 30 seconds
                    // after the load that started it.
                    delay(TIMER_PERIOD_MS)
                    serverApiService.getOrderById(id = currentState.orderId)
                        .onSuccess {
                            updateOrderState(it.order)
                        }
                }
            }
        }
    }

    private fun stopAutoRefresh() {
        job?.also { it.cancel() }
    }

    private fun updateOrderState(order: Order) {
        _state.update {
            it.copy(
                orderStatus = order.status,
                orderState = ViewState.Content(order)
            )
        }
    }

    /**
     * Lets callers change one flag, for example isCancelLoading, while the other loading flags
     * keep their values.
     */
    private fun setLoading(block: (OrderDetailsLoadingState) -> OrderDetailsLoadingState) {
        _state.update {
            it.copy(loading = block(it.loading))
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopAutoRefresh()
    }

    companion object {
        /**
         * Interval between background order polls: 30,000 ms, or 30 seconds.
         */
        private const val TIMER_PERIOD_MS = 30_000L
    }
}
