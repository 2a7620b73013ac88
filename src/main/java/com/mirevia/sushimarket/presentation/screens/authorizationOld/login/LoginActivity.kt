/*
 * Phone-number login screen. The presenter supplies country masks to a code dropdown, and choosing
 * one swaps the mask on the single watcher that formats phoneInput. Each edit re-validates the
 * number against the mask's digit count. Continue asks the user to confirm the number, then hands
 * the code and number digits to the presenter. The presenter replies through the view methods:
 * loading state, countdown, captcha, confirmation, registration or menu. VK ID one-tap is a second
 * login path that sends its auth code and device id to the same presenter.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.databinding.ActivityLoginBinding
import com.mirevia.sushimarket.presentation.adapters.PhoneCodeAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation.ConfirmationActivity
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.compose.VkIdOneTap
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.decoroimpl.CustomMaskFormatWatcher
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.decoroimpl.CustomMaskImpl
import com.mirevia.sushimarket.presentation.screens.authorizationOld.registration.RegistrationActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.presentation.screens.privacyPolicy.PrivacyPolicyBottomSheet
import com.mirevia.sushimarket.utils.CaptchaHelper
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ActionAnalyticsEvent
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthUiParams
import moxy.presenter.InjectPresenter
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.PredefinedSlots

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate), LoginView {


    @InjectPresenter
    lateinit var presenter: LoginPresenter

    private var phoneCodeAdapter: PhoneCodeAdapter? = null
    /**
     * Starts with the Russian phone slots; setMask later swaps the mask inside this same watcher,
     * so it stays installed on phoneInput.
     */
    private val phoneWatcher = CustomMaskFormatWatcher(
        CustomMaskImpl.createTerminated(
            PredefinedSlots.RUS_PHONE_NUMBER,
            "ru"
        )
    )

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.AUTH

    private var firstRun = false

    /**
     * Read from the launching intent and passed on to the confirmation and registration screens.
     */
    private var returnToCart = false

    /**
     * Lazy so requireBinding() runs only once the binding exists; it is created on the first back
     * press or showCaptcha. Success passes phone and token to presenter.login, and failure calls
     * capchaFailure.
     */
    private val captchaHelper by lazy(LazyThreadSafetyMode.NONE) {
        CaptchaHelper(
            this,
            requireBinding().captcha,
            { phone, token ->
                presenter.login(phone, token)
            },
            { presenter.capchaFailure() }
        )
    }

    /**
     * One instance is kept so the isAdded check in openPrivacyPolicy can stop it being shown
     * twice.
     */
    private val privacyPolicyBottomSheet = PrivacyPolicyBottomSheet()

    /**
     * Validates with showError = false on every edit, so typing only switches the button style and
     * clears any error. The red outline appears only when login() validates.
     */
    private val validatePhoneNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            validatePhone(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A true result from captchaHelper.hide() ends handling, so back closes the captcha and
        // stays here. Otherwise it leaves for the menu and finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (captchaHelper.hide()) return

                goToMenu()
            }
        })

        presenter.resetConfirmedByCall()

        // The flag defaults to false when the extra or the intent is absent.
        intent?.let {
            returnToCart = it.getBooleanExtra("return_to_cart", false)
        }

        requireBinding().apply {
            root.addSystemWindowInsetToPadding(false, true, false, true)

            close.increaseTouchArea(40)
            // Routed through the dispatcher so the close button follows the same captcha-first
            // back rule.
            close.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            // маска для ввода телефона
            phoneWatcher.installOn(phoneInput)

            // слушатель правильности телефона
            phoneInput.addTextChangedListener(validatePhoneNumberTextWatcher)

            // оформление списка с телефонными кодами
            phoneCodeDropdown.setDropDownBackgroundResource(R.drawable.dropdown_style)
            phoneCodeDropdown.dropDownVerticalOffset = 1

            continueAuthorization.setOnClickListener { login() }

            initVkAuth()
            showPrivacyPolicy()
        }
    }

    /**
     * Builds the adapter, marks presenter.mask as selected and applies it. Picking an item clears
     * the dropdown's own text, stores the mask in the presenter and reapplies it.
     */
    override fun setPhoneCodeAdapter(masks: List<Mask>) {
        phoneCodeAdapter = PhoneCodeAdapter(applicationContext, masks)
        phoneCodeAdapter?.selectedItem = presenter.mask

        requireBinding().phoneCodeDropdown.setAdapter(phoneCodeAdapter)
        requireBinding().phoneCodeDropdown.setOnItemClickListener { _, _, position, _ ->
            requireBinding().phoneCodeDropdown.setText("")

            phoneCodeAdapter?.getItem(position)?.let { m ->
                presenter.mask = m
                phoneCodeAdapter?.selectedItem = m

                setMask(m)
            }
        }
        // Applied once straight away so phoneCode and the input format match the presenter's
        // current mask before any pick.
        setMask(presenter.mask)

        // With a single mask the container is not clickable, the arrow is hidden and the ripple
        // background is removed.
        if (masks.size > 1) {
            requireBinding().phoneCodeContainer.isClickable = true
            requireBinding().iconDropdown.visibility = View.VISIBLE
            requireBinding().phoneCodeContainer.setBackgroundResource(R.drawable.ripple_effect)
            requireBinding().phoneCodeContainer.setOnClickListener { requireBinding().phoneCodeDropdown.showDropDown() }
        } else {
            requireBinding().phoneCodeContainer.isClickable = false
            requireBinding().iconDropdown.visibility = View.GONE
            requireBinding().phoneCodeContainer.setBackgroundResource(0)
            requireBinding().phoneCodeContainer.setOnClickListener(null)
        }
    }

    /**
     * Both login buttons are disabled while loading, so no second request can start.
     */
    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        requireBinding().continueAuthorization.isEnabled = !show
        requireBinding().vkidButton.isEnabled = !show
    }

    override fun showSnackbarError(message: String) {
        Snackbars.get(requireBinding().root, message).show()
    }

    /**
     * During the countdown the continue button is hidden and the error line shows the timer text
     * built from second. Passing false restores the button and clears the text.
     */
    override fun showTimer(show: Boolean, second: Long) {
        requireBinding().error.text = ""

        requireBinding().continueAuthorization.visibility = if (show) View.GONE else View.VISIBLE
        requireBinding().error.text = if (show)
            getString(R.string.activity_login_timer_text, second)
        else
            ""
    }

    /**
     * This screen is not finished here, so back returns to it.
     */
    override fun openConfirmation(phoneNumber: String) {
        val intent = Intent(this, ConfirmationActivity::class.java).apply {
            putExtra("user_number", phoneNumber)
            putExtra("return_to_cart", returnToCart)
        }
        startActivity(intent)
    }

    override fun openRegistration(phoneNumber: String) {
        val intent = Intent(this, RegistrationActivity::class.java).apply {
            putExtra("user_number", phoneNumber)
            putExtra("return_to_cart", returnToCart)
        }
        startActivity(intent)
    }

    /**
     * Finishing removes the login screen from the back stack.
     */
    override fun goToMenu() {
        startActivity(Intent(this, MenuActivity::class.java))
        finish()
    }

    override fun showCaptcha(phoneNumber: String) {
        captchaHelper.load(phoneNumber)
    }

    // вспомогательные методы

    private fun login() {
        // code and phone are digits only, while text keeps the typed formatting for the dialog.
        // For example, with phoneCode "+7" and an input of "912 345-67-89", the dialog shows "+7
        // 912 345-67-89".
        val code = getPhoneCode()
        val text = requireBinding().phoneInput.text.toString()
        val phone = getPhone()

        // Validated with showError = true, so a bad number also gets the red outline and error
        // text.
        if (!validatePhone(true)) return

        AlertDialogFactory.showConfirmPhone(
            this,
            "+$code $text",
            getString(R.string.number_confirmation),
            DialogButton.Positive(getString(R.string.button_yes)) {
                // Receives the digits joined together: "7" + "9123456789" gives "79123456789".
                presenter.checkRegistration(code + phone)
            },
            DialogButton.Negative(getString(R.string.button_change)) {}
        )
    }

    private fun getPhone(): String {
        // Strips every non-digit. The result is empty if nothing was typed.
        return requireBinding().phoneInput.text.toString().replace("\\D".toRegex(), "")
    }

    private fun getPhoneCode(): String {
        return requireBinding().phoneCode.text.toString().replace("\\D".toRegex(), "")
    }

    private fun setMask(m: Mask) {
        // The digits are captured before the mask changes, so the typed number survives the swap.
        val phone = getPhone()

        requireBinding().phoneCode.setText(m.code)

        val slots = UnderscoreDigitSlotsParser().parseSlots(m.mask)

        val impl = CustomMaskImpl.createTerminated(slots, m.countryCode)
        // Blocks typing once every slot of the new mask is filled.
        impl.setForbidInputWhenFilled(true)
        phoneWatcher.setMask(impl)

        // Re-entering the digits reformats them under the new mask and triggers validation through
        // the text watcher.
        requireBinding().phoneInput.setText(phone)
    }

    /**
     * Returns false for an empty number or one shorter than the '_' count in presenter.mask.mask.
     * For a mask with ten underscores, 9 digits fail and 10 pass. Only a minimum is checked.
     */
    private fun validatePhone(showError: Boolean): Boolean {
        val phoneNumber = getPhone()

        if (phoneNumber.isEmpty()) {
            showError(showError, false, getString(R.string.incorrect_phone))
            return false
        }

        val phoneMask = presenter.mask.mask
        val maskChars = phoneMask.count { c -> c == '_' }

        if (phoneNumber.length < maskChars) {
            showError(showError, false, getString(R.string.incorrect_phone))
            return false
        }

        showError(false, true, "")
        return true
    }

    /**
     * The button background first follows enabledButton. When show is true, ic_error then replaces
     * it. Only the look changes here: the button stays clickable.
     */
    private fun showError(show: Boolean, enabledButton: Boolean, text: String) {
        requireBinding().continueAuthorization.setBackgroundResource(if (enabledButton) R.drawable.button_style_circle else R.drawable.button_style_circle_disabled)

        if (show) {
            requireBinding().phoneInputContainer.strokeColor = ContextCompat.getColor(applicationContext, R.color.red)
            requireBinding().error.text = text
            requireBinding().continueAuthorization.setBackgroundResource(R.drawable.ic_error)
        } else {
            requireBinding().phoneInputContainer.strokeColor = ContextCompat.getColor(applicationContext, R.color.white)
            requireBinding().error.text = ""
        }
    }

    /**
     * part1 is formatted with part2 inside it, and a clickable span covers part2 so only that
     * phrase opens the policy.
     */
    private fun showPrivacyPolicy() {
        val part2 = getString(R.string.privacy_policy_part2)
        val text = getString(R.string.privacy_policy_part1, part2)
        val ss = SpannableString(text)
        val clickable = object : ClickableSpan() {

            override fun onClick(view: View) {
                openPrivacyPolicy()
            }
        }

        // If part2 is not found, indexOf gives -1 and setSpan throws. The fallback then makes the
        // whole text view open the policy.
        try {
            val startIndex = ss.indexOf(part2)
            ss.setSpan(
                clickable,
                startIndex,
                startIndex + part2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (ex: Exception) {
            requireBinding().privacyPolicy.setOnClickListener {
                openPrivacyPolicy()
            }
        }
        requireBinding().privacyPolicy.text = ss
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        requireBinding().privacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openPrivacyPolicy() {
        // Showing an already-added fragment again throws, so repeated taps are ignored while the
        // sheet is up.
        if (!privacyPolicyBottomSheet.isAdded) {
            privacyPolicyBottomSheet.show(
                supportFragmentManager,
                "PrivacyPolicyBottomSheet"
            )
        }
    }

    private fun initVkAuth() {
        // The button and the "or" label are hidden together when presenter.isEnabledVKID is false.
        requireBinding().vkidButton.isVisible = presenter.isEnabledVKID
        requireBinding().orWith.isVisible = presenter.isEnabledVKID

        requireBinding().vkidButton.setContent {
            // state, codeChallenge and scopes all come from the presenter, which later receives
            // the resulting code in loginWithVkId.
            val authParams = VKIDAuthUiParams {
                state = presenter.state
                codeChallenge = presenter.codeChallenge
                scopes = presenter.scopes
            }

            VkIdOneTap(
                authParams = authParams,
                onClick = {
                    Analytics.trackAnalyticsEvent(ButtonAnalyticsEvent(AnalyticsButton.LOGIN_VK))
                },
                onAuthCode = { data, _ ->

                    Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_SUCCESS))
                    presenter.loginWithVkId(data.code, data.deviceId)
                },
                onFail = { _, vkidAuthFail ->
                    val message = when (vkidAuthFail) {
                        is VKIDAuthFail.Canceled -> {
                            // A cancel is tracked as its own event and yields null, which returns
                            // early: there is no failed event and no snackbar.
                            Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_CANCELLED))
                            null
                        }

                        is VKIDAuthFail.FailedApiCall,
                        is VKIDAuthFail.FailedOAuthState,
                        is VKIDAuthFail.FailedRedirectActivity,
                        is VKIDAuthFail.FailedOAuth -> {
                            // These API and OAuth failures share one generic message.
                            getString(R.string.vkid_error_auth_failed)
                        }

                        is VKIDAuthFail.NoBrowserAvailable -> {
                            // This case has its own message.
                            getString(R.string.vkid_error_browser_unavailable)
                        }
                    } ?: return@VkIdOneTap

                    Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_FAILED))
                    showSnackbarError(message)
                }
            )
        }
    }
}
