/*
 * Screen where the user enters a one-time code for the phone passed in the intent. When the pin
 * field completes, the code goes to the confirmation presenter as a registration or a login check,
 * depending on the registration extra. The screen also serves the login presenter: the resend
 * button re-runs login for the same phone, and a successful resend starts the confirmation
 * presenter's timer. The SMS Retriever broadcast and the SMS-consent result both pull the first
 * run of digits from an incoming message into the pin field. The presenters call back to show
 * errors, loading state and the countdown, and to move on to the next screen.
 */
package com.mirevia.sushimarket

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.poovam.pinedittextfield.PinField
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.databinding.ActivityConfirmationBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.screens.confirmation.ConfirmationPresenter
import com.mirevia.sushimarket.screens.confirmation.ConfirmationView
import com.mirevia.sushimarket.screens.finishregistration.FinishRegistrationActivity
import com.mirevia.sushimarket.screens.login.LoginPresenter
import com.mirevia.sushimarket.screens.login.LoginView
import com.mirevia.sushimarket.screens.menu.MenuActivity
import com.mirevia.sushimarket.screens.profile.ProfileActivity
import com.mirevia.sushimarket.screens.registration.RegistrationActivity
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.yandex.metrica.YandexMetrica
import moxy.presenter.InjectPresenter

