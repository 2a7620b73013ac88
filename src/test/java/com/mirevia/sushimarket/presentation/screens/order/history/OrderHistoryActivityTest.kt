/*
 * Creates twelve cash pickup orders and checks that the history screen shows all of them, which
 * needs a second page to load. Each card's order number is cut out of its text. Created and shown
 * numbers are compared as sets, so their order on screen does not matter.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.presentation.ComposeTree
import com.mirevia.sushimarket.presentation.resources.C
import com.mirevia.sushimarket.presentation.screens.ordering.CheckoutStand
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class OrderHistoryActivityTest {

    @Before
    fun setUp() {
        ComposeTree.prepare()
        CheckoutStand.start()
    }

    @After
    fun tearDown() = BackendStub.stop()

    @Test
    fun historyListsTheSessionsOrdersAcrossPages() {
        // Twelve orders: the stand-in answers ten a page, so the last two come on page two.
        val created = List(12) { CheckoutStand.createPickupOrder(OrderPaymentType.CASH) }.toSet()
        val ui = ComposeTree(Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get())

        val shown = (0 until 12).map { index ->
            ui.scrollTo(index)
            val card = ui.node(C.Tag.order_history_order_item(index))
            // Keeps the text between "№ " and the next space; a card reading "… № 5003 …" gives
            // 5003.
            with(ui) { card.text() }.substringAfter("№ ").substringBefore(" ")
        }.toSet()

        assertEquals(created, shown)
        // The ?. makes a request without a page field count as not matching, rather than throw.
        assertTrue(BackendStub.requests("v2/getOrders").any { it.json().get("page")?.asInt == 2 })
    }
}
