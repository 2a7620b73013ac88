/*
 * Loads the delivery or pickup time slots for the current cart and sends loading, content or error
 * states for the dates and the intervals to the view. Each request is built from the settings and
 * the cart's available products. The first attach loads with no date, which also fetches the date
 * list. Later calls with a date refresh only the intervals. Every call cancels the previous job,
 * so only the latest response reaches the view.
 */
package com.mirevia.sushimarket.presentation.screens.intervals

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.toOrderItem
import com.mirevia.sushimarket.core.schemas.requests.IntervalsRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.presentation.models.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class IntervalsPresenter : BasePresenter<IntervalsView>() {
    @Inject lateinit var context: Context
    @Inject lateinit var serverApiService: ServerApiCoroutinesService
    @Inject lateinit var cartManager: CartManager
    @Inject lateinit var settingsManager: SettingsManager

    private var job: Job? = null

    init {
        // Injection runs in the constructor so the lateinit fields are set before
        // onFirstViewAttach calls loadIntervals.
        App.getComponent().inject(this)
    }

    fun isDelivery(): Boolean {
        return settingsManager.isDelivery
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadIntervals(null)
    }

    fun loadIntervals(date: String?) {
        // Cancelling the earlier job stops a slower, stale response from overwriting the state for
        // a newly chosen date.
        job?.cancel()

        // A null date marks a full load, where the dates list is loaded and shown too;
        // loadIntervals with a date leaves the dates state as it is.
        val isLoadDatesNeeded = date == null
        if (isLoadDatesNeeded) {
            viewState.showDatesState(ViewState.Loading)
        }
        viewState.showIntervalsState(ViewState.Loading)

        val request = IntervalsRequest()
        request.date = date
        request.cityId = settingsManager.city?.supplierId
        request.isDelivery = settingsManager.isDelivery
        request.storeId = settingsManager.pickupStore?.id
        request.latitude = settingsManager.deliveryAddress?.gpsLatitude
        request.longitude = settingsManager.deliveryAddress?.gpsLongitude
        // Only the products returned by getAvailableProducts are sent, converted to order items.
        request.items = cartManager.getAvailableProducts().map { orderProduct -> orderProduct.toOrderItem() }

        job = presenterScope.launch {
            val response = serverApiService.getIntervals(request)
            response
                .onSuccess { result ->
                    if (isLoadDatesNeeded)
                        viewState.showDatesState(ViewState.Content(result.dates))

                    // An empty interval list is shown as an error with a fixed message, not as
                    // empty content.
                    if (result.intervals.isEmpty()) {
                        viewState.showIntervalsState(ViewState.Error(context.getString(R.string.error_intervals_are_empty)))
                    } else {
                        viewState.showIntervalsState(ViewState.Content(result.intervals))
                    }
                }
                .onError { error ->
                    if (isLoadDatesNeeded)
                        // The dates state gets an empty message; the error text is shown only
                        // through the intervals state.
                        viewState.showDatesState(ViewState.Error(""))

                    viewState.showIntervalsState(ViewState.Error(error.getMessage(context)))
                }
        }
    }
}
