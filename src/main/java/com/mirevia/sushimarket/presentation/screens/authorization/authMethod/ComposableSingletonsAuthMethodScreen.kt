package com.mirevia.sushimarket.presentation.screens.authorization.authMethod

import androidx.compose.runtime.Composable

// Preview content: the auth method screen with no-op callbacks.
internal val authMethodScreenLambda: @Composable () -> Unit = {
    AuthMethodScreen({}, {})
}
