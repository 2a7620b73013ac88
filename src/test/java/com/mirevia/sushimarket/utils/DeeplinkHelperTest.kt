/*
 * Builds and follows links through DeeplinkHelper from a plain Activity and reads each started
 * intent from its shadow. The SBP payment link must match an exact URL and lead to
 * PaymentStatusActivity with the order id and payment type. A productDetails link must lead to
 * SplashActivity with product, store and delivery flag, and an unknown path must lead to
 * SplashActivity too.
 */
package com.mirevia.sushimarket.utils

import android.app.Activity
import android.net.Uri
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusActivity
import com.mirevia.sushimarket.presentation.screens.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * App links: the payment return link leads back to the order's payment status, a product link goes
 * through the splash screen with its store and product.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkHelperTest {

    /**
     * JUnit makes a new instance per test, so each test has its own activity, with no started
     * intents left from another.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun paymentReturnLinkOpensThatOrdersPaymentStatus() {
        val link = DeeplinkHelper.getDeeplinkForPayment(activity, "A-42", OrderPaymentType.SBP)
        // The payment type appears lower-cased as "sbp" in the query, next to the order id.
        assertEquals("https://app.sushimarket.example/ordering?payment=sbp&orderId=A-42", link)

        DeeplinkHelper.handleDeeplink(activity, Uri.parse(link))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentStatusActivity::class.java.name, started.component?.className)
        assertEquals("A-42", started.getStringExtra("orderId"))
        assertEquals("sbp", started.getStringExtra("paymentType"))
    }

    @Test
    fun productLinkGoesThroughSplashWithStoreAndProduct() {
        DeeplinkHelper.handleDeeplink(
            activity,
            Uri.parse("https://app.sushimarket.example/productDetails?productId=P-7&storeId=S-1&isDelivery=false")
        )

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        assertEquals("P-7", started.getStringExtra("product_id"))
        assertEquals("S-1", started.getStringExtra(SplashActivity.BUNDLE_KEY_STORE_ID))
        // get is compared with a Boolean false, so a missing extra or the string "false" would
        // fail.
        assertEquals(false, started.extras?.get(SplashActivity.BUNDLE_KEY_IS_DELIVERY))
    }

    @Test
    fun unknownLinkFallsBackToSplash() {
        DeeplinkHelper.handleDeeplink(activity, Uri.parse("https://app.sushimarket.example/somewhere"))

        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
