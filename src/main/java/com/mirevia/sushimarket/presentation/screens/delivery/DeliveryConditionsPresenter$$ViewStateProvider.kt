/*
 * Supplies Moxy with a new DeliveryConditionsView$$State, which carries the presenter's viewState
 * calls to attached views.
 */
package com.mirevia.sushimarket.presentation.screens.delivery

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeliveryConditionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeliveryConditionsView$$State`()
    }

}
