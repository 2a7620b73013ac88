/*
 * Drives OrderingActivity to create pickup and delivery orders paid in cash against BackendStub.
 * openCheckoutAndPayCash opens checkout and waits for slots, prices and payment types. It then
 * picks cash in the payment sheet and waits for the sheet to close. The tests create the order and
 * check the request sent, the order the stub holds and the emptied cart. They also check the
 * bounds of the change sheet, and that recreating the activity does not open the order details
 * again. Delivery and cart are set through CheckoutStand before the activity opens.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.ordering

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.AuthSteps
import com.mirevia.sushimarket.presentation.StandIn.waitUntil
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.ordering.CheckoutStand
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class OrderingActivityTest {

    @Before
    fun setUp() = CheckoutStand.start()

    @After
    fun tearDown() = BackendStub.stop()

    private fun openCheckoutAndPayCash(): OrderingActivity {
        // setup() takes the activity through create, start, resume and visibility.
        val activity = Robolectric.buildActivity(OrderingActivity::class.java).setup().get()
        val createOrder = activity.findViewById<android.view.View>(R.id.create_order)
        val paymentMethod = activity.findViewById<android.view.View>(R.id.button_payment_method)
        // Slots, prices and the payment types (for delivery they load after the delivery price).
        waitUntil {
            // isShown also needs every parent to be visible. A recorded request whose path starts
            // with paymentTypes/ shows that the payment types were asked for.
            createOrder.isEnabled && createOrder.isShown && paymentMethod.isShown &&
                BackendStub.requests().any { it.path().startsWith("paymentTypes/") }
        }
        activity.findViewById<android.view.View>(R.id.button_payment_method).performClick()
        // sheet() returns null while the sheet is missing or not yet added, so this waits for it
        // to appear.
        waitUntil { activity.sheet("PaymentMethodsNewBottomSheet") != null }
        val sheet = activity.sheet("PaymentMethodsNewBottomSheet")!!
        CheckoutStand.clickRow(sheet.requireView().findViewById<RecyclerView>(R.id.payment_method_list), activity.getString(R.string.cash))
        // Waits until the sheet is gone after the cash row was clicked, before the order is
        // created.
        waitUntil { activity.sheet("PaymentMethodsNewBottomSheet") == null }
        return activity
    }

    /**
     * takeIf keeps only an added fragment. The cast is nullable, so a missing tag gives null.
     */
    private fun OrderingActivity.sheet(tag: String) =
        supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isAdded } as DialogFragment?

    /** The order the app opened once it was created. */
    private fun createdOrderId(): String = CheckoutStand.startedActivities()
        .last { it.component?.className == OrderDetailsActivity::class.java.name }
        .getStringExtra("order_id")!!

    @Test
    fun pickupOrderFromTheCartIsCreatedForTheFirstSlotAndPaidInCash() {
        // The default minimum of 2000 fills the cart to the sum that fillCart's doc gives for free
        // delivery.
        CheckoutStand.fillCart()
        val activity = openCheckoutAndPayCash()

        activity.findViewById<android.view.View>(R.id.create_order).performClick()
        waitUntil { CheckoutStand.started(OrderDetailsActivity::class.java) }

        // single() proves that exactly one createPickupOrder request was sent.
        val sent = BackendStub.requests("createPickupOrder").single().json()
        assertEquals("cash", sent.get("paymentType").asString)
        assertEquals("s-5001", sent.get("storeId").asString)
        val held = CheckoutStand.heldOrder(createdOrderId())
        // The stub stores the interval id as orderDate, so equality shows that the chosen slot
        // reached the order.
        assertEquals(sent.get("intervalId").asString, held.get("orderDate").asString)
        assertEquals("cash", held.getAsJsonObject("payment").get("method").asString)
        // Creating the order must leave the cart empty.
        assertEquals(0, CheckoutStand.cart.getProductsCount())
    }

    @Test
    fun recreatedCheckoutDoesNotOpenThePaidOrderAgain() {
        CheckoutStand.fillCart()
        val activity = openCheckoutAndPayCash()
        activity.findViewById<android.view.View>(R.id.create_order).performClick()
        waitUntil { CheckoutStand.started(OrderDetailsActivity::class.java) }

        // recreate rebuilds the activity from its saved state. idle runs the posted work, so a
        // repeated navigation would be recorded before the count is taken.
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one launch of OrderDetailsActivity since start.
        assertEquals(1, CheckoutStand.startedActivities().count { it.component?.className == OrderDetailsActivity::class.java.name })
    }

    @Test
    fun deliveryOrderInCashAsksForChangeThatCoversTheOrder() {
        // Delivery is set before fillCart, so products are added with isDelivery true.
        CheckoutStand.delivery()
        CheckoutStand.fillCart()
        val activity = openCheckoutAndPayCash()

        activity.findViewById<android.view.View>(R.id.create_order).performClick()
        waitUntil { activity.sheet("EnteringChangeBottomSheet") != null }
        val sheet = activity.sheet("EnteringChangeBottomSheet")!!.requireView()
        val confirm = sheet.findViewById<android.view.View>(R.id.confirm)
        // 100 is below the cart sum of at least 2000, so confirm must stay disabled. 5000 covers
        // the sum and is then confirmed.
        sheet.findViewById<EditText>(R.id.change_input).setText("100")
        assertFalse(confirm.isEnabled)
        sheet.findViewById<EditText>(R.id.change_input).setText("5000")
        confirm.performClick()
        waitUntil { CheckoutStand.started(OrderDetailsActivity::class.java) }

        val sent = BackendStub.requests("v2/createDeliveryOrder").single().json()
        assertEquals("cash", sent.get("paymentType").asString)
        // The entered change is sent as cashChange.
        assertEquals(5000, sent.get("cashChange").asInt)
        // The address saved by delivery() is the one the request names.
        assertEquals(CheckoutStand.settings.deliveryAddress?.id, sent.get("deliveryAddressId").asString)
        val held = CheckoutStand.heldOrder(createdOrderId())
        assertEquals(sent.get("intervalId").asString, held.get("orderDate").asString)
        assertEquals("cash", held.getAsJsonObject("payment").get("method").asString)
    }

    @Test
    fun changeMustCoverTheDeliveryFeeToo() {
        CheckoutStand.delivery()
        // 1000 stays below the free-delivery sum, so a delivery fee applies.
        CheckoutStand.fillCart(minSum = 1000.0)
        val activity = openCheckoutAndPayCash()

        activity.findViewById<android.view.View>(R.id.create_order).performClick()
        // Delivery is paid below the free-delivery sum: checkout goes on with the fee.
        AuthSteps.clickDialog(positive = false)
        waitUntil { activity.sheet("EnteringChangeBottomSheet") != null }
        val sheet = activity.sheet("EnteringChangeBottomSheet")!!.requireView()
        // Enters exactly the cart sum with gift and packaging; toInt drops any fraction. For
        // example, with a sum of 1050 the entry is 1050. Confirm must stay disabled, since that
        // amount does not cover the fee as well.
        sheet.findViewById<EditText>(R.id.change_input).setText(CheckoutStand.cart.orderSumWithGiftAndPackaging.toInt().toString())
        assertFalse(sheet.findViewById<android.view.View>(R.id.confirm).isEnabled)
    }
}
