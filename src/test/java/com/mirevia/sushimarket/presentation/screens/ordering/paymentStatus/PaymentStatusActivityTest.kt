/*
 * Checks the payment status screen against BackendStub. The screen polls the order status and
 * opens the details once the stub marks the order paid. It shows the cancelled state for a
 * cancelled order. Its SBP bank list keeps the insert and remove notices it sends in step with its
 * item count. open builds the screen for an order as a foreground deep link, always with
 * CARD_ONLINE as the payment type.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.presentation.StandIn.waitUntil
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.ordering.CheckoutStand
import com.mirevia.sushimarket.presentation.screens.sbpBankList.SbpBankListBottomSheet
import com.mirevia.sushimarket.stub.backend.BackendStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tech.telvimex.sbp.model.BankDictionary

@RunWith(AndroidJUnit4::class)
class PaymentStatusActivityTest {

    @Before
    fun setUp() = CheckoutStand.start()

    @After
    fun tearDown() = BackendStub.stop()

    private fun open(orderId: String) = Robolectric.buildActivity(
        PaymentStatusActivity::class.java,
        PaymentStatusActivity.getIntent(
            Robolectric.buildActivity(Activity::class.java).get(), orderId,
            OrderPaymentType.CARD_ONLINE.identifier, isForegroundDeeplink = true
        )
    ).setup().get()

    @Test
    fun orderPaidWhileTheScreenPollsLeadsToTheOrder() {
        val orderId = CheckoutStand.createPickupOrder(OrderPaymentType.CARD_ONLINE)
        val activity = open(orderId)
        // The first status request must be recorded before the wait container is checked and
        // before the order is marked paid.
        waitUntil { BackendStub.requests("v2/getOrderStatus").isNotEmpty() }
        assertTrue(activity.findViewById<android.view.View>(R.id.wait_status_container).isShown)
        assertFalse(CheckoutStand.started(OrderDetailsActivity::class.java))

        // Marks the order paid at the stub only; the screen learns of it at its next poll.
        BackendStub.setOrderPaid(orderId)
        // The screen asks again 3 s after each answer, so the clock moves on while waiting.
        waitUntil {
            // Each pass moves the main looper's clock 500 ms ahead, so about six passes cover one
            // 3 s delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            CheckoutStand.started(OrderDetailsActivity::class.java)
        }
    }

    @Test
    fun cancelledOrderShowsTheCancelledStatus() {
        val orderId = CheckoutStand.createPickupOrder(OrderPaymentType.CARD_ONLINE)
        val activity = open(orderId)
        activity.findViewById<android.view.View>(R.id.cancel_order).performClick()
        // Waits for both the cancel request and some started activity before opening the screen
        // again.
        waitUntil { BackendStub.requests("v2/cancelOrder").isNotEmpty() && CheckoutStand.startedActivities().isNotEmpty() }

        // A second screen for the same order must load the cancelled status from the stub.
        val again = open(orderId)
        waitUntil { again.findViewById<android.view.View>(R.id.cancel_status_container).isShown }
        assertFalse(again.findViewById<android.view.View>(R.id.wait_status_container).isShown)
    }

    @Test
    fun moreBanksRowIsReportedToTheList() {
        val activity = open(CheckoutStand.createPickupOrder(OrderPaymentType.SBP))
        activity.payWithSbp(BackendStub.baseUrl() + "/bank/sbp/1", "app://payment")
        // Runs the posted work so that the bank list sheet is added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SbpBankListBottomSheet") as SbpBankListBottomSheet
        val adapter = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!
        // The rows RecyclerView is told of. The sheet turns item animations off, so a mismatch
        // shows here rather than as an "Inconsistency detected" crash.
        var reported = adapter.itemCount
        // Inserted ranges add to the count and removed ranges subtract from it. Other kinds of
        // notification are not counted.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { reported += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { reported -= itemCount }
        })
        sheet.showBankList((1..10).map { BankDictionary("Bank $it", "", "bank$it://pay") })
        // With ten banks the count after showBankList must be 8, so the list does not start with
        // one row per bank.
        assertEquals(8, reported)
        CheckoutStand.clickRow(sheet.requireView().findViewById(R.id.recycler_view), "More banks")
        // After the More banks row is clicked, the count built from the notices must equal the
        // adapter's real item count.
        assertEquals(adapter.itemCount, reported)
    }
}
