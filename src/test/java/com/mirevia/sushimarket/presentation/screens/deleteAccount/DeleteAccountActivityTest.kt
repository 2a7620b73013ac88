/*
 * Checks that the account deletion screen sends nothing on the first tap. Only after the
 * confirmation dialog does it call clientAccountRemove with the signed-up phone and then show the
 * accepted message.
 */
package com.mirevia.sushimarket.presentation.screens.deleteAccount

import android.view.View
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.AuthSteps
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    private val phone = "79123456783"

    @Before
    fun setUp() {
        StandIn.start()
        AuthSteps.signUp(phone)
    }

    @Test
    fun deletesTheAccountAfterTheConfirmDialog() {
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.account_deletion_request).performClick()
        assertTrue(BackendStub.requests("clientAccountRemove").isEmpty())

        // The negative button is the one that confirms deletion here. The request list goes from
        // empty to filled only after this click.
        AuthSteps.clickDialog(positive = false)
        StandIn.waitUntil { BackendStub.requests("clientAccountRemove").isNotEmpty() }
        StandIn.waitUntil { AuthSteps.dialogMessage() == screen.getString(R.string.activity_profile_delete_account_accepted) }

        // single also asserts that exactly one removal request was sent.
        assertEquals(phone, BackendStub.requests("clientAccountRemove").single().json().get("phone").asString)
    }
}
