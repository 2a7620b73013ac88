/*
 * Immutable UiState snapshot holding the entered code, loading and input-error flags, two second
 * counters, button enablement, phone number and a temporary token.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.smsVerification

import com.mirevia.sushimarket.presentation.base.mvi.UiState

data class SmsVerificationState(
    val code: String = "",
    val loading: Boolean = false,
    val otpInputError: Boolean = false,
    val timerInSeconds: Int = 0,
    val isButtonEnabled: Boolean = false,
    val phoneNumber: String = "",
    val authTokenTemp: String = "",
    val reSendAgainSeconds: Int = 0,
) : UiState
