/*
 * Loads the offers for the selected city and reports the result to OffersView. getOffers cancels
 * the previous request and checks the city. It then resets the error and empty panels, shows one
 * loading indicator and starts the request in presenterScope. When the response arrives, both
 * indicators are hidden before the sorted offers, the empty panel or the error is shown. The first
 * attach loads once and starts listening for city changes.
 */
package com.mirevia.sushimarket.presentation.screens.offers

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class OffersPresenter : BasePresenter<OffersView>() {

    /** Переменная для присвоения контекста */
    @Inject
    lateinit var context: Context

    /** Переменная для присвоения серверного сервиса */
    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    /** Переменная для присвоения менеджера настроек */
    @Inject
    lateinit var settingsManager: SettingsManager

    /** Текущий запрос акций */
    private var offersJob: Job? = null

    init {
        // Injection runs in init, so the injected fields exist before onFirstViewAttach calls
        // getOffers.
        App.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getOffers(false)
        setCityMethodUpdateListener()
    }

    /**
     * Метод для получения акций
     */
    fun getOffers(showRefresh: Boolean) {

        // Cancelling first stops an older, slower request from overwriting the newer result.
        offersJob?.cancel()
        val city = settingsManager.city
        // With no city, only the error is shown and neither loading indicator is started.
        if (city == null) {
            viewState.showOffersError(context.getString(R.string.address_error))
            return
        }

        viewState.apply {
            showOffersError("")
            showOffersEmpty(false)

            showOffersRefreshing(showRefresh)
            // Exactly one indicator is on: true shows the spinner, false shows the shimmer.
            showOffersLoading(showRefresh.not())
        }

        offersJob = presenterScope.launch {

            val delivery = settingsManager.isDelivery
            serverApiService
                .getActions(delivery, city._id)
                .also { viewState.apply { showOffersLoading(false); showOffersRefreshing(false) } }
                .onSuccess { result ->
                    val offers = result.values.sortedBy { it.order }
                    // Offers are sorted ascending by order, so orders 3, 1, 2 display as 1, 2, 3.
                    if (offers.isEmpty()) viewState.showOffersEmpty(true)
                    else viewState.setOffers(offers)
                }
                .onError { error -> viewState.showOffersError(error.getMessage(context)) }
        }
    }

    private fun setCityMethodUpdateListener() {
        presenterScope.launch {
            // Each city emission reloads with the swipe spinner and cancels any request still
            // running.
            settingsManager.cityFlow.collect { getOffers(showRefresh = true) }
        }
    }
}
