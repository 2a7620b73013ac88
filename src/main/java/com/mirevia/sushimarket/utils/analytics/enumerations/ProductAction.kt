/*
 * Product interactions that ProductAnalyticsEvent reports as lowercased names, such as
 * "add_to_cart".
 */
package com.mirevia.sushimarket.utils.analytics.enumerations

enum class ProductAction {
    ADD_TO_CART, REMOVE_FROM_CART, VIEW_DETAILS
}
