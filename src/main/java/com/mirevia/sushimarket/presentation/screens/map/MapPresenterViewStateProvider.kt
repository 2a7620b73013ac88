package com.mirevia.sushimarket.presentation.screens.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name
class `MapPresenter$$ViewStateProvider`: ViewStateProvider() {

    /**
     * Each call returns a new state object, so presenters never share a command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `MapView$$State`()
    }
}
