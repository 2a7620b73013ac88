/*
 * Reports a product interaction as the event "ProductEvent", with the action's lowercased name and
 * the product id, plus the screen only when one is set.
 */
package com.mirevia.sushimarket.utils.analytics.events

import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.enumerations.ProductAction

data class ProductAnalyticsEvent(
    val action: ProductAction,
    val productId: String,
    val screen: AnalyticsScreen? = null,
) : AnalyticsEvent {

    override val name: String = "ProductEvent"

    override val parameters: Map<String, Any>
        get() = buildMap {
            put("name", action.name.lowercase())
            // The id is passed through unchanged: ADD_TO_CART for "42" gives {name=add_to_cart,
            // product_id=42}.
            put("product_id", productId)

            if (screen != null) put("screen", screen.name.lowercase())
        }
}
