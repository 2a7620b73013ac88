/*
 * Checks that the invite screen of a signed-up user shows a promo code once it loads, and that the
 * copy button puts exactly that text on the clipboard.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.AuthSteps
import com.mirevia.sushimarket.presentation.StandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteFriendActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        StandIn.choosePickupStore()
        AuthSteps.signUp("79123456785")
    }

    @Test
    fun copiesTheOwnPromoCode() {
        val invite = Robolectric.buildActivity(InviteFriendActivity::class.java).setup().get()
        val code = invite.findViewById<TextView>(R.id.promocode)
        // The code arrives asynchronously, so the test waits for it before copying.
        StandIn.waitUntil { code.text.isNotEmpty() }

        invite.findViewById<View>(R.id.copy_promocode_button).performClick()

        val clipboard = invite.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Compares the first clip item with the text on screen rather than with a fixed code.
        assertEquals(code.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
