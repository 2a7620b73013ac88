/*
 * Supplies LoginPresenter's Moxy view state: each call returns a new LoginView command recorder.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginView$$State`()
    }
}
