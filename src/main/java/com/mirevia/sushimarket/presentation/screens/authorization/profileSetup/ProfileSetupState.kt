/*
 * Immutable screen state: the entered name, whether it is non-blank, and whether a profile update
 * request is in progress.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.profileSetup

import com.mirevia.sushimarket.presentation.base.mvi.UiState

data class ProfileSetupState(
    val name: String = "",
    val nameValid: Boolean = false,
    val loading: Boolean = false,
) : UiState
