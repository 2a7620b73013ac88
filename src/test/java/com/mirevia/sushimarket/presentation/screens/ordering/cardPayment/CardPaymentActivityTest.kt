/*
 * Covers card payment and the 3-D Secure return. The first test pays a new CARD_ONLINE order
 * through CardPaymentActivity and feeds back the bank screen's result. It then checks the requests
 * BackendStub received, and that the order stays unpaid and is shown as waiting. The other two
 * tests post a form to the stub's return URL and hand its page to the JavaScript bridge, since
 * Robolectric runs no script. One uses ThreeDsActivity's view and the other a bare D3SView. They
 * check that the activity finishes and that the listener's loading-error callback gets the return
 * URL.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.cardPayment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.presentation.StandIn.waitUntil
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.ordering.CheckoutStand
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusActivity
import com.mirevia.sushimarket.presentation.screens.threeDs.ThreeDsActivity
import com.mirevia.sushimarket.stub.backend.BackendStub
import com.mirevia.sushimarket.views.d3s.D3SSViewAuthorizationListener
import com.mirevia.sushimarket.views.d3s.D3SView
import com.mirevia.sushimarket.views.d3s.D3Sv1RedirectParams
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CardPaymentActivityTest {

    @Before
    fun setUp() = CheckoutStand.start()

    @After
    fun tearDown() = BackendStub.stop()

    @Test
    fun cardPaymentSendsTheCryptogramAndThreeDsResultAndTheOrderStaysUnpaid() {
        val orderId = CheckoutStand.createPickupOrder(OrderPaymentType.CARD_ONLINE)
        // The plain Activity is only built, never created, and serves only as the Context for
        // getIntent.
        val intent = CardPaymentActivity.getIntent(Robolectric.buildActivity(Activity::class.java).get(), orderId, false)
        val activity = Robolectric.buildActivity(CardPaymentActivity::class.java, intent).setup().get()
        // Card data is typed only after the payment settings were requested and the confirm button
        // is enabled.
        waitUntil { BackendStub.requests("v2/order/payment-settings").isNotEmpty() && activity.findViewById<android.view.View>(R.id.confirm_order_button).isEnabled }

        // Card number, month, year and CVC are entered as text. The click then must lead to a
        // v2/payment/card request that carries a non-blank cryptogram.
        activity.findViewById<EditText>(R.id.card_number_input).setText("4242424242424242")
        activity.findViewById<EditText>(R.id.month_input).setText("12")
        activity.findViewById<EditText>(R.id.year_input).setText("30")
        activity.findViewById<EditText>(R.id.cvc_input).setText("123")
        activity.findViewById<android.view.View>(R.id.confirm_order_button).performClick()

        // The test waits for ThreeDsActivity to be started before it reads the last
        // v2/payment/card request.
        waitUntil { CheckoutStand.started(ThreeDsActivity::class.java) }
        val cryptogram = BackendStub.requests("v2/payment/card").last().json().get("cryptogram").asString
        assertTrue(cryptogram.isNotBlank())

        // Delivers the result ThreeDsActivity would return, with md and data extras, without
        // running it. receiveResult matches it to the pending request by the intent.
        shadowOf(activity).receiveResult(
            Intent(activity, ThreeDsActivity::class.java),
            Activity.RESULT_OK,
            Intent().putExtra("md", "md-$orderId").putExtra("data", "pares-$orderId")
        )
        waitUntil { CheckoutStand.started(OrderDetailsActivity::class.java) }
        // single() also proves that post3ds was sent exactly once; md is forwarded unchanged.
        assertEquals("md-$orderId", BackendStub.requests("v2/payment/post3ds").single().json().get("md").asString)
        // Sending the 3-D Secure result alone does not mark the order paid at the stub.
        assertFalse(BackendStub.isOrderPaid(orderId))

        // Back from the bank, the status screen shows the order still waiting for its payment.
        val back = PaymentStatusActivity.getIntent(activity, orderId, OrderPaymentType.CARD_ONLINE.identifier, isForegroundDeeplink = true)
        val status = Robolectric.buildActivity(PaymentStatusActivity::class.java, back).setup().get()
        // The containers are checked only once the status screen's first v2/getOrderStatus request
        // is recorded.
        waitUntil { BackendStub.requests("v2/getOrderStatus").isNotEmpty() }
        assertTrue(status.findViewById<android.view.View>(R.id.wait_status_container).isShown)
        assertFalse(status.findViewById<android.view.View>(R.id.cancel_status_container).isShown)
    }

    /** The stand-in's return page, posted to as the bank's form posts: a plain page without pay-params. */
    private fun returnPage(termUrl: String) = OkHttpClient().newCall(Request.Builder().url(termUrl)
        .post(FormBody.Builder().add("MD", "md-1").add("PaRes", "pares-1").build()).build()).execute().use { it.body!!.string() }

    /** Robolectric's WebView runs no script: hands the page to the bridge as the view's onPageFinished script does. */
    private fun postBack(view: android.webkit.WebView, bridge: String, page: String) {
        // Returns the object the view registered under that name: 3DSJS for ThreeDsActivity's view
        // and D3SJS for D3SView in these tests.
        val js = shadowOf(view).getJavascriptInterface(bridge)
        // processHTML is found by reflection and made accessible, so the test needs no
        // compile-time type for the bridge. The page is wrapped in a head element.
        js.javaClass.getMethod("processHTML", String::class.java).apply { isAccessible = true }.invoke(js, "<head>$page</head>")
        // Runs the tasks the bridge posted to the main looper, so the activity can finish or the
        // listener can be called before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun returnPageWithoutPayParamsEndsTheBankScreen() {
        // The stub's /payRedirect serves as the term URL; returnPage posts MD and PaRes fields to
        // it.
        val termUrl = BackendStub.baseUrl() + "/payRedirect"
        val intent = ThreeDsActivity.getIntent(Robolectric.buildActivity(Activity::class.java).get(),
            BackendStub.baseUrl() + "/bank/acs", termUrl, "md-1", "pareq-1", false)
        val threeDs = Robolectric.buildActivity(ThreeDsActivity::class.java, intent).setup().get()
        postBack(threeDs.findViewById(R.id.threeDSView), "3DSJS", returnPage(termUrl))
        // isFinishing shows that the activity called finish after the returned page had no pay
        // parameters.
        assertTrue(threeDs.isFinishing)
    }

    @Test
    fun returnPageWithoutPayParamsIsReportedByTheDialogView() {
        val termUrl = BackendStub.baseUrl() + "/payRedirect"
        // Set by the error callback; it stays null if that callback never runs.
        var reported: String? = null
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A bare D3SView in a set-up activity checks the view on its own, without ThreeDsActivity.
        val view = D3SView(host, null).also { host.setContentView(it) }
        view.setAuthorizationListener(object : D3SSViewAuthorizationListener {
            override fun onAuthorizationStarted(d3SView: D3SView) {}
            override fun onAuthorizationCompleted3dsV2(cres: String, threeDSSessionData: String) {}
            override fun onAuthorizationCompleted3dsV1(md: String, paRes: String) {}
            override fun onAuthorizationWebPageLoadingProgressChanged(newProgress: Int) {}
            // Only this callback records anything; the other callbacks are no-ops.
            override fun onAuthorizationWebPageLoadingError(errorCode: Int, description: String, failingUrl: String) { reported = failingUrl }
        })
        // Starts a version 1 authorization against the stub's ACS page, with termUrl as the return
        // address.
        view.authorize(BackendStub.baseUrl() + "/bank/acs", D3Sv1RedirectParams("md-1", "pareq-1"), termUrl)
        postBack(view, "D3SJS", returnPage(termUrl))
        // The URL reported as failing must be the term URL itself.
        assertEquals(termUrl, reported)
    }
}
