/*
 * A single data-less action object for the profile setup screen; the view model's onAction ignores
 * it.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.profileSetup

import com.mirevia.sushimarket.presentation.base.mvi.UiAction

object ProfileSetupAction : UiAction
