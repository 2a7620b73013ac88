/*
 * Lists the action kinds ActionAnalyticsEvent reports; a constant's lowercased name becomes its
 * "name" parameter, so renaming one changes reported data.
 */
package com.mirevia.sushimarket.utils.analytics.enumerations

enum class AnalyticsAction {
    CAPTCHA_STARTED, CAPTCHA_FINISHED,
    AUTH_REQUEST, AUTH_OTP_VERIFY_REQUEST, AUTH_OTP_REPEAT_REQUEST,
    AUTH_VK_SUCCESS, AUTH_VK_FAILED, AUTH_VK_CANCELLED,
    AUTH_VK_BACKEND_REQUEST, AUTH_VK_BACKEND_SUCCESS, AUTH_VK_BACKEND_FAILED,
    IN_APP_PUSH_SHOWN, IN_APP_PUSH_TAPPED,
    SYSTEM_PUSH_TAPPED,
    PROMOCODE_APPLIED
}
