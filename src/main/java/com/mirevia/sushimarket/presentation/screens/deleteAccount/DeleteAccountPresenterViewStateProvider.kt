/*
 * Moxy calls this to get a fresh DeleteAccountView state for the presenter it manages.
 */
package com.mirevia.sushimarket.presentation.screens.deleteAccount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeleteAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeleteAccountView$$State`()
    }
}
