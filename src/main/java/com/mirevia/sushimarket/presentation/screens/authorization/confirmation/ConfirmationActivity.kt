/*
 * Screen where the user enters the code that confirms a phone number. ConfirmationPresenter checks
 * the code, and LoginPresenter requests a new one, by SMS or, after a captcha, again. onCreate
 * passes the launch extras to confirmPresenter, registers the SMS listener and wires the resend
 * button and pin field. The presenters then call back through the view methods to toggle loading,
 * run the resend countdown, show error dialogs, ask for a captcha, or leave for registration,
 * menu, cart or profile. The SMS listener registered in onCreate is unregistered in onDestroy.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.confirmation

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.poovam.pinedittextfield.PinField
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.databinding.ActivityConfirmationBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.presentation.screens.authorization.finishRegistration.FinishRegistrationActivity
import com.mirevia.sushimarket.presentation.screens.authorization.login.LoginPresenter
import com.mirevia.sushimarket.presentation.screens.authorization.login.LoginView
import com.mirevia.sushimarket.presentation.screens.authorizationOld.registration.RegistrationActivity
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.utils.CaptchaHelper
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.SmsRetrieverHelper
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.yandex.metrica.YandexMetrica
import androidx.activity.OnBackPressedCallback
import kotlin.LazyThreadSafetyMode
import moxy.presenter.InjectPresenter

class ConfirmationActivity : BaseBindingActivity<ActivityConfirmationBinding>(ActivityConfirmationBinding::inflate), ConfirmationView, LoginView {

    override val analyticsScreen: AnalyticsScreen? = null

    @InjectPresenter
    lateinit var confirmPresenter: ConfirmationPresenter

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter

    /**
     * Holds only the most recently shown dialog, so hideDialog can cancel only that one.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Created on first access in onCreate, and it writes each code it receives straight into the
     * pin field.
     */
    private val smsRetriever: SmsRetrieverHelper by lazy(LazyThreadSafetyMode.NONE) {
        SmsRetrieverHelper(this@ConfirmationActivity) {
            requireBinding().codeInput.setText(it)
        }
    }

    /**
     * On success it repeats the login request with the number and captcha token; on failure it
     * tells the login presenter.
     */
    private val captchaHelper: CaptchaHelper by lazy(LazyThreadSafetyMode.NONE) {
        CaptchaHelper(this@ConfirmationActivity, requireBinding().captcha, {number, token ->
            loginPresenter.login(number, token)
        }, {
            loginPresenter.capchaFailure()
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenConfirmationScreen.identifier)
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A shown captcha is closed first instead of leaving the screen
                if (captchaHelper.hide()) return
                finish()
            }
        })
        UiUtils.actionBar(supportActionBar, R.string.activity_conformation_title, R.drawable.ic_arrow_left)
        // The extras reach the presenter before any wiring, because the resend click and
        // showDescription later read confirmPresenter.phoneNumber and isRegistration.
        confirmPresenter.setData(intent?.extras)
        smsRetriever.register()
        loginPresenter.resetConfirmedByCall()
        // Resend always goes back to SMS mode: it clears call mode and the entered code, shows the
        // SMS description, then requests a new code with no captcha token.
        requireBinding().sendSms.setOnClickListener {
            loginPresenter.isConfirmedByCall = false
            requireBinding().codeInput.setText("")
            showDescription(false)
            loginPresenter.login(confirmPresenter.phoneNumber, null)
        }
        requireBinding().codeInput.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                confirmPresenter.confirm(enteredText)
                return true
            }
        }
        requireBinding().codeInput.requestFocus()
    }

    override fun onDestroy() {
        smsRetriever.unregister()
        super.onDestroy()
    }

    /**
     * Disables both the resend button and the pin field while a request runs, so neither a second
     * request nor another code can be sent.
     */
    override fun showLoading(show: Boolean) {
        requireBinding().run {
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
            sendSms.isEnabled = !show
            codeInput.isFocusable = !show
            codeInput.isClickable = !show
            codeInput.isEnabled = !show
            codeInput.isFocusableInTouchMode = !show
        }
    }

    /**
     * For a returning user in SMS mode, the text is the welcome-back string, a space, then the
     * header formatted with the phone number. For a registration, the welcome part is left out.
     */
    override fun showDescription(isConfirmedByCall: Boolean) {
        requireBinding().description.text = StringBuilder().apply {
            if (!confirmPresenter.isRegistration) {
                append(getString(R.string.welcom_back))
                append(" ")
            }
            if (isConfirmedByCall) {
                append(getString(R.string.activity_conformation_call_header))
            } else {
                append(getString(R.string.activity_conformation_header, confirmPresenter.phoneNumber))
            }
        }.toString()
    }

    /**
     * The entered code is cleared first, so the next full entry triggers confirm again. OK hides
     * the dialog through the presenter and puts focus back on the pin field.
     */
    override fun showConfirmationError(message: String) {
        requireBinding().codeInput.setText("")
        showDialog(message) {
            confirmPresenter.hideErrorDialog()
            requireBinding().codeInput.requestFocus()
        }
    }

    override fun hideConfirmationError() {
        hideDialog()
    }

    /**
     * Passes both flags on so the next screen can decide where to go after registration, then
     * closes this screen.
     */
    override fun finishRegistration() {
        Intent(this@ConfirmationActivity, FinishRegistrationActivity::class.java)
            .apply {
                putExtra("first_run", confirmPresenter.isFirstRun)
                putExtra("return_to_cart", confirmPresenter.isReturnToCart)
            }
            .also(this::startActivity)
        finish()
    }

    /**
     * firstRun takes priority over returnToCart. With both true the menu opens, with only
     * returnToCart true the cart opens, and with both false the profile opens.
     */
    override fun finishLogin() {
        val firstRun = confirmPresenter.isFirstRun
        val returnToCart = confirmPresenter.isReturnToCart
        val intent = if (firstRun) {
            Intent(this@ConfirmationActivity, MenuActivity::class.java)
        } else
            if (returnToCart) {
                Intent(this@ConfirmationActivity, CartActivity::class.java)
            } else {
                Intent(this@ConfirmationActivity, ProfileActivity::class.java)
            }
        startActivity(intent)
        finish()
    }

    /**
     * While counting down, the button is disabled and shows the seconds left, for example "resend
     * in 30" in SMS mode. Call mode uses the send-code wording instead.
     */
    override fun showTimer(show: Boolean, second: Long) {
        requireBinding().sendSms.isEnabled = !show
        requireBinding().sendSms.text = if (show) {
            if (loginPresenter.isConfirmedByCall) getString(R.string.send_code_timer, second) else getString(R.string.resend_code_timer, second)
        } else {
            if (loginPresenter.isConfirmedByCall) getString(R.string.send_me_sms) else getString(R.string.repeat_sms)
        }
    }

    override fun showLoginError(message: String) {
        showDialog(message) {
            loginPresenter.hideErrorDialog()
        }
    }

    override fun hideLoginError() {
        hideDialog()
    }

    /**
     * A successful login request here means a new code was sent, so the screen stays open and only
     * the countdown restarts.
     */
    override fun openConfirmation(phoneNumber: String) {
        confirmPresenter.startTimer()
    }

    /**
     * Forwards the number from confirmPresenter rather than the argument, together with the
     * first-run flag.
     */
    override fun openRegistration(phoneNumber: String) {
        startActivity(Intent(this, RegistrationActivity::class.java).apply {
            putExtra("first_run", confirmPresenter.isFirstRun)
            putExtra("user_number", confirmPresenter.phoneNumber)
        })
        finish()
    }

    override fun setPhoneCodeAdapter(masks: List<Mask>) {}

    override fun showCaptcha(phoneNumber: String) {
        captchaHelper.load(phoneNumber)
    }

    /**
     * Stores the dialog so hideDialog can cancel it later; the dialog has a single OK button and
     * no negative button.
     */
    private fun showDialog(message: String, positiveButtonsClick:AlertDialogFactory.DialogPositiveButtonsClick) {
        alertDialog = AlertDialogFactory.show(this,
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            positiveButtonsClick, null)
    }

    /**
     * Cancels the dialog only if it is still showing, then returns focus and the keyboard to the
     * pin field so the user can type again.
     */
    private fun hideDialog() {
        alertDialog?.run {
            if (isShowing) cancel()
        }
        requireBinding().codeInput.requestFocus()
        KeyboardHelper.showKeyboard(this@ConfirmationActivity)
    }

    companion object {
        const val REGISTRATION = "registration"
    }
}
