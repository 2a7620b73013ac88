/*
 * Hands Moxy a new DeleteAccountView$$State each time it asks, to queue the presenter's view
 * commands.
 */
package com.mirevia.sushimarket.screens.deleteaccount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeleteAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeleteAccountView$$State`()
    }
}
