/*
 * One-shot events for profile setup; NavigateNext is the only case, and the view model posts it
 * when the continue flow ends.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.profileSetup

import com.mirevia.sushimarket.presentation.base.mvi.UiSideEffect

sealed class ProfileSetupSideEffect : UiSideEffect {
    data object NavigateNext : ProfileSetupSideEffect()
}
