/*
 * Gives Moxy a new ProfileEditView$$State each time a ProfileEditPresenter needs one to record
 * view commands.
 */
package com.mirevia.sushimarket.presentation.screens.profileEdit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileEditView$$State`()
    }
}
