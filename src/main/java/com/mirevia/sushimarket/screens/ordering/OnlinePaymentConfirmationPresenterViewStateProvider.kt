/*
 * Gives Moxy a new OnlinePaymentConfirmationView$$State instance each time a view state is
 * requested for this presenter.
 */
package com.mirevia.sushimarket.screens.ordering

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnlinePaymentConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        return `OnlinePaymentConfirmationView$$State`()
    }
}
