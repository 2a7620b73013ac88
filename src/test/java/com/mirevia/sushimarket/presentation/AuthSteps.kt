package com.mirevia.sushimarket.presentation

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.schemas.requests.ConfirmAuthRequest
import com.mirevia.sushimarket.core.schemas.requests.RegisterRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import com.mirevia.sushimarket.views.CaptchaView
import org.robolectric.shadows.ShadowAlertDialog

/** User steps of the sign-in and profile screens: the app's alert dialogs and the captcha page. */
object AuthSteps {

    /** A user registered with name, gender and birthday and signed in, session and profile kept as after confirmation. */
    fun signUp(phone: String, name: String = "Anna") = runBlocking {
        StandIn.api.register(RegisterRequest().apply {
            this.phone = phone
            this.name = name
            gender = ClientGender.FEMALE
            birthday = "1990-05-17"
        })
        val confirmed = StandIn.api.confirmAuth(ConfirmAuthRequest(phone, BackendStub.lastCode(phone), null), true)
        val result = (confirmed as NetworkResult.Success).data
        StandIn.settings.updateSession(result.session)
        StandIn.settings.updateProfile(result.profile)
    }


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
