/*
 * Implemented by the dialog. Under AddToEndSingleStrategy, the state keeps only the latest call of
 * each method and replays it to a view that attaches.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.addresses

import com.mirevia.sushimarket.managers.addresses.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AddressesView : MvpView {
    fun showAddresses(addresses: List<Address>, selectedAddress: Address? = null)
    fun showLoading(show: Boolean)
}
