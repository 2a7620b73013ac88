/*
 * One-off events for the phone input screen: NavigateNext carries the same three values as
 * SmsVerificationPageArgs, and ShowError carries message text.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput

import com.mirevia.sushimarket.presentation.base.mvi.UiSideEffect

sealed class PhoneInputSideEffect : UiSideEffect {
    data class NavigateNext(
        val phoneNumber: String,
        val authTokenTemp: String,
        val reSendAgainSeconds: Int,
    ) : PhoneInputSideEffect()

    data class ShowError(
        val message: String,
    ) : PhoneInputSideEffect()
}
