/*
 * Runs the splash screen's startup chain and ends by opening either the menu or address selection.
 * A push deeplink skips straight to store loading; otherwise the version check leads to loading
 * countries, then the session check, which ends with the view's checkPermission. From the public
 * updateStore(), the saved pickup store, city and delivery address are refreshed one after another
 * before enter() decides the screen. Each network step runs in presenterScope and starts the next
 * step on success; version, country and session failures show a retryable error, while store, city
 * and address failures reset the saved value and continue.
 */
package com.mirevia.sushimarket.presentation.screens.splash

import android.content.Context
import android.os.Bundle

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.DeeplinkAction
import com.mirevia.sushimarket.core.enumerations.SplashAnimationTagType
import com.mirevia.sushimarket.core.enumerations.UpdateType
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.core.schemas.requests.CheckSessionRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientAddressByIdRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.SentryHelper
import com.mirevia.sushimarket.utils.analytics.Analytics

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class SplashPresenter : BasePresenter<SplashView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var cartManager: CartManager

    /**
     * Becomes true only when the version check returns FLEXIBLE, and is passed to openMenu.
     */
    private var needUpdate = false

    /**
     * Set by setBundle; when non-null it sends the flow through handleDeeplink and makes openMenu
     * show the nearest store.
     */
    private var deeplinkAction: DeeplinkAction? = null
    private var isDebug = false

    init {
        App.getComponent().inject(this)
    }

    /**
     * Uses the first locale of the configuration; an empty country code gives null, which matches
     * no country in updateCountries, so the first country is used.
     */
    internal fun getUserCountryCode(): String? {
        val locale = context.resources.configuration.locales[0]
        return locale.country.takeIf { it.isNotEmpty() }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        settingsManager.clearOrderId() // удаляем номер заказа

        // When an animation tag other than NONE is set, the flow waits for endPlayingAnimation;
        // with NONE, or with isDebug true, it starts here at once.
        SplashAnimationTagType.from(App.getApplicationHelper().getSplashImageTag()).run {
            viewState.setAnimationView(tag = this)
            if (this != SplashAnimationTagType.NONE && !isDebug) return
        }
        openDevPanel()
    }

    /**
     * Must be called before openDevPanel runs, or the deeplink is ignored. Both STORE_ID and
     * COUNTRY_CODE give OpenStoreMenu; STORE_ID alone gives OpenProductDetails, with IS_DELIVERY
     * read as false when absent; anything else clears the action.
     */
    fun setBundle(bundle: Bundle?) {
        deeplinkAction = if (bundle == null) {
            null
        } else {
            val countryCode = bundle.getString("COUNTRY_CODE")
            val storeId = bundle.getString("STORE_ID")
            val isDelivery = bundle.getBoolean("IS_DELIVERY")
            when {
                !storeId.isNullOrEmpty() && !countryCode.isNullOrEmpty() -> DeeplinkAction.OpenStoreMenu(
                    countryCode, storeId
                )
                !storeId.isNullOrEmpty() -> DeeplinkAction.OpenProductDetails(isDelivery, storeId)
                else -> null
            }
        }
    }

    fun endPlayingAnimation() {
        if (!isDebug) openDevPanel()
    }

    private fun openDevPanel() {
        // The deeplink path skips the version check, the country load and the session check.
        if (deeplinkAction != null) handleDeeplink(deeplinkAction!!) else checkUpdate()
    }

    fun checkUpdate() {
        presenterScope.launch {
            serverApiService.checkVersion().onSuccess {
                // IMMEDIATE stops the chain at the update prompt; any other value continues to the
                // country load.
                if (it.needUpdate == UpdateType.IMMEDIATE) {
                    viewState.showImmediateUpdate()
                } else {
                    needUpdate = it.needUpdate == UpdateType.FLEXIBLE
                    updateCountries()
                }
            }.onError {
                // The retry lambda reruns this same step, not the whole chain.
                viewState.showError(it.getMessage(context)) { checkUpdate() }
            }
        }
    }

    fun updateCountries() {
        presenterScope.launch {
            serverApiService.getCountries().onSuccess {
                settingsManager.masks = it.masks.toTypedArray()

                // устанавливаем сохраненную страну
                val countries = it.values
                val savedCountry = settingsManager.country
                // A saved country counts only if its _id is still in the fresh server list.
                val country = countries.find { item -> item._id == savedCountry?._id }

                if (country != null) {
                    setCountry(country)
                } else {
                    // сохраненной страны нет - ищем страну по коду страны из локали
                    val userCountryCode = getUserCountryCode()
                    // Matching here is case-sensitive, unlike getCountryByCode. For example,
                    // locale "DE" picks the country whose countryCode is "DE", else the first in
                    // the list; first() throws on an empty list.
                    val suitableCountry = countries.find { c -> c.countryCode == userCountryCode } ?: countries.first()
                    setCountry(suitableCountry)
                }
            }.onError {
                viewState.showError(it.getMessage(context)) { updateCountries() }
            }
        }
    }

    internal fun setCountry(country: Country) {
        settingsManager.country = country
        // Stores the current time as the moment the country list was last set.
        settingsManager.countryListModifiedDate = Calendar.getInstance().also { it.time = Date() }

        checkSession()
    }

    internal fun checkSession() {
        // Unauthorized users skip the network call and go straight to the permission check.
        if (!settingsManager.isAuthorized) {
            viewState.checkPermission()
        } else {
            val request = CheckSessionRequest().apply { session = settingsManager.session }
            presenterScope.launch {
                serverApiService.checkSession(request).onSuccess {
                    if (it.sessionIsValid) {
                        val profile = settingsManager.profile
                        Analytics.updateUser(profile)
                        SentryHelper.setUser(profile)
                    } else {
                        // An invalid session logs the user out, but the flow still continues to
                        // checkPermission.
                        settingsManager.logout()
                    }
                    viewState.checkPermission()
                }.onError {
                    viewState.showError(it.getMessage(context)) { checkSession() }
                }
            }
        }
    }

    /**
     * Entry point for the store, city and address refresh, starting from the saved pickup store.
     */
    fun updateStore() {
        val store = settingsManager.pickupStore
        if (store == null) {
            resetStoreAndContinue()
        } else {
            updateStore(store.id)
        }
    }

    internal fun updateStore(storeId: String) {
        presenterScope.launch {
            val storeResult = serverApiService.getStoreByExternalId(storeId)
            if (storeResult is NetworkResult.Success) {
                // On success the store's own city is fetched, and the store is kept only if that
                // city loads.
                val store = storeResult.data.value.migrateToStore()
                updateCity(store.cityId, store)
            } else {
                // Any non-success result drops the saved store and falls back to the saved city.
                resetStoreAndContinue()
            }
        }
    }

    private fun resetStoreAndContinue() {
        settingsManager.resetPickupStore()
        val city = settingsManager.city
        if (city == null) {
            enter()
        } else {
            updateCity(city.supplierId)
        }
    }

    /**
     * The default null store means the pickup store is cleared when called from
     * resetStoreAndContinue.
     */
    private fun updateCity(cityId: String, store: Store? = null) {
        presenterScope.launch {
            val cityResult = serverApiService.getCityByExternalId(cityId)
            if (cityResult is NetworkResult.Success) {
                val cityOutput = cityResult.data.value
                // The earlier choice is combined with the city's hasDelivery; for example, a saved
                // isDelivery of true in a city without delivery becomes false.
                val isDelivery = settingsManager.isDelivery
                settingsManager.updateCity(cityOutput)
                settingsManager.pickupStore = store
                settingsManager.isDelivery = cityOutput.hasDelivery && isDelivery // доставка выключается, если в городе она недоступна
            } else {
                // A failed city load clears both city and store, yet the address step still runs.
                settingsManager.resetCity()
                settingsManager.resetPickupStore()
            }

            updateAddress()
        }
    }

    private fun updateAddress() {
        val deliveryAddress = settingsManager.deliveryAddress
        // A null address, or one with a null or empty id, needs no refresh.
        if (deliveryAddress?.id.isNullOrEmpty()) {
            enter()
            return
        }

        presenterScope.launch {
            val session = settingsManager.session
            val request = GetClientAddressByIdRequest(session, deliveryAddress.id)

            val addressResult = serverApiService.getClientAddressById(request)
            if (addressResult is NetworkResult.Success) {
                val value = addressResult.data.value
                settingsManager.updateDeliveryAddress(value)
            } else {
                // A failed address load clears the saved address before entering.
                settingsManager.resetDeliveryAddress()
            }
            enter()
        }
    }

    fun enter() {
        val methodIsSelected = settingsManager.isDelivery
        val isEmptyCity = settingsManager.city == null
        // For example, pickup with a city but no store leads to address selection; delivery needs
        // an address instead.
        val isEmptyStore = !methodIsSelected && settingsManager.pickupStore == null
        val isEmptyAddress = methodIsSelected && settingsManager.deliveryAddress == null
        if (isEmptyCity || isEmptyStore || isEmptyAddress) {
            viewState.openAddressSelection() // не выбран город, магазин или адрес доставки
        } else {
            // firstRun is cleared only when the menu actually opens.
            settingsManager.firstRun = false
            viewState.openMenu(showNearestStore = deeplinkAction != null, needUpdate = needUpdate)
        }
    }

    private fun handleDeeplink(action: DeeplinkAction) {
        when (action) {
            is DeeplinkAction.OpenProductDetails -> {
                // Delivery is enabled only if the saved city exists and has delivery. A delivery
                // push refreshes the saved pickup store, while a pickup push loads the store from
                // the push.
                setDeliveryMethodFromPush(action.isDelivery)
                if (action.isDelivery) {
                    updateStore()
                } else {
                    updateStore(storeId = action.storeId)
                }
            }
            is DeeplinkAction.OpenStoreMenu -> {
                // The cart is cleared and pickup forced before the country and store from the push
                // are loaded.
                cartManager.clear()
                settingsManager.isDelivery = false
                getCountryByCode(countryCode = action.countryCode, storeId = action.storeId)
            }
        }
    }

    private fun setDeliveryMethodFromPush(isDelivery: Boolean) {
        val city = settingsManager.city
        settingsManager.isDelivery = city != null && city.hasDelivery && isDelivery
    }

    private fun getCountryByCode(countryCode: String, storeId: String) {
        presenterScope.launch {
            serverApiService.getCountries().onSuccess { countriesResponse ->
                for (country in countriesResponse.values) {
                    // Case-insensitive match; if nothing matches, the saved country stays
                    // unchanged.
                    if (country.countryCode.equals(countryCode, true)) {
                        settingsManager.country = country
                        break
                    }
                }
                updateStore(storeId = storeId)
            }.onError {
                // On error the push store id is dropped and the saved pickup store is used
                // instead.
                updateStore()
            }
        }
    }
}
