/*
 * Button identifiers for ButtonAnalyticsEvent, which sends each constant's lowercased name, such
 * as CLEAR_CART as "clear_cart".
 */
package com.mirevia.sushimarket.utils.analytics.enumerations

enum class AnalyticsButton {
    PHONE_AUTH, LOGIN, LOGIN_VK,
    PROFILE_SETUP, RESEND_CODE, CLOSE_AUTH,
    AUTH_SUPPORT, PROFILE_SETUP_SKIP,
    CLEAR_CART, CONFIRM_CLEAR_CART,
    CHECKOUT,

    ENTER_PROMO_CODE,
    SUBMIT_PROMO_CODE,
    CANCEL_PROMO_CODE,
}
