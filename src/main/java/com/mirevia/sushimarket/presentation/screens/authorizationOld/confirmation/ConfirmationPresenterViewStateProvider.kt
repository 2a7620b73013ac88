/*
 * Supplies a new ConfirmationView$$State as the Moxy view state used for ConfirmationPresenter and
 * its view.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ConfirmationView$$State`()
    }
}
