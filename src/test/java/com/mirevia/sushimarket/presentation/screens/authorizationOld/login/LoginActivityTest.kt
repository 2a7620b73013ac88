/*
 * Runs the old phone login screen under Robolectric against the backend stub. enterPhone types the
 * number and confirms the dialog, and nextScreen waits for the Intent the activity starts. For a
 * signed-up but logged-out number, the test goes through the captcha WebView and the SMS code to
 * the profile, and checks that the stored session equals the stub's. For an unknown number, it
 * expects the registration screen with the full number passed on.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import android.content.Intent
import android.view.View

import android.webkit.WebView
import android.widget.EditText
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.AuthSteps
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation.ConfirmationActivity
import com.mirevia.sushimarket.presentation.screens.authorizationOld.registration.RegistrationActivity
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.stub.backend.BackendStub
import com.poovam.pinedittextfield.PinField
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val phone = "79123456789"

    @Before
    fun setUp() = StandIn.start()

    /** Types the number (the code +7 stands before the field) and confirms it in the dialog. */
    private fun enterPhone(): LoginActivity {
        // Each call builds a new activity, so the dialog clicked is the one this activity opened.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The field takes the number without its leading 7, e.g. 79123456789 becomes 9123456789.
        login.findViewById<EditText>(R.id.phone_input).setText(phone.drop(1))
        login.findViewById<View>(R.id.continue_authorization).performClick()
        AuthSteps.clickDialog(positive = true)
        return login
    }

    private fun nextScreen(login: LoginActivity): Intent {
        // The next screen starts only after asynchronous work. So this polls with peek, which
        // leaves the Intent in place, and then takes it with nextStartedActivity.
        StandIn.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity
    }

    @Test
    fun signsInByPhoneWithTheSmsCode() {
        AuthSteps.signUp(phone)
        runBlocking { StandIn.settings.logout() }

        val login = enterPhone()
        val captcha = login.findViewById<WebView>(R.id.captcha)
        // The captcha is solved only once a page has been loaded into the WebView.
        StandIn.waitUntil { shadowOf(captcha).lastLoadedUrl != null }
        AuthSteps.solveCaptcha(login, phone)
        val next = nextScreen(login)
        assertEquals(ConfirmationActivity::class.java.name, next.component!!.className)

        // The Intent captured from the login screen is replayed to build the confirmation
        // activity, so it gets the extras that login put into it.
        val confirmation = Robolectric.buildActivity(ConfirmationActivity::class.java, next).setup().get()
        confirmation.findViewById<PinField>(R.id.code_input).setText(BackendStub.lastCode(phone))
        StandIn.waitUntil { shadowOf(confirmation).peekNextStartedActivity() != null }

        assertEquals(ProfileActivity::class.java.name, shadowOf(confirmation).nextStartedActivity.component!!.className)
        assertEquals(BackendStub.sessionOf(phone), StandIn.settings.session)
    }

    @Test
    fun anUnknownNumberGoesToRegistration() {
        val next = nextScreen(enterPhone())

        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        assertEquals(phone, next.getStringExtra("user_number"))
    }
}
