/*
 * Opens the card-payment screen for a pickup order created with online card payment, switches it
 * to cash in the payment-method sheet and confirms. Each wait is tied to BackendStub's recorded
 * requests or to a started screen. The test ends by expecting one v2/setOrderPaymentType request
 * that carries the order id and "cash".
 */
package com.mirevia.sushimarket.presentation.screens.paymentMethods

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.presentation.StandIn.waitUntil
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.ordering.CheckoutStand
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentActivity
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class PaymentMethodsBottomSheetTest {

    @Before
    fun setUp() = CheckoutStand.start()

    /**
     * BackendStub.stop clears the server and its URL, so a later start binds a new port and
     * rebuilds state rather than only resetting a running server.
     */
    @After
    fun tearDown() = BackendStub.stop()

    @Test
    fun cardOrderSwitchedToCashIsUpdatedAtTheServerAndDone() {
        val orderId = CheckoutStand.createPickupOrder(OrderPaymentType.CARD_ONLINE)
        val intent = CardPaymentActivity.getIntent(Robolectric.buildActivity(Activity::class.java).get(), orderId, false)
        val activity = Robolectric.buildActivity(CardPaymentActivity::class.java, intent).setup().get()
        waitUntil { BackendStub.requests("v2/order/payment-settings").isNotEmpty() }

        activity.findViewById<android.view.View>(R.id.change_payment_method).performClick()
        // A lambda, so the fragment is looked up again on each call; it is null until the click
        // has added the sheet.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("PaymentMethodsBottomSheet") as PaymentMethodsBottomSheet? }
        waitUntil {
            // The rows must exist before clickRow can find the cash row.
            sheet()?.view?.findViewById<RecyclerView>(R.id.payment_method_list)?.adapter?.itemCount?.let { it > 0 } == true
        }
        val view = sheet()!!.requireView()
        CheckoutStand.clickRow(view.findViewById(R.id.payment_method_list), activity.getString(R.string.cash))
        view.findViewById<android.view.View>(R.id.create_order).performClick()

        waitUntil { CheckoutStand.started(OrderDetailsActivity::class.java) }
        // single() also fails if the change was sent twice or not at all.
        val sent = BackendStub.requests("v2/setOrderPaymentType").single().json()
        assertEquals(orderId, sent.get("orderId").asString)
        assertEquals("cash", sent.get("paymentType").asString)
    }
}
