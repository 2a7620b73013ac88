/*
 * Gives Moxy a new ProfileView$$State each time a ProfilePresenter needs one to record view
 * commands.
 */
package com.mirevia.sushimarket.presentation.screens.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`()
    }
}
