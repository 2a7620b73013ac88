package com.mirevia.sushimarket.presentation.screens.paymentMethods

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that records commands for PaymentMethodsPresenter's views.
 */
class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentMethodsView$$State`()
    }
}
