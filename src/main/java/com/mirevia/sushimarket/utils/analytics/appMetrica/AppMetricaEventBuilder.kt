/*
 * Builds the AppMetrica e-commerce events for the start of checkout, from a fully mapped order,
 * and for a purchase, from an order id alone.
 */
package com.mirevia.sushimarket.utils.analytics.appMetrica

import com.mirevia.sushimarket.core.schemas.CreateOrderOutput

import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder

object AppMetricaEventBuilder {
    fun beginCheckoutEvent(order: CreateOrderOutput): ECommerceEvent =
        ECommerceEvent.beginCheckoutEvent(order.toECommerceOrder())

    fun purchaseEvent(orderId: String): ECommerceEvent =
        ECommerceEvent.purchaseEvent(ECommerceOrder(orderId, emptyList()))
}
