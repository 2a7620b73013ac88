/*
 * Defines the SMS verification route: a query-style template that registers the destination, its
 * typed arguments, and a builder that fills the same keys with real values.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

object SmsVerificationDestination {

    object Args {
        const val PHONE_NUMBER = "phoneNumber"
        const val AUTH_TOKEN_TEMP = "authTokenTemp"
        const val RE_SEND_AGAIN_SECONDS = "reSendAgainSeconds"
    }

    /**
     * A new list is built on each access. The Int type lets the resend delay be parsed from the
     * query text.
     */
    val argumentList: List<NamedNavArgument>
        get() = mutableListOf(
            navArgument(Args.PHONE_NUMBER) { type = NavType.StringType },
            navArgument(Args.AUTH_TOKEN_TEMP) { type = NavType.StringType },
            navArgument(Args.RE_SEND_AGAIN_SECONDS) { type = NavType.IntType }
        )

    const val ROUTE = "${AuthDestinations.SMS_VERIFICATION_BASE}?${Args.PHONE_NUMBER}={${Args.PHONE_NUMBER}}&${Args.AUTH_TOKEN_TEMP}={${Args.AUTH_TOKEN_TEMP}}&${Args.RE_SEND_AGAIN_SECONDS}={${Args.RE_SEND_AGAIN_SECONDS}}"

    /**
     * For example, route("123", "t", 60) gives
     * auth/sms?phoneNumber=123&authTokenTemp=t&reSendAgainSeconds=60, which matches ROUTE's
     * placeholders.
     */
    fun route(phoneNumber: String, authTokenTemp: String, reSendAgainSeconds: Int): String {
        return "${AuthDestinations.SMS_VERIFICATION_BASE}?${Args.PHONE_NUMBER}=$phoneNumber&${Args.AUTH_TOKEN_TEMP}=$authTokenTemp&${Args.RE_SEND_AGAIN_SECONDS}=$reSendAgainSeconds"
    }
}
