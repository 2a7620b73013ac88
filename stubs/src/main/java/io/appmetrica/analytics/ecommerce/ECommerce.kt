// Stand-in for the io.appmetrica.analytics.ecommerce classes (AppMetrica SDK, not served): the
// parts of an e-commerce event.
package io.appmetrica.analytics.ecommerce

import java.math.BigDecimal

class ECommerceAmount(val amount: BigDecimal, val unit: String) {
    constructor(amount: Double, unit: String) : this(BigDecimal.valueOf(amount), unit)
}

class ECommercePrice(val fiat: ECommerceAmount)

class ECommerceProduct(val sku: String) {
    var name: String? = null
    var categoriesPath: List<String>? = null
    var actualPrice: ECommercePrice? = null
    var originalPrice: ECommercePrice? = null
    var promocodes: List<String>? = null
    var payload: Map<String, String?>? = null
}

class ECommerceCartItem(val product: ECommerceProduct, val revenue: ECommercePrice, val quantity: BigDecimal)

class ECommerceOrder(val identifier: String, val cartItems: List<ECommerceCartItem>) {
    var payload: Map<String, String?>? = null
}

/**
 * Only checkout and purchase events can be built here; the SDK also builds screen, product card,
 * product details and cart item events.
 */
class ECommerceEvent private constructor(val type: String, val order: ECommerceOrder) {
    companion object {
        @JvmStatic
        fun beginCheckoutEvent(order: ECommerceOrder) = ECommerceEvent("begin_checkout", order)

        @JvmStatic
        fun purchaseEvent(order: ECommerceOrder) = ECommerceEvent("purchase", order)
    }
}
