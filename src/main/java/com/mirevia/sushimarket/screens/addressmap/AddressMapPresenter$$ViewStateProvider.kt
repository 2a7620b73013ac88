/*
 * Gives Moxy a new AddressMapView$$State each time AddressMapPresenter needs a view state.
 */
package com.mirevia.sushimarket.screens.addressmap

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AddressMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddressMapView$$State`()
}
