/*
 * Takes the address to place and, when the user picks a point, writes that point into the address
 * and asks the server whether delivery is possible there for the current basket total. The address
 * is stored only on a positive answer. setAddress must come before calculateDelivery, which does
 * nothing while no address is held. The server result is kept in ApplicationAddresses as the
 * current delivery calculation and is cleared again if storing fails. Both requests are bound to
 * the presenter's lifetime through unSubscribeOnDestroy, and each of the four outcomes ends by
 * turning the loading indicator off.
 */
package com.mirevia.sushimarket.screens.addressmap

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.core.schemas.requests.CalculateDeliveryMethodRequest
import com.mirevia.sushimarket.managers.Basket
import com.mirevia.sushimarket.managers.addresses.Address
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Places a saved (or new) address at the point chosen on the map: the delivery is calculated for
 * that point and the address is stored with the coordinates.
 */
@InjectViewState
class AddressMapPresenter : BasePresenter<AddressMapView>() {

    @Inject
    lateinit var serverApiService: ServerApiService
    @Inject
    lateinit var applicationAddresses: ApplicationAddresses
    @Inject
    lateinit var basket: Basket

    private var address: Address? = null
    /**
     * Position of the address in the saved list when an existing one is being changed; null means
     * the address is new and is saved rather than edited.
     */
    private var addressIndex: Int? = null

    init {
        // Fills the @Inject fields; they are lateinit, so reading one before this runs throws.
        AppController.getComponent().inject(this)
    }

    fun setAddress(address: Address?, addressIndex: Int?) {
        this.address = address
        this.addressIndex = addressIndex
        viewState.showAddress(address)
    }

    fun calculateDelivery(latitude: Double, longitude: Double) {
        val address = address ?: return
        // The point is written into the held address object before the request, so it stays there
        // even when the server later refuses delivery.
        address.coordinates = arrayOf(latitude, longitude)
        viewState.showLoading(true)
        val request = CalculateDeliveryMethodRequest().apply {
            cityId = address.cityId
            deliveryAddressStreet = address.street
            deliveryAddressBuilding = address.building
            // The total is cut to whole units before sending, for example 1234.75 becomes 1234.0.
            orderSumRub = basket.orderSummaryWithPackaging.toInt().toDouble()
            coordinates = address.coordinates.toList()
        }
        unSubscribeOnDestroy(serverApiService.CalculateDeliveryMethod(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (NetworkHelper.isResponseValid(response) && response.result.isDeliveryAvailable == true) {
                    // Reached only for a valid response whose isDeliveryAvailable is exactly true;
                    // false or null goes to the else branch.
                    applicationAddresses.calculateDelivery = response.result
                    // With an index the existing entry is edited; without one the address is saved
                    // as a new entry with the flag true.
                    val save = addressIndex?.let { applicationAddresses.edit(it, address) }
                        ?: applicationAddresses.save(address, true)
                    unSubscribeOnDestroy(save.compose(RxUtils.applySchedulers()).subscribe({
                        viewState.showLoading(false)
                        viewState.saveSuccessful()
                    }, { e ->
                        NetworkHelper.logNetworkError(e, AddressMapPresenter::class.java.simpleName)
                        // The calculation stored above is dropped again, so it stays set only when
                        // the address was stored as well.
                        applicationAddresses.calculateDelivery = null
                        viewState.showLoading(false)
                        viewState.showError(R.string.failed_save_address)
                    }))
                } else {
                    viewState.showLoading(false)
                    viewState.showError(R.string.activity_address_save_error)
                }
            }, { e ->
                NetworkHelper.logNetworkError(e, AddressMapPresenter::class.java.simpleName)
                viewState.showLoading(false)
                viewState.showError(R.string.server_no_connection)
            }))
    }
}
