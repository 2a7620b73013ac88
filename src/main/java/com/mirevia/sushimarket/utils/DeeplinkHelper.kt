/*
 * Builds outgoing deep-link strings and routes incoming URIs to screens. handleDeeplink picks a
 * destination by checking whether the whole URI text contains one of the path constants, in a
 * fixed order, and falls back to the splash screen. Product-details and store-menu links are
 * launched through TaskStackBuilder with their parent stack. Payment links and the fallback are
 * started directly from the given activity. Query parameters are read from the URI, and a missing
 * value becomes "" or null depending on the target.
 */
package com.mirevia.sushimarket.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusActivity
import com.mirevia.sushimarket.presentation.screens.splash.SplashActivity

object DeeplinkHelper {

    private const val DEEPLINK_QUERY_PRODUCT_ID = "productId"
    private const val DEEPLINK_QUERY_IS_DELIVERY = "isDelivery"

    private const val DEEPLINK_QUERY_ORDER_ID = "orderId"
    private const val DEEPLINK_QUERY_COUNTRY_CODE = "countryCode"

    /**
     * These path names also serve as the substrings that handleDeeplink matches against incoming
     * URIs.
     */
    private const val DEEPLINK_PATH_PRODUCT_DETAILS = "productDetails"
    private const val DEEPLINK_QUERY_STORE_ID = "storeId"

    private const val DEEPLINK_QUERY_PAYMENT = "payment"
    private const val DEEPLINK_PATH_ORDERING = "ordering"

    private const val DEEPLINK_PATH_STORE_MENU = "storeMenu"

    fun getDeeplinkForProductDetails(context: Context): String {
        return getDeeplinkScheme(context) + DEEPLINK_PATH_PRODUCT_DETAILS
    }

    fun getDeeplinkForPayment(context: Context, orderId: String, paymentType: OrderPaymentType): String {
        return getApplinkPrefix(context) + "/$DEEPLINK_PATH_ORDERING?$DEEPLINK_QUERY_PAYMENT=${paymentType.identifier}&$DEEPLINK_QUERY_ORDER_ID=${orderId}"
    }

    fun handleDeeplink(activity: Activity, uri: Uri?) {
        // A null URI opens the splash screen and stops there.
        val data = uri ?: run {
            openMain(activity)
            return
        }
        when {
            // The check runs on the full URI text, host and query included, and the first match
            // wins. A URI containing both productDetails and ordering goes to product details.
            data.toString().contains(DEEPLINK_PATH_PRODUCT_DETAILS) -> {
                openProductDetails(activity, data)
            }
            data.toString().contains(DEEPLINK_PATH_ORDERING) -> {
                openOrdering(activity, data)
            }

            data.toString().contains(DEEPLINK_PATH_STORE_MENU) -> {
                openStoreMenu(activity, data)
            }

            else -> {
                openMain(activity)
            }
        }
    }

    private fun openOrdering(activity: Activity, appLinkData: Uri) {
        // Started in the calling activity's task, with no parent stack built.
        activity.startActivity(getIntentForPayment(activity, appLinkData))
    }

    private fun openProductDetails(activity: Activity, appLinkData: Uri) {
        // addNextIntentWithParentStack prepends the parent activities declared for the target
        // component, then startActivities launches the whole stack.
        TaskStackBuilder.create(activity)
                .addNextIntentWithParentStack(getIntentForProductDetails(activity, appLinkData))
                .startActivities()
    }

    private fun openStoreMenu(activity: Activity, appLinkData: Uri) {
        TaskStackBuilder.create(activity)
            .addNextIntentWithParentStack(getIntentForStoreMenu(activity, appLinkData))
            .startActivities()
    }

    private fun openMain(activity: Activity) {
        activity.startActivity(Intent(activity, SplashActivity::class.java))
    }

    fun getIntentForPayment(activity: Activity, data: Uri): Intent {
        // A missing orderId or payment parameter is passed as an empty string rather than null.
        return PaymentStatusActivity.getIntent(
            activity,
            orderId = data.getQueryParameter(DEEPLINK_QUERY_ORDER_ID) ?: "",
            paymentStatus = data.getQueryParameter(DEEPLINK_QUERY_PAYMENT) ?: "",
            finishAffinity = true,
            isForegroundDeeplink = true,
        )
    }

    private fun getIntentForProductDetails(activity: Activity, data: Uri): Intent {
        return SplashActivity.getIntent(
            activity,
            data.getQueryParameter(DEEPLINK_QUERY_IS_DELIVERY)?.toBooleanStrictOrNull(),
            data.getQueryParameter(DEEPLINK_QUERY_STORE_ID),
            data.getQueryParameter(DEEPLINK_QUERY_PRODUCT_ID),
        )
    }

    private fun getIntentForStoreMenu(activity: Activity, data: Uri): Intent {
        // Calls the two-string SplashActivity.getIntent overload, with "" for a missing country
        // code or store id.
        return SplashActivity.getIntent(
            activity,
            data.getQueryParameter(DEEPLINK_QUERY_COUNTRY_CODE) ?: "",
            data.getQueryParameter(DEEPLINK_QUERY_STORE_ID) ?: "",
        )
    }

    private fun getDeeplinkScheme(context: Context): String {
        // Appends "://" so that a path can be concatenated directly after it.
        return context.getString(R.string.deeplink_scheme) + "://"
    }

    private fun getApplinkPrefix(context: Context): String {
        return "https://" + context.getString(R.string.deeplink_host)
    }

}
