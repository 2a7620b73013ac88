/*
 * Lists the calls the login presenter makes on its screen. Each call's latest version is kept and
 * replayed to a view that attaches later, except openConfirmation, which is never kept.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.login

import com.mirevia.sushimarket.core.schemas.Mask
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginView : MvpView {
    fun setPhoneCodeAdapter(masks: List<Mask>)
    fun showLoading(show: Boolean)
    fun showLoginError(message: String)
    fun hideLoginError()
    fun showTimer(show: Boolean, second: Long)

    /**
     * Because this command is skipped, a recreated screen does not open confirmation a second
     * time.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openConfirmation(phoneNumber: String)
    fun openRegistration(phoneNumber: String)
    fun showCaptcha(phoneNumber: String)
}
