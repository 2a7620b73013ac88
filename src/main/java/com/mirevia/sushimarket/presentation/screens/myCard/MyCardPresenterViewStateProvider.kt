package com.mirevia.sushimarket.presentation.screens.myCard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that records commands for MyCardPresenter's views.
 */
class `MyCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyCardView$$State`()
    }
}
