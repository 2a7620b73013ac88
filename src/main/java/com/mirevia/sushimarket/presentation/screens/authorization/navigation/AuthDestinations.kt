/*
 * Route strings for the authorization flow, all built under one shared prefix, plus the
 * saved-state key used to send a retry flag back to an earlier screen.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.navigation

object AuthDestinations {

    private const val AUTH_BASE = "auth"

    const val AUTH_METHOD = "$AUTH_BASE/method"
    const val PHONE_INPUT = "$AUTH_BASE/phone"
    const val SMS_VERIFICATION_BASE = "$AUTH_BASE/sms"
    const val REGISTRATION = "$AUTH_BASE/registration"

    object Args {
        const val SHOULD_RETRY = "should_retry"
    }
}
