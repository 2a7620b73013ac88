/*
 * Collects a name, gender and birth date for a phone number received in the launching intent,
 * checks them, and passes them to RegistrationPresenter.register. The presenter answers through
 * the RegistrationView methods: it toggles loading and the send button, shows errors, asks for a
 * captcha, or opens confirmation. The send button first calls register(null); when the presenter
 * requests a captcha, CaptchaHelper loads it and its success callback calls register again with
 * the captcha string. The date picker reports back through onValueSelected, and back presses go to
 * the captcha before closing the screen.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.registration

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.extensions.currentLocale
import com.mirevia.sushimarket.databinding.ActivityRegistrationBinding
import com.mirevia.sushimarket.presentation.adapters.GenderAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.DatePickerBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.RegistrationBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.showErrorDialog
import com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation.ConfirmationActivity
import com.mirevia.sushimarket.utils.CaptchaHelper
import com.mirevia.sushimarket.utils.DateTimeFormatter.format
import com.mirevia.sushimarket.utils.DateTimeFormatter.parse
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter
import java.util.Calendar
import java.util.Date

class RegistrationActivity : BaseBindingActivity<ActivityRegistrationBinding>(ActivityRegistrationBinding::inflate), RegistrationView, DatePickerBottomSheet.DatePickerCallback {

    companion object {
        const val USER_NUMBER = "user_number"
    }

    override val analyticsScreen = AnalyticsScreen.AUTH_REGISTRATION

    /* Presenter */

    @InjectPresenter
    lateinit var presenter: RegistrationPresenter

    /* Fields */

    private val captchaHelper by lazy(LazyThreadSafetyMode.NONE) {
        CaptchaHelper(
            this,
            requireBinding().captcha,
            { _, captcha -> register(captcha) },
            { presenter.capchaFailure() }
        )
    }

    /**
     * A single picker instance is reused for every opening, which is why showBirthdayPickerDialog
     * checks isAdded before showing it.
     */
    private val wheelDatePickerDialog = DatePickerBottomSheet()
    private var genderAdapter: GenderAdapter? = null
    private var selectedGender: ClientGender? = null
    /**
     * Read from the intent and passed on unchanged to ConfirmationActivity.
     */
    private var returnToCart = false

    /* Lifecycle Methods */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The top bar's back button also calls this dispatcher, so both back paths end in
        // whenBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = whenBackPressed()
        })

        if (intent != null) {
            returnToCart = intent.getBooleanExtra("return_to_cart", false)
            // A missing extra gives an empty phone number, not null.
            presenter.phoneNumber = intent.getStringExtra(USER_NUMBER).orEmpty()
        }

        requireBinding().topBar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }

        initGenderType()

        with(requireBinding()) {
            phoneInput.setText(presenter.phoneNumber)
            dateBirthInput.isLongClickable = false
            genderInput.isLongClickable = false
            // Runs on every onCreate call, without checking savedInstanceState.
            showPleaseEnterRestDataDialog()
            dateBirthInput.setOnClickListener { showBirthdayPickerDialog() }
            send.setOnClickListener { register(null) }
        }
    }

    /* Methods */

    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.isVisible = show
    }

    override fun showError(message: String) {
        showErrorDialog(message)
    }

    override fun setEnabledRegister(enabled: Boolean) {
        requireBinding().send.isEnabled = enabled
    }

    /**
     * finish() after starting confirmation keeps this screen off the back stack.
     */
    override fun openConfirmation(phoneNumber: String) {
        startActivity(Intent(this, ConfirmationActivity::class.java).apply {
            putExtra(USER_NUMBER, phoneNumber)
            putExtra("registration", true)
            putExtra("return_to_cart", returnToCart)
        })
        finish()
    }

    override fun showCaptcha(phoneNumber: String) {
        captchaHelper.load(phoneNumber)
    }

    override fun onValueSelected(date: Date) {
        // Null-safe binding access, so a late picker callback does nothing when the binding is
        // gone. The pattern matches the one parsed in showBirthdayPickerDialog, so reopening the
        // picker starts at this date.
        _binding?.dateBirthInput?.setText(date.format("dd.MM.yyyy", currentLocale))
    }

    /* Methods */

    private fun whenBackPressed(): Unit = when {
        captchaHelper.hide() -> Unit
        else -> finish()
    }

    private fun showPleaseEnterRestDataDialog() {
        RegistrationBottomSheet().show(supportFragmentManager, "RegistrationBottomSheet")
    }

    private fun initGenderType() {
        // Only FEMALE and MALE are offered, so ClientGender.NONE cannot be picked from the
        // dropdown. selectedGender stays null until the user taps an item.
        genderAdapter = GenderAdapter(
            applicationContext,
            R.layout.dropdown_item,
            listOf(ClientGender.FEMALE, ClientGender.MALE)
        )
        requireBinding().genderInput.setAdapter(genderAdapter)
        requireBinding().genderInput.setOnItemClickListener { _, _, i, _ ->
            val gender = genderAdapter?.getItem(i)
            gender?.let {
                selectedGender = gender
                requireBinding().genderInput.setText(gender.getName(this))
            }
        }
    }

    private fun showBirthdayPickerDialog() {
        // Yields null for an empty or unparsable field.
        val date = requireBinding().dateBirthInput.text.toString().parse("dd.MM.yyyy", currentLocale)


        val cal = Calendar.getInstance()
        if (date != null) {
            cal.time = date
        } else {
            // With no parsable date, the picker opens on the current day moved back 18 years.
            cal.add(Calendar.YEAR, -18)
        }

        wheelDatePickerDialog.run {
            initDialog(cal.time)

            // Skips showing while the activity is finishing or the picker is already added. Here
            // `tag` is the fragment's own tag.
            if (!this@RegistrationActivity.isFinishing && !isAdded) {
                show(supportFragmentManager, tag)
            }
        }
    }

    /**
     * Checks name, then gender, then birthday, and stops at the first one missing. For example, a
     * name of only spaces trims to empty, so only the name error is set even if gender is also
     * unset. Errors set earlier are not cleared here.
     */
    private fun register(captcha: String?) {
        KeyboardHelper.hideKeyboard(this, window.decorView)

        with(requireBinding()) {
            val name = usernameInput.text.toString().trim()
            val gender = selectedGender
            val birthday = dateBirthInput.text.toString()

            when {
                name.isEmpty() -> {
                    usernameInputLayout.error = getString(R.string.required_field)
                    usernameInput.requestFocus()
                }
                // NONE counts as missing, the same as no selection.
                gender == null || gender == ClientGender.NONE -> {
                    genderInputLayout.error = getString(R.string.required_field)
                }
                TextUtils.isEmpty(birthday) -> {
                    dateBirthInputLayout.error = getString(R.string.required_field)
                    dateBirthInput.requestFocus()
                }
                else -> presenter.register(name, gender, birthday, captcha)
            }
        }
    }
}
