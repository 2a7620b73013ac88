/*
 * Opens ProfileActivity in two cases: for a user signed up as "Anna", whose name must come to
 * show, and for a guest, who must be sent to LoginActivity.
 */
package com.mirevia.sushimarket.presentation.screens.profile

import android.widget.TextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.AuthSteps
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Before
    fun setUp() = StandIn.start()

    @Test
    fun showsTheSignedInUser() {
        AuthSteps.signUp("79123456784", name = "Anna")

        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val name = profile.findViewById<TextView>(R.id.text_name)

        // The name arrives after setup() returns, so it is awaited rather than read once.
        StandIn.waitUntil { name.text.toString() == "Anna" }
    }

    @Test
    fun aGuestIsSentToThePhoneSignIn() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        // Peeking leaves the intent queued, so nextStartedActivity below still returns it.
        StandIn.waitUntil { shadowOf(profile).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }
}
