/*
 * Declares the single action type for the auth method screen; it has no payload.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.authMethod

import com.mirevia.sushimarket.presentation.base.mvi.UiAction

object AuthMethodAction : UiAction
