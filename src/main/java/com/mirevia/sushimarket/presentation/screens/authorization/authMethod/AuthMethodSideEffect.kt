/*
 * One-off effects of the auth method screen: move to the next step, or show an error message.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.authMethod

import com.mirevia.sushimarket.presentation.base.mvi.UiSideEffect

sealed class AuthMethodSideEffect : UiSideEffect {
    data object NavigateNext : AuthMethodSideEffect()
    data class ShowError(val message: String) : AuthMethodSideEffect()
}
