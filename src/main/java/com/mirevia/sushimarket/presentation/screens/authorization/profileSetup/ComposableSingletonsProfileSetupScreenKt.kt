package com.mirevia.sushimarket.presentation.screens.authorization.profileSetup

import androidx.compose.runtime.Composable

/**
 * Shows the profile setup screen with a no-op navigation callback.
 */
internal val profileSetupScreenContent: @Composable () -> Unit = {
    ProfileSetupScreen({})
}
