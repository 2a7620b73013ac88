/*
 * Supplies Moxy with a new PaymentMethodsView$$State on each request for this presenter's view
 * state.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentMethodsView$$State`()
    }
}
