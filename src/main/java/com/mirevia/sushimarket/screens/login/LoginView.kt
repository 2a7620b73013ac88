/*
 * Lists the calls the login screen accepts. The interface-level AddToEndSingleStrategy covers the
 * state-like methods, so a recreated view gets the latest of each. The two navigation calls use
 * SkipStrategy and are not replayed.
 */
package com.mirevia.sushimarket.screens.login

import com.mirevia.sushimarket.core.schemas.Mask
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginView : MvpView {
    fun setPhoneCodeAdapter(masks: List<Mask>)
    fun showLoading(show: Boolean)
    fun showLoginError(message: Int)
    fun hideLoginError()
    fun showTimer(show: Boolean, second: Long)

    @StateStrategyType(SkipStrategy::class)
    fun loginConfirmation(phoneNumber: String)

    @StateStrategyType(SkipStrategy::class)
    fun openRegistration(phoneNumber: String)
}
