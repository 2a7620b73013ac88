/*
 * Maps a notification's target screen string to an entry, and returns null for missing or unknown
 * values so each caller chooses its own fallback.
 */
package com.mirevia.sushimarket.core.enumerations

enum class NotificationScreenType(val identifier: String) {
    PRODUCT_DETAIL("productDetail"),
    PRODUCT_CATEGORY("productCategory"),
    SHOPPING_CART("shoppingCart"),
    PROMO_DETAIL("promoDetail"),
    PROMO("promo"),
    FEEDBACK("feedback"),
    PROMOCODE("promocode"),
    MY_ORDERS("myOrders");

    companion object {
        @JvmStatic
        fun from(identifier: String?): NotificationScreenType? {
            // The match is case-sensitive: "myOrders" matches MY_ORDERS, while "myorders" gives
            // null.
            return entries.firstOrNull { it.identifier == identifier }
        }
    }

}
