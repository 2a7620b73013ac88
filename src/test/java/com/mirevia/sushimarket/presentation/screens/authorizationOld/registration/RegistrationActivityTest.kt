/*
 * Walks the old registration screen end to end under Robolectric against the backend stub. The
 * test dismisses the intro bottom sheet, fills in name, gender and birthday, sends the form
 * through the captcha, then confirms with the stub's SMS code. It checks that the screen moves to
 * ConfirmationActivity flagged as a registration. It also checks that the profile saved after
 * authorization holds the entered name, the gender of the first list item, and the birthday
 * converted from the shown dd.MM.yyyy text to yyyy-MM-dd.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.registration

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.AuthSteps
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.presentation.dialogs.DatePickerBottomSheet
import com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation.ConfirmationActivity
import com.mirevia.sushimarket.stub.backend.BackendStub
import com.poovam.pinedittextfield.PinField
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {

    private val phone = "79123456781"

    @Before
    fun setUp() = StandIn.start()

    @Test
    fun registersANewUserWithNameGenderAndBirthday() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, RegistrationActivity::class.java).putExtra("user_number", phone)
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        // The sheet is added asynchronously under its tag, so the test waits for it before
        // pressing its ok button.
        StandIn.waitUntil { registration.supportFragmentManager.findFragmentByTag("RegistrationBottomSheet") != null }
        (registration.supportFragmentManager.findFragmentByTag("RegistrationBottomSheet") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.ok_button).performClick()

        registration.findViewById<EditText>(R.id.username_input).setText("Maria")
        registration.findViewById<AutoCompleteTextView>(R.id.gender_input).run {
            // Calls the dropdown's listener directly with position 0 instead of opening the popup.
            // The test expects this first item to map to FEMALE.
            onItemClickListener.onItemClick(null, null, 0, 0)
        }
        registration.findViewById<View>(R.id.dateBirthInput).performClick()
        // Waits until the picker sheet is resumed so its dialog exists. The preselected date is
        // confirmed as is, so the shown text is read back rather than assumed.
        StandIn.waitUntil { registration.supportFragmentManager.fragments.any { it is DatePickerBottomSheet && it.isResumed } }
        registration.supportFragmentManager.fragments.filterIsInstance<DatePickerBottomSheet>().single()
            .requireDialog().findViewById<View>(R.id.confirm).performClick()
        StandIn.waitUntil { registration.findViewById<EditText>(R.id.dateBirthInput).text.isNotEmpty() }
        val shown = registration.findViewById<EditText>(R.id.dateBirthInput).text.toString()

        registration.findViewById<View>(R.id.send).performClick()
        AuthSteps.solveCaptcha(registration, phone)
        StandIn.waitUntil { shadowOf(registration).peekNextStartedActivity() != null }
        val next = shadowOf(registration).nextStartedActivity
        assertEquals(ConfirmationActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("registration", false))

        val confirmation = Robolectric.buildActivity(ConfirmationActivity::class.java, next).setup().get()
        confirmation.findViewById<PinField>(R.id.code_input).setText(BackendStub.lastCode(phone))
        StandIn.waitUntil { StandIn.settings.isAuthorized }

        val profile = StandIn.settings.profile!!
        assertEquals("Maria", profile.firstName)
        assertEquals(ClientGender.FEMALE, profile.gender)
        // Converts the displayed date, e.g. 05.03.1990, into the form the profile stores,
        // 1990-03-05, so the check does not depend on which date the picker preselects.
        val sent = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(shown)!!)
        assertEquals(sent, profile.birthday)
    }
}
