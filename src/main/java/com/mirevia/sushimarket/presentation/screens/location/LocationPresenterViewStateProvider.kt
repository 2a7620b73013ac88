/*
 * Gives Moxy a fresh LocationView$$State that sits between LocationPresenter and its views.
 */
package com.mirevia.sushimarket.presentation.screens.location

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LocationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LocationView$$State`()
    }

}
