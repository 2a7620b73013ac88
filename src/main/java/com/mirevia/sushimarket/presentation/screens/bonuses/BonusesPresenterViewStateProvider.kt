/*
 * Gives Moxy a new BonusesView$$State to record and replay the presenter's view commands.
 */
package com.mirevia.sushimarket.presentation.screens.bonuses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusesPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BonusesView$$State`()
    }
}
