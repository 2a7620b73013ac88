/*
 * Declares the calls a presenter makes on the address screen, each of which AddressView$$State
 * mirrors as a queued command.
 */
package com.mirevia.sushimarket.presentation.screens.address

import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.presentation.models.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets AddToEndSingleStrategy for every method, so only the latest command of each kind is kept
 * and replayed to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AddressView : MvpView {

    fun fillAddress(address: Address)

    fun updateAdapter(data: List<AddressByStringOutput>)

    fun showLoadingStreetTips(show: Boolean)

    fun showFindByCoords(show: Boolean)

    fun showLoading(show: Boolean)

    fun updateAddress(street: String, latitude: Double, longitude: Double)

    fun updateAddress(street: String)

    fun saveSuccessfully()

    fun showChangeCityDialog(cityId: String)

    fun showError(messageId: Int)

    fun showError(message: String)

    fun showErrorSaveAddress(messageId: Int)

    fun getUserLocation()
}
