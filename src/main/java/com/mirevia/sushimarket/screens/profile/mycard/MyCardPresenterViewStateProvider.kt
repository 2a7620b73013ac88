package com.mirevia.sushimarket.screens.profile.mycard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Creates a new view state for the presenter
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each presenter gets its own state, which records view commands for replay.
        return `MyCardView$$State`()
    }
}
