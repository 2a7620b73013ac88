/*
 * Drives the add/edit address dialog: it autocompletes street queries through the server, checks
 * that delivery is possible for the entered address, and then stores the address locally.
 * calculateDelivery fills the address from the selected city, the profile and the coordinates kept
 * by setAddressParams, asks the server to price delivery and, only if delivery is available,
 * passes it to saveAddress, which edits or appends it and keeps the delivery result in
 * ApplicationAddresses. Each network subscription is handed to unSubscribeOnDestroy, and results
 * reach the screen through viewState calls.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.address

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.core.schemas.requests.CalculateDeliveryMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByStringMethodRequest
import com.mirevia.sushimarket.core.schemas.responses.CalculateDeliveryMethodResponse
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.Basket
import com.mirevia.sushimarket.managers.addresses.Address
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.rx.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class AddEditAddressPresenter : BasePresenter<AddEditAddressView>() {

    /**
     * This field and the three below are filled by the inject call in init, so they can be used in
     * any method.
     */
    @Inject
    lateinit var serverApiService: ServerApiService
    @Inject
    lateinit var applicationAddresses: ApplicationAddresses
    @Inject
    lateinit var basket: Basket
    @Inject
    lateinit var applicationSettings: ApplicationSettings

    /**
     * Copied into the address by calculateDelivery; while empty, a Turkish city stops at the
     * coordinates alert unless skipCoordinates is set.
     */
    var coordinates: Array<Double?> = emptyArray()
        private set
    var isStreetWithBuilding: Boolean = false
        private set

    init {
        AppController.getComponent().inject(this)
    }

    /**
     * With no city the receiver is null and the comparison gives false; the code matches "TR"
     * ignoring case.
     */
    private fun isTurkey() = applicationSettings.city?.codeString.equals("TR", true)

    fun clearAddressParams() {
        coordinates = emptyArray()
        isStreetWithBuilding = false
    }

    fun setAddressParams(coordinates: Array<Double?>, isStreetWithBuilding: Boolean) {
        this.coordinates = coordinates
        this.isStreetWithBuilding = isStreetWithBuilding
    }

    fun findAddressByString(query: String) {
        // Blank or whitespace-only queries return before any loading indicator is shown.
        if (query.trim().isEmpty()) return
        viewState.showLoadingStreet(true)
        val request = FindAddressByStringMethodRequest()
        request.setString(query)
        // Falls back to an empty city id when no city is selected.
        request.cityId = applicationSettings.city?._id ?: ""
        val observable = serverApiService.FindAddressByStringMethod(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        unSubscribeOnDestroy(observable.subscribe({ response ->
            viewState.showLoadingStreet(false)
            val addressByStringList = response.result.values
            viewState.updateAutoCompleteAdapter(addressByStringList)
        }, { error ->
            viewState.showLoadingStreet(false)
            // On failure only the street loading indicator is hidden; the autocomplete list keeps
            // its old entries.
            error.printStackTrace()
        }))
    }

    /**
     * @param address           объект адреса, который планируем сохранить если проверка расчета в порядке
     * @param index             (объект адреса в списке сохраненных адресов локально), если редактируем,
     * если создаем новый то NULL
     * @param skipCoordinates   пропустить проверку наличия координат
     */
    fun calculateDelivery(address: Address, index: Int?, skipCoordinates: Boolean) {
        val city = applicationSettings.city
        // Stops before anything is sent when the city or its id is null or blank.
        if (city?._id.isNullOrBlank()) {
            viewState.showError(R.string.activity_ordering_city_is_empty)
            return
        }
        // Profile name and phone overwrite those on the address; with no profile the address keeps
        // its own.
        applicationSettings.profile?.let {
            address.firstName = it.firstName
            address.phone = it.phone
        }
        city?.apply {
            address.cityId = _id
            address.city = name
        }
        address.coordinates = coordinates
        // skipCoordinates lets a Turkish address without coordinates go on to the server instead
        // of raising the alert again.
        if (isTurkey() && coordinates.isEmpty() && !skipCoordinates) {
            viewState.showAlert(address)
            return
        }

        viewState.showLoading(true)
        // The save button is re-enabled only on the error paths; after a successful save or a
        // no-delivery answer it stays disabled.
        viewState.enableSaveButton(false)
        val calculateDeliveryRequest = CalculateDeliveryMethodRequest().apply {
            this.cityId = city?._id
            deliveryAddressStreet = address.street
            deliveryAddressBuilding = address.building
            // The basket total is truncated to whole units, e.g. 1234.56 is sent as 1234.0.
            orderSumRub = basket.orderSummaryWithPackaging.toInt().toDouble()
            this.coordinates = address.coordinates.toList()
        }
        val calculateDeliveryResponseObservable = serverApiService.CalculateDeliveryMethod(calculateDeliveryRequest)
                .compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(calculateDeliveryResponseObservable.subscribe({ response ->
            viewState.showLoading(false)
            // All four result flags must be present; if any is null, the error text from the
            // response is shown even when the response is otherwise valid.
            if (NetworkHelper.isResponseValid(response) && response.result.isDeliveryAvailable != null
                    && response.result.minimumOrderSumRub != null
                    && response.result.freeDeliverySumRub != null
                    && response.result.isPriceCalculated != null) {
                if (response.result.isDeliveryAvailable == true) {
                    val latitude: Double = response.result.latitude
                    val longitude: Double = response.result.longitude
                    // Coordinates returned by the server replace the ones sent before the address
                    // is stored.
                    address.coordinates = arrayOf(latitude, longitude)
                    saveAddress(address, index, response.result)
                } else {
                    viewState.showNoDeliveryThisAddress(true)
                }
            } else {
                viewState.showError(NetworkHelper.getErrorMessage(response))
                viewState.enableSaveButton(true)
            }
        }, { e ->
            NetworkHelper.logNetworkError(e, AddEditAddressPresenter::class.java.simpleName)
            viewState.showLoading(false)
            viewState.showError(R.string.server_no_connection)
            viewState.enableSaveButton(true)
        }))
    }

    private fun saveAddress(address: Address, index: Int?, result: CalculateDeliveryMethodResponse.Result) {
        viewState.showLoading(true)
        // A non-null index edits the stored address at that position; null adds a new one.
        val saveAddressObservable = if (index != null) {
            applicationAddresses.edit(index, address)
        } else {
            applicationAddresses.save(address, true)
        }
        // The delivery result is stored before the save completes and is cleared again at the
        // failure branch, so a failed save leaves no stale result.
        applicationAddresses.calculateDelivery = result
        val saveAddressDataObservable = saveAddressObservable
                .compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(saveAddressDataObservable.subscribe(
                {
                    viewState.showLoading(false)
                    viewState.saveSuccessfully()
                },
                { e ->
                    NetworkHelper.logNetworkError(e, AddEditAddressPresenter::class.java.simpleName)
                    applicationAddresses.calculateDelivery = null
                    viewState.showLoading(false)
                    viewState.showError(R.string.failed_save_address)
                    viewState.enableSaveButton(true)
                }
        ))
    }


}
