/*
 * Drives the pickup-store map screen: on first attach it fetches the current country's stores from
 * the server and shows them, caching the list so later calls reuse it unless a refresh is forced.
 * A store picked on the map arrives as JSON, is parsed into the current selection and shown.
 * Confirming a store first looks up its city on the server, and only after that succeeds saves the
 * store, turns delivery off, passes null to saveCountry and closes the screen. Failures of either
 * request reach the view as messages.
 */
package com.mirevia.sushimarket.presentation.screens.map.pickup

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.schemas.Coordinates
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.presentation.screens.map.base.BaseMapPresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PickupPresenter : BaseMapPresenter<PickupView>() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var context: Context

    private var stores: List<Store> = listOf()

    var selectedStore: Store? = null

    /**
     * Null when no country is set.
     */
    val defaultCoordinates: Coordinates?
        get() = country?.centerCoordinates

    init {
        // Injection runs at construction, so the lateinit fields are set before onFirstViewAttach
        // uses them.
        App.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadStores()
    }

    fun loadStores(needUpdate: Boolean = false) {
        // An empty cache always refetches, so a country with zero stores is requested again on
        // every call.
        if (stores.isNotEmpty() && !needUpdate) {
            viewState.showStores(stores)
            return
        }

        presenterScope.launch {
            // Without a country the coroutine just ends, leaving the view with neither stores nor
            // an error.
            val country = country ?: return@launch
            val result = serverApiService.getStores(country)

            result
                .onSuccess {
                    stores = it.values

                    // A store already chosen, for example through showStore, is kept over the
                    // saved one.
                    if (selectedStore == null) {
                        selectedStore = settingsManager.pickupStore
                    }
                    viewState.showStores(stores)
                }
                .onError {
                    viewState.showError(it.getMessage(context))
                }
        }
    }

    fun showStore(json: String) {
        selectedStore = try {
            gson.fromJson(json, Store::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        selectedStore?.let {
            viewState.showStore(it)
        }
    }

    fun selectStore(store: Store) {
        // If the city lookup fails, the store is not saved and the screen stays open.
        updateCityAndContinue(store.cityId) {
            settingsManager.pickupStore = store
            settingsManager.isDelivery = false

            saveCountry(null)
            viewState.close()
        }
    }

    private fun updateCityAndContinue(cityId: String, onContinue: () -> Unit) {
        presenterScope.launch {
            val result = serverApiService.getCityByExternalId(cityId)

            result
                .onSuccess { city ->
                    settingsManager.updateCity(city.value)

                    onContinue()
                }
                .onError {
                    viewState.showError(it.getMessage(context))
                }
        }
    }
}
