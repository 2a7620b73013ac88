/*
 * Gives Moxy a new OrderingView$$State each time a view state is requested for OrderingPresenter.
 */
package com.mirevia.sushimarket.screens.ordering

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderingView$$State`()
    }
}
