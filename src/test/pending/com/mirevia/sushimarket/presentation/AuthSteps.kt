package com.mirevia.sushimarket.presentation

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.views.CaptchaView
import org.robolectric.shadows.ShadowAlertDialog

/** User steps of the sign-in and profile screens: the app's alert dialogs and the captcha page. */
object AuthSteps {

    fun dialogShown() = ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true

    fun dialogMessage(): String =
        ShadowAlertDialog.getLatestAlertDialog()!!.findViewById<TextView>(R.id.alert_dialog_message).text.toString()

    fun clickDialog(positive: Boolean) {
        ShadowAlertDialog.getLatestAlertDialog()!!
            .findViewById<View>(if (positive) R.id.alert_dialog_button_positive else R.id.alert_dialog_button_negative)
            .performClick()
    }

    /** What the captcha page does once solved: hands its token to the screen. */
    fun solveCaptcha(activity: Activity, phone: String) {
        activity.findViewById<CaptchaView>(R.id.captcha).onSuccess!!.invoke(phone, "captcha-token")
    }
}
