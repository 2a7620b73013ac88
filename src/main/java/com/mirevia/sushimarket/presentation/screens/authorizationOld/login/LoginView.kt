/*
 * Declares the commands a login presenter sends to its screen. Under the class-level
 * AddToEndSingle, the latest call of each method is replayed to a reattached view. Methods marked
 * @Skip reach only a view attached at that moment.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.Mask
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface LoginView : MvpView {
    fun setPhoneCodeAdapter(masks: List<Mask>)
    fun showLoading(show: Boolean)
    @Skip
    fun showSnackbarError(message: String)
    fun showTimer(show: Boolean, second: Long)
    @Skip
    fun openConfirmation(phoneNumber: String)
    fun openRegistration(phoneNumber: String)
    fun goToMenu()
    fun showCaptcha(phoneNumber: String)
}
