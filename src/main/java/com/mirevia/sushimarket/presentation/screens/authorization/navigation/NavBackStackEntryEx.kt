/*
 * Rebuilds SmsVerificationPageArgs from a back-stack entry's arguments and falls back to empty
 * strings and zero when values are missing.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.navigation

import androidx.navigation.NavBackStackEntry

val NavBackStackEntry.smsVerificationArgs: SmsVerificationPageArgs
    get() {
        return SmsVerificationPageArgs(
            phoneNumber = arguments?.getString(SmsVerificationDestination.Args.PHONE_NUMBER).orEmpty(),
            authTokenTemp = arguments?.getString(SmsVerificationDestination.Args.AUTH_TOKEN_TEMP).orEmpty(),
            reSendAgainSeconds = arguments?.getInt(SmsVerificationDestination.Args.RE_SEND_AGAIN_SECONDS) ?: 0
        )
    }
