/*
 * Enters promo codes in the cart's promo sheet for a signed-in user with a pickup store. An
 * accepted code closes the sheet and leaves an alert dialog showing. A rejected code keeps the
 * sheet added and puts the invalid-code text into its label.
 */
package com.mirevia.sushimarket.presentation.screens.promo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PromoBottomSheetTest {

    private lateinit var activity: CartActivity

    @Before
    fun setUp() {
        StandIn.start()
        StandIn.choosePickupStore()
        StandIn.signIn()
        activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
    }

    /**
     * Returns as soon as BackendStub has recorded the enterPromoCode request, which can be before
     * the app has handled the answer, so each test waits again for its own outcome.
     */
    private fun enterCode(code: String): PromoBottomSheet {
        activity.findViewById<View>(R.id.activity_cart_add_promo).performClick()
        StandIn.waitUntil { sheet()?.view != null }
        // The instance is kept because sheet() finds nothing once the sheet is dismissed, while
        // isAdded can still be asked of this reference.
        val sheet = sheet()!!
        sheet.requireView().findViewById<EditText>(R.id.input_promo).setText(code)
        sheet.requireView().findViewById<View>(R.id.button_apply).performClick()
        StandIn.waitUntil { BackendStub.requests("enterPromoCode").isNotEmpty() }
        return sheet
    }

    private fun sheet() = activity.supportFragmentManager.findFragmentByTag("PromoBottomSheet") as PromoBottomSheet?

    @Test
    fun validCodeIsTaken() {
        val sheet = enterCode("SALE10")
        StandIn.waitUntil { !sheet.isAdded }

        assertEquals("SALE10", BackendStub.requests("enterPromoCode").single().json()["promoCode"].asString)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun wrongCodeShowsTheError() {
        val sheet = enterCode("NOSUCHCODE")
        val label = sheet.requireView().findViewById<TextView>(R.id.text_label)
        val error = activity.getString(R.string.activity_promo_enter_promo_invalid_code)
        StandIn.waitUntil { label.text.toString() == error }

        assertTrue(sheet.isAdded)
    }
}
