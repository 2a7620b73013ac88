/*
 * Hosts a payment page in a WebView and reports its progress and completion to a listener taken
 * from the hosting context. The caller loads a page with loadUrl(url, redirectUrl). Until a
 * navigation is intercepted, every loaded resource reports loading. Each finished page hides
 * loading, and a finished page whose address begins with redirectUrl, ignoring case, reports
 * success.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class SberPaymentForm @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Set on the first navigation the client sees and never cleared; after that, resource loads no
     * longer report loading.
     */
    private var isRedirected: Boolean = false
    private var sberPaymentListener: SberPaymentListener? = null
    private var redirectUrl: String = "https://app-gateway.shop.example/payRedirect"

    init {
        initUI()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Null when the context does not implement the listener, in which case every callback is
        // skipped.
        sberPaymentListener = context as? SberPaymentListener
    }

    fun loadUrl(url: String, redirectUrl: String) {
        this.redirectUrl = redirectUrl
        // A call with the URL already shown only updates redirectUrl and does not reload the page.
        if (getUrl() != url) loadUrl(url)
    }

    private fun initUI() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true

        webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                isRedirected = true
                // The base client returns false here, so the WebView still loads the navigation
                // itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                if (!isRedirected) sberPaymentListener?.onLoading(show = true)
            }

            override fun onPageFinished(view: WebView, url: String) {

                sberPaymentListener?.onLoading(show = false)

                if (isRedirectUrl(url)) {
                    sberPaymentListener?.onPaymentSuccess()
                } else {
                    super.onPageFinished(view, url)
                }
            }

            private fun isRedirectUrl(url: String): Boolean {
                return url.startsWith(redirectUrl, ignoreCase = true)
            }
        }
    }

    interface SberPaymentListener {
        fun onLoading(show: Boolean)
        fun onPaymentSuccess()
    }

}
