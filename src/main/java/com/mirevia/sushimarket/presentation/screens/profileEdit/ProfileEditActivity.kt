/*
 * Runs the profile edit screen, where the user edits their name, gender, birthday, email and two
 * checkbox preferences, and then sends them to ProfileEditPresenter. The presenter calls
 * setProfile to fill the fields, and it calls showLoading, showSuccess and showError to report
 * progress. The top-bar action runs updateProfile, which checks the fields in order and passes the
 * values to presenter.updateProfile. The birthday arrives as "yyyy-MM-dd" but is shown and sent
 * back as "dd.MM.yyyy". The birthday text field is the shared state between setProfile, the date
 * picker and updateProfile. Gender is kept in selectedGender rather than read back from its text
 * field.
 */
package com.mirevia.sushimarket.presentation.screens.profileEdit

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.getCurrentLocale
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.extensions.isValidEmail
import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.databinding.ActivityProfileEditBinding
import com.mirevia.sushimarket.presentation.adapters.GenderAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.DatePickerBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.presentation.screens.deleteAccount.DeleteAccountActivity
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.utils.DateTimeFormatter.format
import com.mirevia.sushimarket.utils.DateTimeFormatter.parse
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter
import java.util.Calendar
import java.util.Date

/**
 * The date picker reports a chosen date back through DatePickerCallback.onValueSelected.
 */
class ProfileEditActivity : BaseBindingActivity<ActivityProfileEditBinding>(ActivityProfileEditBinding::inflate), ProfileEditView, DatePickerBottomSheet.DatePickerCallback {

    @InjectPresenter
    lateinit var presenter: ProfileEditPresenter

    private var genderAdapter: GenderAdapter? = null
    /**
     * This is the source of truth for gender in updateProfile, because genderInput only shows the
     * localized name. It stays null until setProfile or a dropdown pick sets it.
     */
    private var selectedGender: ClientGender? = null
    /**
     * One picker instance is reused for every open, so showBirthdayPickerDialog checks isAdded
     * before showing it.
     */
    private val wheelDatePickerDialog = DatePickerBottomSheet()

    override val analyticsScreen = AnalyticsScreen.PROFILE_SETTINGS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = requireBinding()
        binding.root.addSystemWindowInsetToPadding(bottom = true)

        binding.topBar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.topBar.setOnActionClickListener { updateProfile() }
        binding.checkboxReceivePromos.increaseTouchArea(12)
        binding.checkboxConfirmationByCall.increaseTouchArea(12)

        with(binding.birthdayInput) {
            isLongClickable = false
            setOnClickListener { showBirthdayPickerDialog() }
        }
        binding.genderInput.isLongClickable = false

        binding.phoneNumberClickableZone.setOnClickListener {
            Snackbar.make(
                binding.root,
                getString(R.string.unable_change_phone_number),
                Snackbar.LENGTH_SHORT
            ).show()
        }

