/*
 * Loads the user's orders when the view first attaches and shows up to three completed ones,
 * moving the orders state from Loading to Content or Error. When the user picks an order,
 * repeatOrder builds a request from the saved city, delivery mode, address and pickup store, and
 * asks the server to repeat it. On success it adds the returned products to the cart and opens the
 * cart. Both calls run in presenterScope.
 */
package com.mirevia.sushimarket.presentation.screens.repeatOrder

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.schemas.requests.GetOrdersRequest
import com.mirevia.sushimarket.core.schemas.requests.RepeatOrderRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.presentation.models.ViewState
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class RepeatOrderPresenter : BasePresenter<RepeatOrderView>() {

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    init {
        // The lateinit fields must be set here, before onFirstViewAttach calls getOrders, or
        // reading them throws UninitializedPropertyAccessException.
        App.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getOrders()
    }

    fun getOrders() {
        viewState.showOrdersState(ViewState.Loading)

        presenterScope.launch {
            val request = GetOrdersRequest(1)
            serverApiService.getOrders(request)
                .onSuccess { response ->
                    val completedOrders = response.orders
                        .filter { it.status == OrderStatus.COMPLETED }
                        .take(3)
                    // Filtering runs before take, so this keeps the first three completed orders
                    // in response order. For example, five orders with completed ones at positions
                    // 2, 4 and 5 yield those three, and fewer matches give a shorter or empty
                    // list.
                    viewState.showOrdersState(ViewState.Content(completedOrders))
                }
                .onError { error ->
                    viewState.showOrdersState(ViewState.Error(error.getMessage(context)))
                }
        }
    }

    fun repeatOrder(orderId: String) {
        // The coordinates and pickup store id are null when those settings are absent, and the
        // request is sent either way.
        val request = RepeatOrderRequest(
            orderId,
            settingsManager.city?.supplierId ?: "",
            settingsManager.isDelivery,
            settingsManager.deliveryAddress?.gpsLatitude,
            settingsManager.deliveryAddress?.gpsLongitude,
            settingsManager.pickupStore?.id
        )
        viewState.showLoading(true)
        presenterScope.launch {
            // The also step hides the spinner as soon as the call returns, before either branch
            // runs, so it is off whether the cart opens or an error shows.
            serverApiService.repeatOrder(request)
                .also { viewState.showLoading(false) }
                .onSuccess { validatedProducts ->
                    cartManager.addProducts(validatedProducts.products)
                    viewState.goToCart()
                }
                .onError { error ->
                    viewState.showError(error.getMessage(context))
                }
        }
    }
}
