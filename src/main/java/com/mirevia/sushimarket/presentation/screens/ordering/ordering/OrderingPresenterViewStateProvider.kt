package com.mirevia.sushimarket.presentation.screens.ordering.ordering

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that records commands for OrderingPresenter's views.
 */
class `OrderingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderingView$$State`()
    }
}
