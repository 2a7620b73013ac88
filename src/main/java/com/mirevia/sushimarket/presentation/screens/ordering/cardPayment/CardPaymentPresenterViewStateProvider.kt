package com.mirevia.sushimarket.presentation.screens.ordering.cardPayment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that records commands for CardPaymentPresenter's views.
 */
class `CardPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CardPaymentView$$State`()
    }
}
