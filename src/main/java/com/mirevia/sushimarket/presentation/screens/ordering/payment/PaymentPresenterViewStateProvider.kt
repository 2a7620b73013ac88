package com.mirevia.sushimarket.presentation.screens.ordering.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that records commands for PaymentPresenter's views.
 */
class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentView$$State`()
    }
}
