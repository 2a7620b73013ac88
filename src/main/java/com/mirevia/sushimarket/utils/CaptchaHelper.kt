/*
 * Connects a CaptchaView to caller callbacks. A solved captcha forwards the caption and callback
 * data, and any hiding of the view is reported as a failure. load starts a captcha for a phone
 * number.
 */
package com.mirevia.sushimarket.utils

import android.view.View
import androidx.activity.ComponentActivity
import com.mirevia.sushimarket.views.CaptchaView

class CaptchaHelper(
    val activity: ComponentActivity,
    val captchaView: CaptchaView,
    val onSuccess: (caption: String, callbackData: String) -> Unit,
    val onFailure: () -> Unit
) {

    init {
        captchaView.onSuccess = onSuccess
        captchaView.onVisibilityChanged = { if (!it) onFailure() }
    }

    fun load(phoneNumber: String) {
        captchaView.load(phoneNumber)
    }

    /**
     * Returns true only when a visible view was closed. That close also fires onFailure through
     * the visibility hook set in init.
     */
    fun hide(): Boolean {
        if (captchaView.visibility == View.VISIBLE) {
            captchaView.changeVisibility(false)
            return true
        }

        return false
    }
}
