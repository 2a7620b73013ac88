/*
 * Immutable UI state of the phone entry screen; its defaults give an empty, invalid, idle form
 * using Mask.getDefault().
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput

import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.presentation.base.mvi.UiState

data class PhoneInputState(
    val phone: String = "",
    val validPhone: Boolean = false,
    val loading: Boolean = false,
    val error: Boolean = false,
    val timerInSeconds: Int = 0,
    val masks: List<Mask> = emptyList(),
    val currentMask: Mask = Mask.getDefault(),
    val showCaptcha: Boolean = false,
) : UiState {
    /**
     * Recomputed on each read by plain concatenation, so code "+7" and phone "9001234567" give
     * "+79001234567".
     */
    val fullPhoneNumber
        get() = "${currentMask.code}$phone"
}
