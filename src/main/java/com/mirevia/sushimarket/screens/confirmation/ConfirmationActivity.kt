/*
 * Screen where the user types the code sent to their phone, driven by two presenters.
 * ConfirmationPresenter takes the phone and flags from the intent extras and checks the entered
 * code, while LoginPresenter asks for a new code by SMS. The activity implements both views, so
 * callbacks from either presenter update the same widgets and share one error dialog. A successful
 * check ends in finishRegistration, finishLogin or openRegistration, each of which starts the next
 * screen and closes this one.
 */
package com.mirevia.sushimarket.screens.confirmation

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.poovam.pinedittextfield.PinField
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.databinding.ActivityConfirmationBinding
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.confirmation.ConfirmationPresenter
import com.mirevia.sushimarket.screens.confirmation.ConfirmationView
import com.mirevia.sushimarket.screens.finishregistration.FinishRegistrationActivity
import com.mirevia.sushimarket.screens.login.LoginPresenter
import com.mirevia.sushimarket.screens.login.LoginView
import com.mirevia.sushimarket.screens.registration.RegistrationActivity
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.yandex.metrica.YandexMetrica
import moxy.presenter.InjectPresenter

class ConfirmationActivity : BaseBindingActivity<ActivityConfirmationBinding>(ActivityConfirmationBinding::inflate), ConfirmationView, LoginView {

    companion object {
        const val REGISTRATION = "registration"
    }

    /**
     * Holds whichever error dialog was shown last, from either presenter; it is dismissed in
     * onDestroy so the window is not left attached to a destroyed activity.
     */
    private var alertDialog: AlertDialog? = null

    @InjectPresenter
    lateinit var confirmPresenter: ConfirmationPresenter

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenConfirmationScreen.getName())
        super.onCreate(savedInstanceState)
        UiUtils.actionBar(supportActionBar, R.string.activity_conformation_title, R.drawable.ic_arrow_left)

        // setData has to run before anything reads confirmPresenter.phone or its flags;
        // resetConfirmedByCall clears call mode so the screen starts in a known state.
        confirmPresenter.setData(intent?.extras);
        loginPresenter.resetConfirmedByCall()

        // Resending switches to SMS mode, clears any partly typed code, redraws the SMS
        // description and requests a code again for the same phone; a successful request comes
        // back through loginConfirmation, which restarts the timer.
        requireBinding().sendSms.setOnClickListener {
            loginPresenter.isConfirmedByCall = false
            requireBinding().codeInput.setText("")
            showDescription(false)
            loginPresenter.login(confirmPresenter.phone)
        }

        // Fires once every cell of the pin field is filled, so confirm always gets a full-length
        // code.
        requireBinding().codeInput.setOnTextCompleteListener(object: PinField.OnTextCompleteListener{
            override fun onTextComplete(enteredText: String): Boolean {
                confirmPresenter.confirm(enteredText)
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        requireBinding().codeInput.requestFocus()
    }

    override fun onDestroy() {
        alertDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Every input is locked while a request runs, so the user cannot start a second confirm or
     * resend meanwhile.
     */
    override fun showLoading(show: Boolean) = with(requireBinding()) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        sendSms.isEnabled = !show
        codeInput.isFocusable = !show
        codeInput.isClickable = !show
        codeInput.isEnabled = !show
        codeInput.isFocusableInTouchMode = !show
    }

    /**
     * Login adds the welcome-back prefix and registration leaves it out; then either the call
     * header or the SMS header with the phone follows, so a login by SMS reads "welcome back "
     * plus the SMS header.
     */
    override fun showDescription(isConfirmedByCall: Boolean) {
        requireBinding().description.text = StringBuilder().apply {
            if(!confirmPresenter.isRegistration) {
                append(getString(R.string.welcom_back))
                append(" ")
            }

            if(isConfirmedByCall)
                append(getString(R.string.activity_conformation_call_header))
            else
                append(getString(R.string.activity_conformation_header, confirmPresenter.phone))

        }.toString()
    }

    /**
     * Clears the wrong code, and after OK returns focus so the user can type again at once.
     */
    override fun showConfirmationError(message: Int) {
        requireBinding().codeInput.setText("")

        showDialog(message) {
            confirmPresenter.hideErrorDialog()
            requireBinding().codeInput.requestFocus()
        }
    }

    /**
     * Unlike a confirmation error, the entered code is kept and focus is not requested.
     */
    override fun showSetDeviceError(message: Int) {
        showDialog(message) {
            confirmPresenter.hideErrorDialog()
        }
    }

    override fun hideConfirmationError() {
        hideDialog()
    }

    override fun finishRegistration() {
        val isFirstRun = confirmPresenter.isFirstRun
        val returnToCart = confirmPresenter.isReturnToCart

        val intent = Intent(this, FinishRegistrationActivity::class.java)
        intent.putExtra("first_run", isFirstRun)
        intent.putExtra("return_to_cart", returnToCart)
        startActivity(intent)
        finish()
    }

    override fun finishLogin() {
        val isFirstRun = confirmPresenter.isFirstRun
        val returnToCart = confirmPresenter.isReturnToCart

        // First run wins over the cart flag: isFirstRun=true goes to the menu whatever
        // returnToCart is, while isFirstRun=false with returnToCart=true goes to the cart and with
        // false goes to the profile.
        val intent = Intent(this,
            if(isFirstRun)
                MenuActivity::class.java
            else
                if(returnToCart)
                    CartActivity::class.java
                else
                    ProfileActivity::class.java
        )

        startActivity(intent)
        finish()
    }

    /**
     * While counting, the button is disabled and shows the seconds with a label that depends on
     * call mode; when the count ends it offers SMS after a call, or a repeat SMS otherwise.
     */
    override fun showTimer(show: Boolean, second: Long) {
        requireBinding().sendSms.isEnabled = !show
        requireBinding().sendSms.text = if (show) {
            if(loginPresenter.isConfirmedByCall)
                getString(R.string.send_code_timer, second)
            else
                getString(R.string.resend_code_timer, second)
        } else {
            getString(if(loginPresenter.isConfirmedByCall) R.string.send_me_sms else R.string.repeat_sms)
        }
    }

    override fun showLoginError(message: Int) {
        showDialog(message){
            loginPresenter.hideErrorDialog()
        }
    }

    override fun hideLoginError() = hideDialog()

    /**
     * The phone number argument is ignored; a successful resend only restarts the countdown
     * through ConfirmationPresenter.
     */
    override fun loginConfirmation(phoneNumber: String) {
        confirmPresenter.showTimer()
    }

    /**
     * Passes the phone stored in ConfirmationPresenter, not the phoneNumber argument.
     */
    override fun openRegistration(phoneNumber: String) {
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("first_run", confirmPresenter.isFirstRun)
        intent.putExtra("user_number", confirmPresenter.phone)
        startActivity(intent)
        finish()
    }

    /**
     * dialogs
     */
    private fun showDialog(@StringRes message:Int, positiveButtonsClick: AlertDialogFactory.DialogPositiveButtonsClick?) {
        alertDialog = AlertDialogFactory.show(this,
            getString(R.string.attention),
            getString(message),
            getString(R.string.button_ok),
            null,
            positiveButtonsClick,
            null
        )
    }

    /**
     * Cancels only a dialog that is still showing.
     */
    private fun hideDialog() {
        if(alertDialog != null && alertDialog!!.isShowing)
            alertDialog?.cancel()
    }


    override fun setPhoneCodeAdapter(masks: List<Mask>) {
    }
}
