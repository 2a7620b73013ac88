package com.mirevia.sushimarket.presentation.screens.repeatOrder

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name
class `RepeatOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RepeatOrderView$$State`()
    }
}
