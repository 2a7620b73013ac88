/*
 * Gives Moxy a new CardPaymentView state object that holds the view commands of
 * CardPaymentPresenter.
 */
package com.mirevia.sushimarket.screens.ordering

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CardPaymentView$$State`()
    }
}
