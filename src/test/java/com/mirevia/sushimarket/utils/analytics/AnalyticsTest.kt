/*
 * Tracks a screen event and a product event through Analytics and compares them, in that order,
 * with the name and parameter pairs in AppMetrica.reportedEvents. Enum values arrive as lower
 * snake case names such as order_checkout, add_to_cart and menu. The test runs on the plain
 * Application class.
 */
package com.mirevia.sushimarket.utils.analytics

import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.enumerations.ProductAction
import com.mirevia.sushimarket.utils.analytics.events.ProductAnalyticsEvent
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Events the screens track reach AppMetrica, the one provider, under their names and parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {

    @Before
    fun clearReported() {
        // The list is reached through the class and so outlives one test; without clearing it, the
        // exact list compare would also see events reported earlier.
        AppMetrica.reportedEvents.clear()
    }

    @Test
    fun trackedEventsReachAppMetricaInOrder() {
        Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(AnalyticsScreen.ORDER_CHECKOUT, mapOf("name" to "other", "from" to "cart")))
        Analytics.trackAnalyticsEvent(ProductAnalyticsEvent(ProductAction.ADD_TO_CART, "P-17", AnalyticsScreen.MENU))

        assertEquals(
            listOf(
                // The screen's own name wins over a "name" key in the payload.
                "ShowScreen" to mapOf("from" to "cart", "name" to "order_checkout"),
                "ProductEvent" to mapOf("name" to "add_to_cart", "product_id" to "P-17", "screen" to "menu"),
            ),
            AppMetrica.reportedEvents.toList()
        )
    }
}
