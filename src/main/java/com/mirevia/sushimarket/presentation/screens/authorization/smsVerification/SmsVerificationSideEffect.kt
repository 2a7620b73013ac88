/*
 * One-off UiSideEffect events: show an error message, navigate forward with a new-user flag, or
 * navigate back to retry.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.smsVerification

import com.mirevia.sushimarket.presentation.base.mvi.UiSideEffect

sealed class SmsVerificationSideEffect : UiSideEffect {
    data class ShowError(val message: String) : SmsVerificationSideEffect()
    data class NavigateNext(val isNewUser: Boolean) : SmsVerificationSideEffect()
    data object NavigateBackForRetry : SmsVerificationSideEffect()

}
