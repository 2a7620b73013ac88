/*
 * Lets the user edit their profile. The presenter pushes the loaded Profile in through setProfile,
 * and the user edits name, gender, birthday, email and the promos switch. The save button runs
 * updateProfile, which checks the fields in a fixed order and passes them to
 * presenter.updateProfile. The presenter reports back through showLoading, showSuccess and
 * showError. Gender is held in selectedGender rather than read from the text field, so setProfile,
 * the dropdown and the save check all go through that property. The phone number is shown but
 * can't be edited here.
 */
package com.mirevia.sushimarket.screens.profileedit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import com.google.android.material.snackbar.Snackbar
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.databinding.ActivityProfileEditBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.dialogs.DatePickerBottomSheetDialog
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.screens.deleteaccount.DeleteAccountActivity
import com.mirevia.sushimarket.presentation.adapters.GenderAdapter
import com.mirevia.sushimarket.utils.DateTimeHelper
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.utils.TextHelper
import com.mirevia.sushimarket.utils.UiUtils
import moxy.presenter.InjectPresenter
import java.util.Calendar

class ProfileEditActivity :
    BaseBindingActivity<ActivityProfileEditBinding>(ActivityProfileEditBinding::inflate),
    ProfileEditView {

    @InjectPresenter
    lateinit var presenter: ProfileEditPresenter

    private var genderAdapter: GenderAdapter? = null
    /**
     * This is the gender value that gets saved, while genderInput only displays it. It stays null
     * until setProfile or a dropdown pick sets it.
     */
    private var selectedGender: ClientGender? = null
    /**
     * One dialog instance is reused for every birthday pick, which is why showBirthdayPickerDialog
     * checks isAdded before showing it.
     */
    private val wheelDatePickerDialog = DatePickerBottomSheetDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiUtils.actionBar(supportActionBar, R.string.activity_my_data_title, R.drawable.ic_back)

        with(requireBinding()) {
            save.increaseTouchArea(40)
            receivePromosSwitcher.increaseTouchArea(40)

            // Long-press is off on both fields because their values should come only from the
            // picker and the dropdown, not from typed or pasted text.
            birthdayInput.isLongClickable = false
            genderInput.isLongClickable = false

            save.setOnClickListener {
                updateProfile()
            }
            birthdayInput.setOnClickListener {
                showBirthdayPickerDialog()
            }

            phoneNumberClickableZone.setOnClickListener {
                val message = getString(R.string.unable_change_phone_number)
                Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
            }

            // Turning promos on needs a valid email. If validateEmail fails, the switch is set
            // back to off. That fires this listener again with checked false, which does nothing.
            // Turning the switch off is never checked.
            receivePromosSwitcher.setOnCheckedChangeListener { compoundButton: CompoundButton, checked: Boolean ->
                if (checked) {
                    val isValid = validateEmail()
                    if (!isValid) {
                        requireBinding().receivePromosSwitcher.isChecked = false
                    }
                }
            }

            deleteAccount.setOnClickListener {
                startActivity(Intent(applicationContext, DeleteAccountActivity::class.java))
            }

        }

        initGenderType()

        // Back just calls finish(), so unsaved edits are dropped with no prompt.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun setProfile(profile: Profile?) {
        if (profile == null) return

        requireBinding().run {
            usernameInput.setText(profile.firstName)

            selectedGender = profile.gender
            genderInput.setText(profile.gender.getName(this@ProfileEditActivity))

            phoneInput.setText(profile.phone)

            // The stored birthday is converted with the current locale. If the result is null, the
            // field shows the profile_birthday_none text, which updateProfile treats as a missing
            // birthday.
            val birthdayDate = DateTimeHelper.getTime_YYYY_MM_DD(
                profile.birthday,
                LocaleHelper.getCurrentLocale(resources)
            )
            if (birthdayDate != null) {
                val birthdayText = DateTimeHelper.getDate_DD_MM_YYYY(
                    birthdayDate,
                    LocaleHelper.getCurrentLocale(resources)
                )
                birthdayInput.setText(birthdayText)
            } else {
                birthdayInput.setText(getString(R.string.profile_birthday_none))
            }

            // Email is filled in before the switch is set. Setting isChecked to true fires the
            // switch listener, and that listener validates whatever email is already in the field.
            emailInput.setText(profile.email)

            // The switch shows on only when the profile has a non-empty email and subscribeNews is
            // true.
            receivePromosSwitcher.isChecked = if (profile.email.isNotEmpty())
                profile.subscribeNews else false


        }
    }

    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSuccess() {
        AlertDialogFactory.show(
            this,
            null,
            getString(R.string.profile_updated_success),
            getString(R.string.button_ok),
            null,
            { finish() },
            null
        )
    }

    /**
     * message is a string resource id. The dialog offers a repeat button, which runs
     * repeatListener, and a cancel button, which has no action.
     */
    override fun showError(message: Int, repeatListener: AlertDialogFactory.DialogPositiveButtonsClick) {
        AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            getString(message),
            getString(R.string.button_repeat),
            getString(R.string.button_cancel),
            repeatListener,
            null
        )
    }

    private fun initGenderType() {
        // Only FEMALE and MALE are offered. NONE can still arrive through setProfile, but
        // updateProfile rejects it.
        genderAdapter = GenderAdapter(applicationContext, R.layout.dropdown_item,
            listOf(ClientGender.FEMALE, ClientGender.MALE))
        requireBinding().genderInput.setAdapter(genderAdapter)
        requireBinding().genderInput.onItemClickListener = AdapterView.OnItemClickListener{
                adapterView, view, position: Int, id: Long ->
            genderAdapter?.getItem(position)?.let {
                selectedGender = it
                requireBinding().genderInput.setText(it.getName(this))
            }
        }
    }

    private fun showBirthdayPickerDialog() {
        // The picker opens on the date already in the field if that text parses. Otherwise,
        // including when the field holds the profile_birthday_none text, it opens 18 years before
        // today: on a given day in year Y it starts on the same day in year Y-18.
        val birthdayInputDate = DateTimeHelper.getTime_DD_MM_YYYY(
            requireBinding().birthdayInput.text.toString(),
            LocaleHelper.getCurrentLocale(resources)
        )
        val currentDate = Calendar.getInstance()
        if (birthdayInputDate != null) {
            currentDate.time = birthdayInputDate
        } else {
            currentDate.add(Calendar.YEAR, -18)
        }

        // The picked date is written back in the field's display format, and that text is exactly
        // what updateProfile later sends.
        wheelDatePickerDialog.initDialog(currentDate.time) { date ->
            requireBinding().birthdayInput.setText(DateTimeHelper.getDate_DD_MM_YYYY(
                date,
                LocaleHelper.getCurrentLocale(resources)
            ))
        }
        // Showing the same fragment instance while it is already added, such as after a quick
        // double tap, is skipped.
        if (!wheelDatePickerDialog.isAdded) {
            wheelDatePickerDialog.show(supportFragmentManager, wheelDatePickerDialog.tag)
        }
    }

    private fun updateProfile() {
        KeyboardHelper.hideKeyboard(this, window.decorView)

        // Old errors are cleared first, so after this pass only the first field that fails, in the
        // order below, shows an error.
        requireBinding().usernameInputLayout.error = null
        requireBinding().genderInputLayout.error = null
        requireBinding().birthdayInputLayout.error = null
        requireBinding().emailInputLayout.error = null

        val firstName = requireBinding().usernameInput.text.toString().trim()
        if (TextUtils.isEmpty(firstName)) {
            requireBinding().usernameInputLayout.error = getString(R.string.required_field)
            requireBinding().usernameInputLayout.requestFocus()
            return
        }
        // Because let is inline, this return exits updateProfile itself. A null gender and NONE
        // both count as missing.
        selectedGender.let {
            if (it == null || it == ClientGender.NONE) {
                requireBinding().genderInputLayout.error = getString(R.string.required_field)
                requireBinding().genderInputLayout.requestFocus()
                return
            }
        }
        val birthday = requireBinding().birthdayInput.text.toString()
        // The placeholder text counts as missing, so a profile with no birthday can't be saved
        // until a date is picked.
        if (TextUtils.isEmpty(birthday) || birthday == getString(R.string.profile_birthday_none)) {
            requireBinding().birthdayInputLayout.error = getString(R.string.required_field)
            requireBinding().birthdayInputLayout.requestFocus()
            return
        }
        val email = requireBinding().emailInput.text.toString()
        // Email is optional: an empty field passes, and only non-empty text has to pass
        // isEmailValid. Unlike the earlier checks, this one does not move focus.
        if (!TextUtils.isEmpty(email) && !TextHelper.isEmailValid(email)) {
            requireBinding().emailInputLayout.error = getString(R.string.error_email_invalid)
            return
        }

        // selectedGender!! cannot throw here, because the gender check above already returned on
        // null. The birthday is sent as the displayed text, not as a date.
        presenter.updateProfile(
            firstName,
            selectedGender!!,
            birthday,
            email,
            requireBinding().receivePromosSwitcher.isChecked,
        )
    }

    private fun validateEmail(): Boolean {
        // Unlike updateProfile, this check also runs on an empty field, so whether an empty email
        // passes depends only on TextHelper.isEmailValid.
        requireBinding().emailInputLayout.error = null
        val isValid = TextHelper.isEmailValid(requireBinding().emailInput.text.toString())

        if (!isValid) {
            requireBinding().emailInputLayout.error = getString(R.string.error_email_invalid)
            return false
        }

        return true
    }

}
