/*
 * Launches outside screens from a Context: the dialer, the privacy policy page in a Custom Tab, or
 * any URI in a viewing app. Each function catches ActivityNotFoundException and shows the same
 * short toast instead of crashing when no app can handle the intent.
 */
package com.mirevia.sushimarket.core.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent

fun Context.openDialer(phone: String) {
    // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.not_support_your_device), Toast.LENGTH_SHORT).show()
    }
}

fun Context.openPrivacyPolicy() {
    try {
        // The analytics event is sent before the launch, so it is recorded even when no app can
        // open the page.
        Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(AnalyticsScreen.PRIVACY_POLICY))
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(this, Uri.parse("https://vendor.example/legal/confidential/index.html"))
    } catch (anfe: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.not_support_your_device), Toast.LENGTH_SHORT).show()
    }
}

fun Context.openUrl(uri: Uri) {
    val webIntent = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(webIntent)
    } catch (anfe: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.not_support_your_device), Toast.LENGTH_SHORT).show()
    }
}
