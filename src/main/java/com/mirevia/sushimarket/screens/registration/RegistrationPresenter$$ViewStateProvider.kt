/*
 * Hands Moxy a new RegistrationView$$State each time RegistrationPresenter's view state is
 * requested.
 */
package com.mirevia.sushimarket.screens.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RegistrationView$$State`()
}
