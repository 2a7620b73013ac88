package com.mirevia.sushimarket.presentation.screens.sbpBankList

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that records commands for SbpBankListPresenter's views.
 */
class `SbpBankListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SbpBankListView$$State`()
    }
}
