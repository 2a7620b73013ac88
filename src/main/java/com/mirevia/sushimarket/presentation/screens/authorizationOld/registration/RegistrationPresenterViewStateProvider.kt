/*
 * Gives Moxy a new RegistrationView state object for RegistrationPresenter each time it asks for
 * one.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegistrationView$$State`()
    }
}
