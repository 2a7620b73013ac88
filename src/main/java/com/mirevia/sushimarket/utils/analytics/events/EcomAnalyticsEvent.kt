/*
 * Closed set of checkout events; it does not implement AnalyticsEvent, so it defines no name or
 * parameters.
 */
package com.mirevia.sushimarket.utils.analytics.events

import com.mirevia.sushimarket.core.schemas.CreateOrderOutput

sealed class EcomAnalyticsEvent {
    data class BeginCheckout(val order: CreateOrderOutput) : EcomAnalyticsEvent()
    data class Purchase(val orderId: String) : EcomAnalyticsEvent()
}
