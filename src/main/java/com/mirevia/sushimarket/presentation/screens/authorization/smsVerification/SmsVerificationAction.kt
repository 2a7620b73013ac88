/*
 * A single UiAction singleton that carries no data or variants.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.smsVerification

import com.mirevia.sushimarket.presentation.base.mvi.UiAction

object SmsVerificationAction : UiAction
