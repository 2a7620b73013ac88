/*
 * Creates a cash pickup order through CheckoutStand, opens its details screen and cancels it from
 * the Compose UI. ComposeTree.prepare runs before CheckoutStand.start. The test checks the screen
 * text, that exactly one v2/cancelOrder request was sent, and the status slug the backend stub
 * holds afterwards.
 */
package com.mirevia.sushimarket.presentation.screens.order.details

import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.presentation.ComposeTree
import com.mirevia.sushimarket.presentation.resources.C
import com.mirevia.sushimarket.presentation.screens.ordering.CheckoutStand
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class OrderDetailsActivityTest {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ComposeTree.prepare()
        CheckoutStand.start()
    }

    @After
    fun tearDown() = BackendStub.stop()

    @Test
    fun detailsShowACreatedOrderAndCancelIt() {
        val orderId = CheckoutStand.createPickupOrder(OrderPaymentType.CASH)
        // The first item's name, taken from the order as the stub holds it; the screen must show
        // it.
        val product = CheckoutStand.heldOrder(orderId).getAsJsonArray("items")[0].asJsonObject["name"].asString
        val activity = Robolectric.buildActivity(
            OrderDetailsActivity::class.java, OrderDetailsActivity.getIntent(context, orderId)
        ).setup().get()
        val ui = ComposeTree(activity)

        // The order number is looked for as the order_number format string filled with the id.
        ui.node(context.getString(R.string.order_number, orderId))
        ui.node(product)

        ui.click(C.Tag.order_details_button_cancel)
        // The confirmation dialog: its positive button cancels the order.
        ui.await("the cancel confirmation") { ShadowDialog.getLatestDialog() }
            .findViewById<TextView>(R.id.alert_dialog_button_positive).performClick()

        // After the positive click, the screen must show the status_canceled text.
        ui.node(context.getString(R.string.status_canceled))
        assertEquals(1, BackendStub.requests("v2/cancelOrder").size)
        // Read straight from the stub, so this checks the stored order, not the screen.
        assertEquals("canceled", CheckoutStand.heldOrder(orderId).getAsJsonObject("status")["slug"].asString)
    }
}
