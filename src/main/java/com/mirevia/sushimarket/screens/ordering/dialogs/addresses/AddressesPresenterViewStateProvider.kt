/*
 * Gives Moxy a new AddressesView$$State as AddressesPresenter's view state, through which every
 * viewState call passes.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.addresses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressesView$$State`()
    }
}
