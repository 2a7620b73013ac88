package com.mirevia.sushimarket.presentation.screens.authorization

import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.ComposeTree
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AuthorizationActivityTest {

    private val phone = "9990001122"

    @Before
    fun setUp() {
        ComposeTree.prepare()
        StandIn.start()
    }

    @After
    fun tearDown() = BackendStub.stop()

    /** Types the phone, asks for the code, passes the captcha page and waits for the code screen. */
    private fun requestCode(phone: String = this.phone): ComposeTree {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val ui = ComposeTree(activity)
        ui.type(phone)
        ui.click(activity.getString(R.string.auth_get_code))
        ui.await("captcha or code screen") { ui.views().filterIsInstance<WebView>().firstOrNull() ?: ui.find("otp_code_field") }
        ui.views().filterIsInstance<WebView>().firstOrNull()?.let { captcha ->
            // The captcha page hands its token to the app through the NativeClient interface.
            val page = shadowOf(captcha).getJavascriptInterface("NativeClient")
            page.javaClass.getMethod("onGetToken", String::class.java).apply { isAccessible = true }.invoke(page, "captcha-token")
        }
        ui.node("otp_code_field")
        return ui
    }

    @Test
    fun signInByPhoneWithTheCodeFromTheStandIn() {
        val ui = requestCode()
        ui.type(BackendStub.lastCode("+7$phone"), ui.node("otp_code_field"))

        // A new client goes on to name the profile, signed in with the session the stand-in gave out.
        ui.node(RuntimeEnvironment.getApplication().getString(R.string.registration_title_name_question))
        assertEquals(BackendStub.sessionOf("+7$phone"), StandIn.settings.session)
    }

    /** A number whose first digit is the +7 code's digit, typed whole, is sent whole. */
    @Test
    fun numberStartingWithTheCodeDigitIsKeptWhole() {
        requestCode("7771234567")
        assertNotNull(BackendStub.lastCode("+77771234567"))
    }

    @Test
    fun wrongCodeShowsTheError() {
        val ui = requestCode()
        val code = BackendStub.lastCode("+7$phone")
        ui.type(if (code == "0000") "1111" else "0000", ui.node("otp_code_field"))

        ui.node("Неверный код")
        assertFalse(StandIn.settings.isAuthorized)
    }
}
