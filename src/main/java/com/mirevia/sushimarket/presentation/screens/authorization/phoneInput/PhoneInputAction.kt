/*
 * Declares the phone input screen's only UiAction, a singleton with no data.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput

import com.mirevia.sushimarket.presentation.base.mvi.UiAction

object PhoneInputAction : UiAction
