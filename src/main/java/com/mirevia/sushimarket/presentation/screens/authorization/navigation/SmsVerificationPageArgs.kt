/*
 * Bundles the phone number, temporary token and resend delay for SMS verification.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.navigation

data class SmsVerificationPageArgs(
    val phoneNumber: String,
    val authTokenTemp: String,
    val reSendAgainSeconds: Int,
)
