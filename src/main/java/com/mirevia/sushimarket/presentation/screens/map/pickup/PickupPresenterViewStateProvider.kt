/*
 * Gives Moxy a new PickupView$$State each time the presenter asks for its view state.
 */
package com.mirevia.sushimarket.presentation.screens.map.pickup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PickupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PickupView$$State`()
    }
}
