/*
 * Screen that collects the rest of a new client's details (name, gender and birth date) after a
 * phone number arrives in the launching intent, and hands them to RegistrationPresenter. onCreate
 * reads the intent extras, fills the phone field, wires the gender dropdown and date picker, and
 * opens an informational bottom sheet. The send button runs local validation in register(), and
 * only a complete form reaches presenter.register. The presenter drives the screen back through
 * the RegistrationView methods: loading indicator, error dialog, send button state and, on
 * success, the hand-off to ConfirmationActivity.
 */
package com.mirevia.sushimarket.screens.registration

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.databinding.ActivityRegistrationBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.dialogs.DatePickerBottomSheetDialog
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.screens.confirmation.ConfirmationActivity
import com.mirevia.sushimarket.presentation.adapters.GenderAdapter
import com.mirevia.sushimarket.presentation.dialogs.RegistrationBottomSheet as RegistrationBottomSheetDialog
import com.mirevia.sushimarket.utils.DateTimeHelper
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.yandex.metrica.YandexMetrica
import moxy.presenter.InjectPresenter
import java.util.Calendar

class RegistrationActivity : BaseBindingActivity<ActivityRegistrationBinding>(
    ActivityRegistrationBinding::inflate), RegistrationView {

    /**
     * One picker instance per activity; each tap re-initialises it with a fresh start date and
     * callback rather than creating a new fragment.
     */
    private val wheelDatePickerDialog = DatePickerBottomSheetDialog()

    @InjectPresenter
    lateinit var presenter: RegistrationPresenter

    /**
     * Carried from the launching intent and passed on unchanged to ConfirmationActivity.
     */
    private var firstRun: Boolean = false
    /**
     * Set only by the gender dropdown listener and stays null until the user picks an item, which
     * register() treats as missing.
     */
    private var selectedGender: ClientGender? = null
    /**
     * Kept so hideError() can cancel the dialog most recently shown.
     */
    private var errorDialog: AlertDialog? = null
    private var genderAdapter: GenderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenFinishRegistrationScreen.getName())
        super.onCreate(savedInstanceState)

        // Missing extras fall back to false and an empty phone number. presenter is a lateinit
        // field assigned by the presenters binder, and reading it before that assignment throws.
        intent?.let {
            firstRun = it.getBooleanExtra("first_run", false)
            presenter.phoneNumber = it.getStringExtra("user_number") ?: ""
        }

        UiUtils.actionBar(
            supportActionBar,
            R.string.activity_registration_title,
            R.drawable.ic_back
        )

        initGenderType()

        val binding = requireBinding()

        binding.phoneInput.setText(presenter.phoneNumber)
        // Long-click is turned off on the two fields that are filled from a picker or dropdown
        // rather than typed.
        binding.dateBirthInput.isLongClickable = false
        binding.genderInput.isLongClickable = false

        showPleaseEnterRestDataDialog()
        binding.dateBirthInput.setOnClickListener { showBirthdayPickerDialog() }
        binding.send.setOnClickListener { register() }
    }

    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.isVisible = show
    }

    /**
     * The returned dialog is kept for hideError(), and the callback handed to the factory tells
     * the presenter the error was dismissed.
     */
    override fun showError(message: Int) {
        errorDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            getString(message),
            getString(R.string.button_ok), null,
            {
                presenter.hideError()
            }, null
        )
    }

    override fun hideError() {
        // A null dialog gives null from isShowing, which the elvis turns into false, so cancel
        // runs only on a dialog still on screen.
        if (errorDialog != null && errorDialog?.isShowing() ?: false) {
            errorDialog?.cancel()
        }
    }

    override fun setEnabledRegister(enabled: Boolean) {
        requireBinding().send.isEnabled = enabled
    }

    /**
     * finish() removes this screen from the back stack, so leaving the confirmation screen does
     * not return to the form.
     */
    override fun registrationConfirmation(phoneNumber: String) {
        val intent = Intent(this, ConfirmationActivity::class.java)
        intent.putExtra("phone", phoneNumber)
        intent.putExtra("registration", true)
        intent.putExtra("first_run", firstRun)
        startActivity(intent)
        finish()
    }

    private fun showPleaseEnterRestDataDialog() {
        val fragment = RegistrationBottomSheetDialog()
        fragment.show(supportFragmentManager, "RegistrationBottomSheetDialog")
    }

    private fun initGenderType() {
        genderAdapter = GenderAdapter(
            applicationContext,
            R.layout.dropdown_item, listOf(ClientGender.FEMALE, ClientGender.MALE)
        )
        requireBinding().genderInput.setAdapter(genderAdapter)
        // The click position indexes the adapter, so 0 yields FEMALE given the list order above.
        // The chosen value is stored and its localized name is written into the field.
        requireBinding().genderInput.setOnItemClickListener { _, _, i, _ ->
            if (genderAdapter != null) {
                genderAdapter?.getItem(i)?.let { gender ->
                    selectedGender = gender
                    requireBinding().genderInput.setText(gender.getName(this))
                }
            }
        }
    }


    private fun showBirthdayPickerDialog() {
        val defaultDate = DateTimeHelper.getTime_DD_MM_YYYY(
            requireBinding().dateBirthInput.text.toString(),
            LocaleHelper.getCurrentLocale(resources)
        )

        // Without a previously entered date, start the picker 18 years back
        val calendar = Calendar.getInstance()
        // let returns a non-null Unit, so the elvis branch runs only when defaultDate is null.
        defaultDate?.let { calendar.time = it } ?: calendar.add(Calendar.YEAR, -18)

        val dialog = wheelDatePickerDialog
        // The callback writes the picked date back with the DateTimeHelper formatter that matches
        // the parser above, so reopening the picker starts from the last choice.
        dialog.initDialog(calendar.time) { date ->
            requireBinding().dateBirthInput.setText(
                DateTimeHelper.getDate_DD_MM_YYYY(
                    date,
                    LocaleHelper.getCurrentLocale(dialog.resources)
                )
            )
        }

        // Showing a fragment that is already added throws IllegalStateException, and nothing is
        // shown while the activity is finishing.
        if (!isFinishing && !dialog.isAdded) {
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    /**
     * Checks name, then gender, then birth date. The first failure sets an error on its layout and
     * returns, so at most one new error appears per tap and the presenter receives only a complete
     * form.
     */
    private fun register() {
        KeyboardHelper.hideKeyboard(this, window.decorView)
        val binding = requireBinding()
        // Trimmed, so a name made only of spaces counts as empty.
        val userName = binding.usernameInput.text.toString().trim()
        if (userName.isEmpty()) {
            binding.usernameInputLayout.error = getString(R.string.required_field)
            binding.usernameInput.requestFocus()
            return
        }

        val gender = selectedGender
        // NONE is treated like no selection, although the adapter offers only FEMALE and MALE.
        if (gender == null || gender == ClientGender.NONE) {
            binding.genderInputLayout.error = getString(R.string.required_field)
            return
        }

        val birthDay = binding.dateBirthInput.text.toString()
        if (TextUtils.isEmpty(birthDay)) {
            binding.dateBirthInputLayout.error = getString(R.string.required_field)
            binding.dateBirthInput.requestFocus()
            return
        }

        presenter.register(userName, gender, birthDay)
    }
}
