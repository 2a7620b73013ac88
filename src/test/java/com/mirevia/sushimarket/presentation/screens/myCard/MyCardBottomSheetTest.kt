/*
 * Drives the saved-cards bottom sheet against BackendStub. The sheet is shown in a bare
 * Robolectric activity, and the card showing ***1234 is made the main one. Edit mode is then
 * opened and the first card is deleted through its confirmation dialog. CheckoutStand.start signs
 * in and picks a pickup store before the test, and BackendStub.stop runs after it. The assertions
 * read the requests that BackendStub recorded.
 */
package com.mirevia.sushimarket.presentation.screens.myCard

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.StandIn.waitUntil
import com.mirevia.sushimarket.presentation.screens.ordering.CheckoutStand
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class MyCardBottomSheetTest {

    @Before
    fun setUp() = CheckoutStand.start()

    @After
    fun tearDown() = BackendStub.stop()

    @Test
    fun savedCardIsMadeMainThenDeleted() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        // Set before show, so the sheet's views inflate under AppTheme rather than the activity's
        // default theme.
        host.setTheme(R.style.AppTheme)
        val sheet = MyCardBottomSheet()
        sheet.show(host.supportFragmentManager, "MyCardBottomSheet")
        // This is a lambda, not a stored view, so each call looks the list up again; the view
        // exists only once the sheet is added.
        val list = { sheet.requireView().findViewById<RecyclerView>(R.id.recycler_card) }
        // Both cards must be listed before clickRow, which needs a laid-out row showing the text.
        waitUntil { sheet.isAdded && list().adapter?.itemCount == 2 }

        // The second card (Mir ***1234) becomes the main one.
        CheckoutStand.clickRow(list(), "***1234")
        // Waits for the setPrimaryClientCard request and for a second getClientCards request, the
        // list fetched again after the change.
        waitUntil { BackendStub.requests("setPrimaryClientCard").isNotEmpty() && BackendStub.requests("getClientCards").size == 2 }
        // single() also proves that exactly one setPrimaryClientCard request was sent.
        assertEquals(2, BackendStub.requests("setPrimaryClientCard").single().json().get("cardId").asInt)

        sheet.requireView().findViewById<android.view.View>(R.id.button_change).performClick()
        // Robolectric does not lay out the list by itself. Measuring it and laying it out in a
        // 1000 by 5000 box creates child rows, so getChildAt(0) exists.
        list().measure(0, 0)
        list().layout(0, 0, 1000, 5000)
        list().getChildAt(0).findViewById<android.view.View>(R.id.delete_card).performClick()
        // In this dialog, the negative button is the one that goes on with the deletion, as the
        // count of 1 below shows.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.alert_dialog_button_negative).performClick()
        waitUntil { list().adapter?.itemCount == 1 }
        assertEquals(1, BackendStub.requests("deleteClientCard").size)
    }
}
