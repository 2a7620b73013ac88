/*
 * Shows an online payment page in a JavaScript-enabled WebView and reports progress to a listener
 * found on the hosting context. loadUrl stores a term URL and opens the gateway page. Each
 * finished load hides the spinner, then reports success if the page starts with the term URL, or
 * asks the host to hide its close button on a 3-D Secure finish page.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

@SuppressLint("SetJavaScriptEnabled")
class OnlinePaymentForm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    private var listener: OnlinePaymentListener? = null
    private var termUrl = "https://app-gateway.shop.example/payRedirect"

    interface OnlinePaymentListener {
        fun onLoading(show: Boolean)

        fun onPaymentSuccess()

        fun hideCloseButton()
    }

    init {
        initUI()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Callbacks are dropped until the view is attached, and they stay dropped if the context
        // does not implement the listener.
        listener = context as? OnlinePaymentListener
    }

    fun loadUrl(redirectUrl: String, termUrl: String) {
        listener?.onLoading(true)
        // This is stored before loading so that the onPageFinished check compares against this
        // term URL rather than the default.
        this.termUrl = termUrl
        // A request for the page already shown is skipped, while the loading callback above still
        // fires.
        if (this.url != redirectUrl) {
            loadUrl(redirectUrl)
        }
    }

    private fun initUI() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                listener?.onLoading(false)

                // Reaching the term URL means the payment gateway redirected back after success
                if (isRedirectUrl(url)) {
                    listener?.onPaymentSuccess()
                } else if (isYookassaFinish(url)) {
                    listener?.hideCloseButton()
                } else {
                    super.onPageFinished(view, url)
                }
            }

            private fun isYookassaFinish(url: String): Boolean {
                return url.contains(other = "yoomoney", ignoreCase = true) &&
                    url.contains(other = "finish-3ds", ignoreCase = true)
            }

            private fun isRedirectUrl(url: String): Boolean {
                return url.startsWith(termUrl, ignoreCase = true)
            }
        }
    }
}
