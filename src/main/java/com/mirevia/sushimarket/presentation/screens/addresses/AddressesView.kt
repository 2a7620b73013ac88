/*
 * Lists the calls AddressesPresenter can make on the addresses sheet. By default Moxy keeps the
 * latest call of each method and replays it when a view attaches.
 */
package com.mirevia.sushimarket.presentation.screens.addresses

import com.mirevia.sushimarket.core.schemas.AddressOutput
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AddressesView: MvpView {

    fun showLoading(show: Boolean)

    fun showFailLoad(show: Boolean)

    fun showChangeCityDialog(address: AddressOutput)

    fun showError(messageId: Int)

    fun showError(message: String)

    fun showAddresses(addresses: List<AddressOutput>, selectAddressId: String)

    fun selectAddress(address: AddressOutput?)

    fun deleteAddress(address: AddressOutput)

    /**
     * Skipped rather than stored, so the new-address request is not repeated when a view attaches
     * again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun goToNewAddress(address: AddressOutput?)

}