class ConfirmationActivity :
    BaseBindingActivity<ActivityConfirmationBinding>(ActivityConfirmationBinding::inflate), ConfirmationView, LoginView {

    companion object {
        const val REGISTRATION = "registration"
        const val PHONE = "phone"
        /**
         * Request code matched in onActivityResult to take a message from the SMS user-consent
         * result.
         */
        private const val SMS_CONSENT_REQUEST = 2
    }

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter
    @InjectPresenter
    lateinit var confirmationPresenter: ConfirmationPresenter
    /**
     * Carried forward to the next screen: after login it picks the menu over the profile, and it
     * is passed on to the registration screens.
     */
    private var firstRun: Boolean = false
    private var alertDialog: AlertDialog? = null
    private var registration: Boolean = false
    /**
     * Phone number from the intent, empty if absent. It goes with every login and confirmation
     * call and is shown in the description.
     */
    private var phone: String = ""

    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // extras and status are force-unwrapped, so a broadcast that lacks them throws
                // here.
                val smsRetrieverStatus = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status?
                if (smsRetrieverStatus!!.statusCode == CommonStatusCodes.SUCCESS) {
                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // A missing message text ends handling. Otherwise the first run of
                            // digits becomes the code, e.g. "Your code 4821, order 77" gives
                            // "4821".
                            val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String? ?: return
                            val oneTimeCode = parseOneTimeCode(message)
                            requireBinding().codeInput.setText(oneTimeCode)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reported every time the screen is created, including when it is recreated.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenConfirmationScreen.getName())
        super.onCreate(savedInstanceState)
        if (intent != null) {
            firstRun = intent.getBooleanExtra("first_run", false)
            phone = intent.getStringExtra(PHONE) ?: ""
            registration = intent.getBooleanExtra(REGISTRATION, false)
        }
        UiUtils.actionBar(supportActionBar, R.string.activity_conformation_title, R.drawable.ic_back)
        // Starts the SMS Retriever, which reports a matching message through the broadcast
        // registered next. That receiver stays registered until onDestroy.
        SmsRetriever.getClient(this).startSmsRetriever()
        registerReceiver(smsVerificationReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
        // Resets the presenter's call-confirmation state each time the screen is entered.
        loginPresenter.resetConfirmedByCall()
        // Resend switches back to SMS confirmation, clears any partial code and rewrites the
        // description, then asks the login presenter to send a new code to the same phone.
        requireBinding().sendSms.setOnClickListener {
            loginPresenter.setConfirmedByCall(false)
            requireBinding().codeInput.setText("")
            showDescription(false)
            loginPresenter.login(phone)
        }
        requireBinding().codeInput.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            // The registration flag picks which presenter call checks the code. True is the result
            // handed back to the pin field.
            override fun onTextComplete(enteredText: String): Boolean {
                if (registration) {
                    confirmationPresenter.confirmationRegistration(phone, enteredText)
                } else {
                    confirmationPresenter.confirmationLogin(phone, enteredText)
                }
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        requireBinding().codeInput.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so each created instance registers and
        // unregisters once.
        unregisterReceiver(smsVerificationReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Uses the same digit extraction as the receiver; a missing message becomes empty,
            // which clears the field.
            SMS_CONSENT_REQUEST ->
                if (resultCode == RESULT_OK && data != null) {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    val oneTimeCode = parseOneTimeCode(message)
                    requireBinding().codeInput.setText(oneTimeCode)
                }
        }
    }

    /**
     * While a request runs, the pin field accepts no focus, clicks or input and resend is
     * disabled, so the code can't be edited or submitted twice.
     */
    override fun showLoading(show: Boolean) {
        requireBinding().apply {
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
            sendSms.isEnabled = !show
            codeInput.isFocusable = !show
            codeInput.isClickable = !show
            codeInput.isEnabled = !show
            codeInput.isFocusableInTouchMode = !show
        }
    }

    override fun showDescription(isConfirmedByCall: Boolean) {
        // For a login, the welcom_back text and a space come first; registration omits them. Then
        // comes either the call header or the SMS header formatted with phone.
        requireBinding().description.text = buildString {
            if (!registration) {
                append(getString(R.string.welcom_back))
                append(" ")
            }
            if (isConfirmedByCall) {
                append(getString(R.string.activity_conformation_call_header))
            } else {
                append(getString(R.string.activity_conformation_header, phone))
            }
        }
    }

    override fun showConfirmationError(message: Int) {
        // The rejected code is cleared before the dialog opens. Pressing OK hides the error
        // through the presenter and returns focus to the pin field for a new entry.
        requireBinding().codeInput.setText("")
        showDialog(message) {
            confirmationPresenter.hideErrorDialog()
            requireBinding().codeInput.requestFocus()
        }
    }

    override fun showSetDeviceError(message: Int) {
        showDialog(message) {
            confirmationPresenter.hideErrorDialog()
        }
    }

    override fun hideConfirmationError() {
        hideDialog()
    }

    override fun finishRegistration() {
        Intent(this, FinishRegistrationActivity::class.java).apply {
            putExtra("first_run", firstRun)
            startActivity(this)
        }
        finish()
    }

    override fun finishLogin() {
        // firstRun leads to the menu, otherwise to the profile. finish removes this screen from
        // the back stack.
        startActivity(Intent(this, if (firstRun) MenuActivity::class.java else ProfileActivity::class.java))
        finish()
    }

    /**
     * Gives one of four labels. During the countdown the label is the send-code or resend-code
     * timer with the seconds, chosen by call confirmation; afterwards it is send_me_sms or
     * repeat_sms. The button stays disabled for the whole countdown.
     */
    override fun showTimer(show: Boolean, second: Long) {
        requireBinding().sendSms.apply {
            isEnabled = !show
            text =
                if (show)
                    if (loginPresenter.isConfirmedByCall())
                        getString(R.string.send_code_timer, second)
                    else
                        getString(R.string.resend_code_timer, second)
                else
                    if (loginPresenter.isConfirmedByCall())
                        getString(R.string.send_me_sms)
                    else
                        getString(R.string.repeat_sms)
        }
    }

    override fun showLoginError(message: Int) {
        showDialog(message) {
            loginPresenter.hideErrorDialog()
        }
    }

    override fun hideLoginError() {
        hideDialog()
    }

    override fun loginConfirmation(phoneNumber: String) {
        // A successful resend only restarts the countdown; phoneNumber is not used.
        confirmationPresenter.showTimer()
    }

    override fun openRegistration(phoneNumber: String) {
        Intent(this, RegistrationActivity::class.java).apply {
            putExtra("first_run", firstRun)
            // Forwards this screen's phone field, not the phoneNumber argument.
            putExtra("user_number", phone)
            startActivity(this)
        }
        finish()
    }

    private fun showDialog(
        message: Int,
        positiveButtonsClick: AlertDialogFactory.DialogPositiveButtonsClick
    ) {
        // Keeps the latest dialog so hideDialog can cancel it. A new dialog replaces the
        // reference.
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            getString(message),
            getString(R.string.button_ok),
            null,
            positiveButtonsClick,
            null
        )
    }

    private fun hideDialog() {
        // Cancels only a dialog that is still showing; otherwise nothing happens.
        if (alertDialog?.isShowing == true) alertDialog?.cancel()
    }

    /**
     * Takes the first run of consecutive digits, e.g. "Code: 0593. Order 12" gives "0593". A
     * message with no digits yields an empty string.
     */
    private fun parseOneTimeCode(message: String): String = Regex("\\d+").find(message)?.value ?: ""

    override fun setPhoneCodeAdapter(masks: List<Mask>) {

    }
}
