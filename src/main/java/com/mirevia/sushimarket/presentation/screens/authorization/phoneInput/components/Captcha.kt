/*
 * Hosts a captcha page in a hidden WebView that reports back through a JavaScript bridge named
 * NativeClient. The page shows the view when a challenge appears, then either passes a token to
 * onSuccess or hides the view and calls onFailure. Both outcomes log a finish event after the
 * start event sent on entering composition, and links outside the captcha address open outside the
 * app.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.components

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mirevia.sushimarket.core.extensions.openUrl
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.events.ActionAnalyticsEvent

@Composable
fun Captcha(
    modifier: Modifier = Modifier,
    onSuccess: (String) -> Unit,
    onFailure: () -> Unit,
) {
    val context = LocalContext.current
    val baseUrl = remember { "https://captcha-host.example/captcha/webview" }
    LaunchedEffect(Unit) {
        Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.CAPTCHA_STARTED))
    }
    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                // Stays invisible until the page reports a challenge, so a check that passes
                // without one never shows on screen.
                visibility = View.GONE
                // The page cannot call the NativeClient bridge without JavaScript.
                settings.javaScriptEnabled = true

                addJavascriptInterface(
                    object {

                        @JavascriptInterface
                        fun onGetToken(token: String) {
                            // Bridge methods run on a WebView background thread, so post moves the
                            // callback and analytics onto the view's UI thread.
                            post {
                                Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.CAPTCHA_FINISHED))
                                onSuccess(token)
                            }
                        }

                        @JavascriptInterface
                        fun onChallengeVisible() {
                            post {
                                visibility = View.VISIBLE
                            }
                        }

                        @JavascriptInterface
                        fun onChallengeHidden() {
                            post {
                                visibility = View.GONE
                                Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.CAPTCHA_FINISHED))
                                onFailure()
                            }
                        }
                    },
                    "NativeClient"
                )
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        // Links leading outside the captcha page are opened externally
                        request?.url?.let { url ->
                            if (!url.toString().startsWith(baseUrl)) {
                                // Prefix check: an address such as baseUrl followed by a query
                                // stays in the WebView, and any other goes to openUrl.
                                context.openUrl(url)
                                // Returning true stops the WebView from loading the link itself.
                                return true
                            }
                        }
                        // For captcha pages the default handling lets the WebView load the link.
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
                // Loads last, after the bridge and client are set, so the page's first calls and
                // links are handled.
                loadUrl(baseUrl)
            }
        },
        modifier = modifier
    )

}
