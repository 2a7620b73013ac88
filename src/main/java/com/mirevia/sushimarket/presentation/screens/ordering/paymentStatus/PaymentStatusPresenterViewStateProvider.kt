package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that records commands for PaymentStatusPresenter's views.
 */
class `PaymentStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentStatusView$$State`()
    }
}
