/*
 * Holds the state of the auth method screen, which has no fields.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.authMethod

import com.mirevia.sushimarket.presentation.base.mvi.UiState

class AuthMethodState : UiState
