/*
 * The calls AddressMapPresenter makes on the map screen. showAddress and showLoading are replayed
 * to a newly attached view; errors and a successful save are not.
 */
package com.mirevia.sushimarket.screens.addressmap

import com.mirevia.sushimarket.managers.addresses.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AddressMapView : MvpView {
    fun showAddress(address: Address?)

    fun showLoading(show: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showError(messageId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun saveSuccessful()
}
