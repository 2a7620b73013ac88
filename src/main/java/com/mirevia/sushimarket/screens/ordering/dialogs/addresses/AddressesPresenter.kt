/*
 * Supplies the address list and the current selection to AddressesView from the injected address
 * store and settings. Injection runs in init, so both fields are set before loadAddresses can be
 * called. loadAddresses runs synchronously and places its single showAddresses call between
 * showLoading(true) and showLoading(false).
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.addresses

import android.text.TextUtils
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.addresses.Address
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AddressesPresenter : BasePresenter<AddressesView>() {
    @Inject
    lateinit var applicationAddresses: ApplicationAddresses

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    init {
        AppController.getComponent().inject(this)
    }

    fun loadAddresses() {
        viewState.showLoading(true)
        viewState.showAddresses(getAddresses(), getSelectedAddress())
        viewState.showLoading(false)
    }

    private fun getAddresses(): List<Address> {
        return applicationAddresses.addressList
    }

    // The default address counts as selected only if it belongs to the current city
    private fun getSelectedAddress(): Address? {
        // Example: with index 2, an address whose cityId is "c1" and a city whose _id is "c1", the
        // address is returned. If the city is "c2", the result is null. An index of -1 returns
        // null without any lookup, and an empty cityId never counts as selected.
        val selectedIndex = applicationAddresses.defaultAddressIndex
        if (selectedIndex != -1) {
            val selectedAddress = applicationAddresses.getAddressByIndex(selectedIndex)
            val selectedCity = applicationSettings.city
            if (selectedAddress != null && selectedCity != null && !TextUtils.isEmpty(selectedAddress.cityId)
                && selectedAddress.cityId == selectedCity._id
            ) {
                return selectedAddress
            }
        }
        return null
    }
}
