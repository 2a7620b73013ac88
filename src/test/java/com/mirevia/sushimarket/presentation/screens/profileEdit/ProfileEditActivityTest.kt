/*
 * Signs up one fixed phone before each test and drives ProfileEditActivity. Saving a new name must
 * change both the profile in the app's settings and the name in the updateMyProfile request. A
 * confirmed logout must clear authorization, send one logout request and start ProfileActivity.
 */
package com.mirevia.sushimarket.presentation.screens.profileEdit

import android.view.View
import android.widget.EditText
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.AuthSteps
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileEditActivityTest {

    private val phone = "79123456782"

    @Before
    fun setUp() {
        StandIn.start()
        AuthSteps.signUp(phone)
    }

    @Test
    fun editsTheProfile() {
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        val name = edit.findViewById<EditText>(R.id.username_input)
        assertEquals("Anna", name.text.toString())

        name.setText("Olga")
        edit.findViewById<View>(R.id.top_bar_button_action).performClick()
        StandIn.waitUntil { AuthSteps.dialogShown() }

        assertEquals("Olga", StandIn.settings.profile!!.firstName)
        // last() takes the newest updateMyProfile request, as BackendStub lists requests oldest
        // first.
        assertEquals("Olga", BackendStub.requests("updateMyProfile").last().json().get("name").asString)
    }

    @Test
    fun logsOutAfterConfirm() {
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.button_logout).performClick()
        AuthSteps.clickDialog(positive = true)
        // The started screen is peeked, not taken, so the last assertion can still read it.
        StandIn.waitUntil { shadowOf(edit).peekNextStartedActivity() != null }

        assertFalse(StandIn.settings.isAuthorized)
        assertEquals(1, BackendStub.requests("logout").size)
        assertEquals(ProfileActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
    }
}