        // Turning on promos needs a valid email. If the email fails, the box is unchecked again,
        // and that second callback with false does nothing.
        binding.checkboxReceivePromos.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!validateEmail()) binding.checkboxReceivePromos.isChecked = false
            }
        }

        // The first tap passes false, and the confirm dialog's Yes button calls logout(true).
        binding.buttonLogout.setOnClickListener { presenter.logout(false) }

        initGenderType()
        showDeleteProfileText()

        // System back just finishes the screen, and the top-bar back routes here through the
        // dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun setProfile(profile: Profile?) {
        // A null profile leaves every field as it is.
        if (profile == null) return
        val binding = requireBinding()
        with(binding) {
            usernameInput.setText(profile.firstName)
            selectedGender = profile.gender
            genderInput.setText(profile.gender.getName(this@ProfileEditActivity))
            phoneInput.setText(profile.phone)
            emailInput.setText(profile.email)
            // The promos box is ticked only when an email exists, so a saved subscription with an
            // empty email shows as off.
            checkboxReceivePromos.isChecked = profile.email.isNotEmpty() && profile.subscribeNews
            checkboxConfirmationByCall.isChecked = profile.requiredCallConfirmOrder
        }

        // For example, "1990-04-07" parses and is shown as "07.04.1990". If it fails to parse, the
        // placeholder text is shown instead, and updateProfile rejects that placeholder as a
        // missing birthday.
        val date = profile.birthday.parse("yyyy-MM-dd", getCurrentLocale())
        if (date == null) {
            binding.birthdayInput.setText(getString(R.string.profile_birthday_none))
        } else {
            val formattedNewDateTime = date.format("dd.MM.yyyy", getCurrentLocale())
            binding.birthdayInput.setText(formattedNewDateTime)
        }
    }

    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.isVisible = show
    }

    override fun showSuccess() {
        // Pressing OK closes the edit screen.
        AlertDialogFactory.show(context = this, title = "", message = getString(R.string.profile_updated_success), positiveButton = DialogButton.Positive(getString(R.string.button_ok), DialogButtonClick { finish() }))
    }

    /**
     * Repeat runs the callback that the presenter supplied. Cancel attaches an empty handler.
     */
    override fun showError(message: String, onRetry: () -> Unit) {
        AlertDialogFactory.show(
            context = this,
            title = getString(R.string.attention),
            message = message,
            positiveButton = DialogButton.Positive(getString(R.string.button_repeat), DialogButtonClick { onRetry.invoke() }),
            negativeButton = DialogButton.Negative(getString(R.string.button_cancel), DialogButtonClick {})
        )
    }

    override fun showLogoutConfirmDialog() {
        AlertDialogFactory.show(
            context = this,
            title = getString(R.string.attention),
            message = getString(R.string.activity_profile_logout_message),
            positiveButton = DialogButton.Positive(getString(R.string.button_yes), DialogButtonClick { presenter.logout(true) }),
            negativeButton = DialogButton.Negative(getString(R.string.button_no), DialogButtonClick {})
        )
    }

    override fun openAuthScreen() {
        // Opens ProfileActivity without finishing this activity.
        startActivity(Intent(this, ProfileActivity::class.java))
    }

    override fun onValueSelected(date: Date) {
        // Writes the date in the same "dd.MM.yyyy" form that showBirthdayPickerDialog parses and
        // updateProfile sends.
        requireBinding().birthdayInput.setText(date.format("dd.MM.yyyy", getCurrentLocale()))
    }

    private fun initGenderType() {
        val binding = requireBinding()
        // Only FEMALE and MALE are offered. NONE can still come from setProfile, and updateProfile
        // blocks it.
        genderAdapter = GenderAdapter(applicationContext, R.layout.dropdown_item, listOf(ClientGender.FEMALE, ClientGender.MALE))
        binding.genderInput.setAdapter(genderAdapter)
        binding.genderInput.setOnItemClickListener { _, _, position, _ ->
            genderAdapter?.getItem(position)?.let { type ->
                selectedGender = type
                binding.genderInput.setText(type.getName(this))
            }
        }
    }

    private fun showBirthdayPickerDialog() {
        // Reads back the date that is shown. An empty field or the placeholder fails to parse and
        // gives null.
        val currentDate = requireBinding().birthdayInput.text.toString().parse("dd.MM.yyyy", getCurrentLocale())

        val calendar = Calendar.getInstance()
        if (currentDate != null) {
            calendar.time = currentDate
        } else {
            // No birthday set yet: start the picker 18 years back
            calendar.add(Calendar.YEAR, -18)
        }

        // The start date is set again on every open, so the picker matches the current field
        // value.
        wheelDatePickerDialog.initDialog(calendar.time)
        if (!wheelDatePickerDialog.isAdded) {
            wheelDatePickerDialog.show(supportFragmentManager, wheelDatePickerDialog.tag)
        }
    }

    private fun updateProfile() {
        KeyboardHelper.hideKeyboard(this, window.decorView)
        val binding = requireBinding()
        // All errors are cleared first. The checks below stop at the first field that fails, so at
        // most one error shows at a time.
        binding.usernameInputLayout.error = null
        binding.genderInputLayout.error = null
        binding.birthdayInputLayout.error = null
        binding.emailInputLayout.error = null

        // The name is trimmed, so a name made only of spaces counts as empty.
        val username = binding.usernameInput.text.toString().trim()
        if (TextUtils.isEmpty(username)) {
            binding.usernameInputLayout.error = getString(R.string.required_field)
            binding.usernameInputLayout.requestFocus()
            return
        }

        val gender = selectedGender
        if (gender == null || gender == ClientGender.NONE) {
            binding.genderInputLayout.error = getString(R.string.required_field)
            binding.genderInputLayout.requestFocus()
            return
        }

        // The birthday is sent as the shown "dd.MM.yyyy" text and is not converted back to
        // "yyyy-MM-dd".
        val birthday = binding.birthdayInput.text.toString()
        if (TextUtils.isEmpty(birthday) || birthday == getString(R.string.profile_birthday_none)) {
            binding.birthdayInputLayout.error = getString(R.string.required_field)
            binding.birthdayInputLayout.requestFocus()
            return
        }

        val email = binding.emailInput.text.toString()
        // An empty email is accepted, and only a non-empty email must pass isValidEmail.
        if (!TextUtils.isEmpty(email) && !email.isValidEmail()) {
            binding.emailInputLayout.error = getString(R.string.error_email_invalid)
            return
        }

        presenter.updateProfile(
            username,
            gender,
            birthday,
            email,
            binding.checkboxReceivePromos.isChecked,
            binding.checkboxConfirmationByCall.isChecked
        )
    }

    /**
     * Unlike the email check in updateProfile, this one has no exception for an empty field.
     */
    private fun validateEmail(): Boolean {
        val binding = requireBinding()
        binding.emailInputLayout.error = null
        if (!binding.emailInput.text.toString().isValidEmail()) {
            binding.emailInputLayout.error = getString(R.string.error_email_invalid)
            return false
        }
        return true
    }

    private fun showDeleteProfileText() {
        val binding = requireBinding()
        val messagePart2 = getString(R.string.delete_account_part_2)
        // The first string is formatted with the second as its argument. The second string is then
        // found again by indexOf, so only that part becomes a link.
        val fullMessage = getString(R.string.delete_account_part_1, messagePart2)
        val spannableString = SpannableString(fullMessage)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openDeleteAccountScreen()
            }
        }

        // If the second string is not found, indexOf returns -1 and setSpan throws. The fallback
        // then makes the whole TextView open the delete screen.
        try {
            val startIndex = spannableString.indexOf(messagePart2)
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                startIndex + messagePart2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (ex: Exception) {
            binding.textDeleteAccount.setOnClickListener {
                openDeleteAccountScreen()
            }
        }

        binding.textDeleteAccount.setText(spannableString)
        // ClickableSpan gets taps only when LinkMovementMethod is set.
        binding.textDeleteAccount.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openDeleteAccountScreen() {
        val intent = Intent(this, DeleteAccountActivity::class.java)
        startActivity(intent)
    }

}
