/*
 * Shows a fixed policy page in a full-screen bottom sheet with a close button. The page loads into
 * the sheet's WebView each time the sheet starts, with JavaScript on. Navigation requests whose
 * URL contains the policy address stay in the WebView. Any other link goes to the system as an
 * ACTION_VIEW intent, and the WebView does not load it.
 */
package com.mirevia.sushimarket.presentation.screens.privacyPolicy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mirevia.sushimarket.databinding.BottomSheetPrivacyPolicyBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen

class PrivacyPolicyBottomSheet : BaseBindingBottomSheet<BottomSheetPrivacyPolicyBinding>(BottomSheetPrivacyPolicyBinding::inflate) {
    companion object {
        private const val WEBVIEM_URL = "https://legal-docs.example/legal/confidential/index.html"
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PRIVACY_POLICY
    override val isFullScreen: Boolean = true
    override val topPadding: Int = 30

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().close.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only on creation, so returning to the sheet clears its
        // history and reloads the page from the top.
        showPaymentWebView()
    }

    private fun showPaymentWebView() {
        requireBinding().webView.let {
            it.clearHistory()
            it.settings.javaScriptEnabled = true
            it.loadUrl(WEBVIEM_URL)
            it.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    // A request with no URL returns false, so the WebView handles it itself.
                    val url = request?.url?.toString() ?: return false
                    // The check uses contains, not equals, so a URL that embeds the policy address
                    // with extra text, such as an anchor appended, still loads inside the sheet.
                    if (url.contains(WEBVIEM_URL)) {
                        return false
                    }
                    // Links leading away from the policy page are opened outside the app
                    startActivity(
                        Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                    // Returning true tells the WebView not to load the URL itself, because it was
                    // already handed to another app.
                    return true
                }

            }
        }
    }
}
