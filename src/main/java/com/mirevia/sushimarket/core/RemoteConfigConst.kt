/*
 * Holds the parameter names read from remote configuration. Version and feature flags mostly come
 * in test and production pairs, alongside a payment-error logging switch and a splash tag.
 */
package com.mirevia.sushimarket.core

object RemoteConfigConst {
    const val ANDROID_VERSION_TEST = "android_version_test"
    const val ANDROID_VERSION_PROD = "android_version_prod"
    const val FEATURE_REPEAT_ORDER_TEST = "feature_repeat_order_test"
    const val FEATURE_REPEAT_ORDER_PROD = "feature_repeat_order_prod"
    const val FEATURE_CAPTCHA_TEST = "feature_captcha_test"
    const val FEATURE_CAPTCHA_PROD = "feature_captcha_prod"
    const val LOG_PAYMENT_ERRORS = "log_payment_errors"
    const val FEATURE_ACTIVE_ORDER_TEST = "feature_active_order_test"
    const val FEATURE_ACTIVE_ORDER_PROD = "feature_active_order_prod"
    const val FEATURE_USE_OLD_AUTH      = "feature_use_old_auth"
    const val ANDROID_SPLASH_TAG = "splash_tag"
}
