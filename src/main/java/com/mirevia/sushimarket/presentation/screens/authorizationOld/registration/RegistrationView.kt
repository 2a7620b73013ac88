/*
 * Lists the calls the presenter makes on the registration screen. The class-level
 * AddToEndSingleStrategy applies to all five methods.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.registration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RegistrationView : MvpView {
    fun showLoading(show: Boolean)
    fun showError(message: String)
    fun setEnabledRegister(enabled: Boolean)
    fun openConfirmation(phoneNumber: String)
    fun showCaptcha(phoneNumber: String)
}
