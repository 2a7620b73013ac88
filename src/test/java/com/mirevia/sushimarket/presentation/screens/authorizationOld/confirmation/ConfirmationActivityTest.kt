/*
 * Drives the old confirmation screen under Robolectric against the backend stub. Each test first
 * gets the stub to issue a code for the phone, then opens ConfirmationActivity with the number in
 * the "user_number" extra and types into the PIN field. One test checks that a wrong code shows
 * the error dialog and leaves the user signed out. The other checks that a code verified while the
 * screen was stopped makes the screen finish when it comes back.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.AuthSteps
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.core.schemas.requests.LoginRequest
import com.mirevia.sushimarket.core.schemas.requests.RegisterRequest
import com.mirevia.sushimarket.stub.backend.BackendStub
import com.poovam.pinedittextfield.PinField
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmationActivityTest {

    private val phone = "79123456780"

    @Before
    fun setUp() = StandIn.start()

    @Test
    fun aWrongCodeShowsTheError() {
        // Signing up and then logging out leaves an existing account with no session, so the login
        // request below is for a known user.
        AuthSteps.signUp(phone)
        runBlocking { StandIn.settings.logout() }
        runBlocking { StandIn.api.login(LoginRequest().apply { this.phone = phone }) }
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, ConfirmationActivity::class.java).putExtra("user_number", phone)
        val confirmation = Robolectric.buildActivity(ConfirmationActivity::class.java, intent).setup().get()

        // Picks whichever of the two fixed codes differs from the one the stub issued, e.g. an
        // issued 0000 gives 1111, so the typed code is always wrong.
        val wrong = if (BackendStub.lastCode(phone) == "0000") "1111" else "0000"
        confirmation.findViewById<PinField>(R.id.code_input).setText(wrong)
        StandIn.waitUntil { AuthSteps.dialogShown() }

        assertEquals(app.getString(R.string.wrong_confirmation_code), AuthSteps.dialogMessage())
        assertFalse(StandIn.settings.isAuthorized)
    }

    @Test
    fun aCodeCheckedWhileAwayClosesTheScreenOnReturn() {
        runBlocking { StandIn.api.register(RegisterRequest().also { it.phone = phone; it.name = "Anna" }) }
        val app = ApplicationProvider.getApplicationContext<App>()
        // The registration extra marks this confirmation as following a register request rather
        // than a login.
        val intent = Intent(app, ConfirmationActivity::class.java).putExtra("user_number", phone).putExtra("registration", true)
        val controller = Robolectric.buildActivity(ConfirmationActivity::class.java, intent).setup()

        // The code is typed, and the user leaves before the answer comes.
        controller.pause().stop()
        // Typing the full code while stopped starts the check. Waiting for isAuthorized makes sure
        // the answer has arrived before the activity restarts.
        controller.get().findViewById<PinField>(R.id.code_input).setText(BackendStub.lastCode(phone))
        StandIn.waitUntil { StandIn.settings.isAuthorized }
        controller.restart().resume()

        assertTrue(controller.get().isFinishing)
    }
}
