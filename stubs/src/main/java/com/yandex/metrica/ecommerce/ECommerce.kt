// Stand-in for the com.yandex.metrica.ecommerce classes (old AppMetrica SDK, not served): the
// parts of an e-commerce event, built with chained setters.
package com.yandex.metrica.ecommerce

import java.math.BigDecimal

class ECommerceAmount(val amount: BigDecimal, val unit: String)

class ECommercePrice(val fiat: ECommerceAmount)

class ECommerceScreen {
    var screenName: String? = null
        private set

    fun setName(name: String) = apply { screenName = name }
}

class ECommerceReferrer {
    var referrerScreen: ECommerceScreen? = null
        private set

    fun setScreen(screen: ECommerceScreen) = apply { referrerScreen = screen }
}

/**
 * Only the name and actual price can be set here; the SDK's product also takes a categories path,
 * original price, promo codes and payload.
 */
class ECommerceProduct(val sku: String) {
    var productName: String? = null
        private set
    var price: ECommercePrice? = null
        private set

    fun setName(name: String) = apply { productName = name }
    fun setActualPrice(price: ECommercePrice) = apply { this.price = price }
}

class ECommerceCartItem(val product: ECommerceProduct, val revenue: ECommercePrice, val quantity: Double)

class ECommerceOrder(val identifier: String, val cartItems: List<ECommerceCartItem>)

/** One e-commerce event: its type and the item, order or product (with referrer) it is about. */
class ECommerceEvent private constructor(val type: String, val subject: Any, val referrer: ECommerceReferrer? = null) {
    /**
     * Screen and product card events cannot be built here, unlike in the SDK.
     */
    companion object {
        @JvmStatic
        fun addCartItemEvent(item: ECommerceCartItem) = ECommerceEvent("add_cart_item", item)

        @JvmStatic
        fun removeCartItemEvent(item: ECommerceCartItem) = ECommerceEvent("remove_cart_item", item)

        @JvmStatic
        fun beginCheckoutEvent(order: ECommerceOrder) = ECommerceEvent("begin_checkout", order)

        @JvmStatic
        fun purchaseEvent(order: ECommerceOrder) = ECommerceEvent("purchase", order)

        @JvmStatic
        fun showProductDetailsEvent(product: ECommerceProduct, referrer: ECommerceReferrer?) =
            ECommerceEvent("show_product_details", product, referrer)
    }
}
