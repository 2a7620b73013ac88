/*
 * Supplies Moxy with a new AddressView$$State as the view state for AddressPresenter.
 */
package com.mirevia.sushimarket.presentation.screens.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddressView$$State`()
}
