package com.mirevia.sushimarket.presentation.screens.authorization.smsVerification

import androidx.compose.runtime.Composable

// Preview content: the screen with a sample phone number and no-op callbacks
internal val smsVerificationScreenLambda: @Composable () -> Unit =
    SmsVerificationScreenPreview@ {
        // Arguments are positional, so reordering SmsVerificationScreen's parameters silently
        // changes what this preview shows.
        SmsVerificationScreen(
            "+7 900 800 70 60",
            "",
            0,
            {},
            {}
        )
    }
