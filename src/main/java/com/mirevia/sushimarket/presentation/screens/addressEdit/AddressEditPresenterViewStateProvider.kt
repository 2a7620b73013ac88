/*
 * Gives Moxy a new AddressEditView$$State each time an AddressEditPresenter needs its view state.
 */
package com.mirevia.sushimarket.presentation.screens.addressEdit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressEditView$$State`()
    }
}
