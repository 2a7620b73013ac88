/*
 * Runs the one-time-code step of sign-in and sign-up. The user types the code, or the SMS listener
 * fills it in, and the full code goes to the confirmation presenter. Two Moxy presenters share the
 * screen. The confirmation presenter holds the phone number and the registration and
 * return-to-cart flags taken from the launch extras. The login presenter resends the code, tracks
 * whether it came by call and asks for a captcha. onCreate hands the extras to the confirmation
 * presenter before wiring the listeners that read its phone number.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.poovam.pinedittextfield.PinField
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.databinding.ActivityConfirmationBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.presentation.screens.authorizationOld.finishRegistration.FinishRegistrationActivity
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginPresenter
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginView
import com.mirevia.sushimarket.presentation.screens.authorizationOld.registration.RegistrationActivity
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.utils.CaptchaHelper
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.SmsRetrieverHelper
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter

class ConfirmationActivity :
    BaseBindingActivity<ActivityConfirmationBinding>(ActivityConfirmationBinding::inflate),
    ConfirmationView, LoginView {

    companion object {
        const val REGISTRATION = "registration"
    }

    /**
     * Kept so onDestroy can dismiss an open error dialog. Each showDialog call replaces the
     * reference.
     */
    private var alertDialog: AlertDialog? = null

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.AUTH_OTP

    @InjectPresenter
    lateinit var confirmPresenter: ConfirmationPresenter

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter

    /**
     * No locking is needed because it is only touched from lifecycle callbacks on the main thread.
     * A retrieved code is written into the pin field as if the user had typed it.
     */
    private val smsRetriever by lazy(LazyThreadSafetyMode.NONE) {
        SmsRetrieverHelper(this) { code -> requireBinding().codeInput.setText(code) }
    }
    /**
     * A solved captcha retries login with its token, and a failure is reported to the login
     * presenter. Because it is lazy, the binding is read only after onCreate has set it up.
     */
    private val captchaHelper by lazy(LazyThreadSafetyMode.NONE) {
        CaptchaHelper(this, requireBinding().captcha,
            { phoneNumber, token ->
                loginPresenter.login(phoneNumber, token)
            }, { loginPresenter.capchaFailure() })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A visible captcha consumes the back press first
                if (captchaHelper.hide()) return
                // With no captcha showing, back simply closes the screen.
                finish()
            }
        })

        // Sends the toolbar arrow through the dispatcher, so it gets the same captcha handling as
        // the system back gesture.
        requireBinding().topBar.setOnBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Extras may be null, and the presenter receives them as they are.
        confirmPresenter.setData(intent?.extras)

        // Paired with unregister in onDestroy, so the listener lives only as long as the activity.
        smsRetriever.register()

        // Clears the by-call flag before showTimer or the resend button reads it.
        loginPresenter.resetConfirmedByCall()
        // Resend always switches to SMS mode, clears any partial code, refreshes the text and logs
        // in again without a captcha token.
        requireBinding().sendSms.setOnClickListener {
            loginPresenter.setConfirmedByCall(false)
            requireBinding().codeInput.setText("")
            showDescription(false)
            loginPresenter.login(confirmPresenter.phoneNumber, null)
        }
        // Fires once every pin cell is filled, and the whole code is submitted.
        requireBinding().codeInput.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                confirmPresenter.confirm(enteredText)
                return true
            }
        })
        requireBinding().codeInput.requestFocus()
    }

    override fun onDestroy() {

        smsRetriever.unregister()
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    /**
     * All four input flags are switched together, so the code cannot be edited or focused while a
     * request runs. Resend is blocked at the same time.
     */
    override fun showLoading(show: Boolean) {

        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE

        requireBinding().sendSms.isEnabled = !show

        requireBinding().codeInput.isFocusable = !show
        requireBinding().codeInput.isClickable = !show
        requireBinding().codeInput.isEnabled = !show
        requireBinding().codeInput.isFocusableInTouchMode = !show
    }

    /**
     * For a login by SMS, the text is the welcome-back string, a space, then the SMS header
     * formatted with the phone number. For a registration by call, it is only the call header.
     */
    override fun showDescription(isConfirmedByCall: Boolean) {

        requireBinding().description.text = buildString {
            if (!confirmPresenter.isRegistration) {
                append(getString(R.string.welcom_back))
                append(" ")
            }

            if (isConfirmedByCall) {
                append(getString(R.string.activity_conformation_call_header))
            } else {
                append(
                    getString(
                        R.string.activity_conformation_header,
                        confirmPresenter.phoneNumber
                    )
                )
            }
        }
    }

    /**
     * Clears the wrong code first, so the next attempt starts from an empty field.
     */
    override fun showConfirmationError(message: String) {
        requireBinding().codeInput.setText("")
        showDialog(message, DialogButtonClick { hideDialog() })
    }

    /**
     * Passes the return-to-cart flag on so the flow can resume there. Calling finish removes this
     * screen from the back stack.
     */
    override fun finishRegistration() {
        startActivity(
            Intent(
                this,
                FinishRegistrationActivity::class.java
            ).putExtra(
                "return_to_cart",
                confirmPresenter.isReturnToCart
            )
        )
        finish()
    }

    /**
     * Left empty because this screen never opens the menu.
     */
    override fun goToMenu() {}

    /**
     * Login ends in the cart when the user came from it, and in the profile otherwise.
     */
    override fun finishLogin() {
        val returnToCart = confirmPresenter.isReturnToCart
        startActivity(
            Intent(
                this,
                if (returnToCart) CartActivity::class.java else ProfileActivity::class.java
            )
        )
        finish()
    }

    /**
     * There are four labels. For example, with show=true, SMS mode and second=30, the label is
     * resend_code_timer formatted with 30. Once show=false in SMS mode, it becomes repeat_sms. The
     * button stays disabled while the countdown shows.
     */
    override fun showTimer(show: Boolean, second: Long) {
        requireBinding().sendSms.isEnabled = !show
        requireBinding().sendSms.text = if (show) {
            if (loginPresenter.isConfirmedByCall()) {
                getString(R.string.send_code_timer, second)
            } else {
                getString(R.string.resend_code_timer, second)
            }
        } else {
            if (loginPresenter.isConfirmedByCall()) {
                getString(R.string.send_me_sms)
            } else {
                getString(R.string.repeat_sms)
            }
        }
    }

    override fun showSnackbarError(message: String) {
        Snackbars.get(requireBinding().root, message).show()
    }

    /**
     * The user is already on this screen, so a successful resend only restarts the countdown.
     */
    override fun openConfirmation(phoneNumber: String) {
        confirmPresenter.startTimer()
    }

    /**
     * Uses the stored phone number rather than the argument, then closes this screen.
     */
    override fun openRegistration(phoneNumber: String) {
        startActivity(
            Intent(this, RegistrationActivity::class.java).putExtra(
                "user_number",
                confirmPresenter.phoneNumber
            )
        )
        finish()
    }

    override fun setPhoneCodeAdapter(masks: List<Mask>) {}

    /**
     * A solved or failed captcha comes back through the callbacks set on captchaHelper.
     */
    override fun showCaptcha(phoneNumber: String) {
        captchaHelper.load(phoneNumber)
    }

    private fun showDialog(
        message: String,
        positiveButtonsClick: DialogButtonClick
    ) {
        alertDialog = AlertDialogFactory.show(
            context = this,
            title = getString(R.string.attention),
            message = message,
            positiveButton = DialogButton.Positive(
                name = getString(R.string.button_ok),
                action = positiveButtonsClick
            )

        )
    }

    /**
     * Runs as the OK action. It puts focus back on the pin field and opens the keyboard for
     * another try.
     */
    private fun hideDialog() {
        requireBinding().codeInput.requestFocus()
        KeyboardHelper.showKeyboard(this@ConfirmationActivity)
    }
}
