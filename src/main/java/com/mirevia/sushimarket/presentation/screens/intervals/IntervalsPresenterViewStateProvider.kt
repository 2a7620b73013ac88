/*
 * Supplies the presenter's view state, returning a new IntervalsView$$State on each call.
 */
package com.mirevia.sushimarket.presentation.screens.intervals

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IntervalsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IntervalsView$$State`()
    }
}
