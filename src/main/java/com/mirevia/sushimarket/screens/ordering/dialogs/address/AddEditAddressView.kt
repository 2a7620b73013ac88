/*
 * Lists the calls the address dialog's presenter makes on its view. The interface-wide
 * AddToEndSingle strategy replays the last call of each method to a re-created view. The methods
 * marked Skip (both errors, save success and the address alert) reach only views attached at that
 * moment.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.address

import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.managers.addresses.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AddEditAddressView : MvpView {
    fun initStreetFieldWithAuthoComplete()

    fun updateAutoCompleteAdapter(data: List<AddressByStringOutput>)

    fun showLoadingStreet(show: Boolean)

    fun showLoading(show: Boolean)

    fun enableSaveButton(enable: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showError(message: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showError(message: String)

    fun showNoDeliveryThisAddress(show: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun saveSuccessfully()

    @StateStrategyType(SkipStrategy::class)
    fun showAlert(address: Address)
}
