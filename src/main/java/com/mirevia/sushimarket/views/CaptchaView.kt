/*
 * Runs a web-page challenge inside a WebView and reports its outcome through a JavaScript bridge.
 * A caller sets onSuccess, then calls load with a phone number. The page later calls the bridge,
 * which either toggles visibility through changeVisibility or passes the stored number and the
 * page's token to onSuccess.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.utils.KeyboardHelper

class CaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private val baseUrl = "https://app-gateway.example/captcha/webview"

    /**
     * Kept from load until onGetToken, so the token is paired with the number it was requested
     * for.
     */
    private var phoneNumber = ""
    var onSuccess: ((phone: String, token: String) -> Unit)? = null
    var onVisibilityChanged: ((isVisible: Boolean) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        // The page calls the inner class methods under this name, which only works because
        // JavaScript is enabled on the line above.
        addJavascriptInterface(WebJsInterface(), "NativeClient")
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url

                // URLs outside the base address open in another app, and returning true cancels
                // the load in the WebView. A null URL makes the comparison null rather than false,
                // so it takes the default path.
                if (url?.toString()?.startsWith(baseUrl) == false) {
                    openUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            private fun openUrl(uri: Uri) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                } catch (_: Exception) {
                    val message = context.getString(R.string.not_support_your_device)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun load(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        KeyboardHelper.hideKeyboard(context, this)
        loadUrl(baseUrl)
    }

    fun changeVisibility(isVisible: Boolean) {
        visibility = when (isVisible) {
            true -> VISIBLE
            false -> GONE
        }
        onVisibilityChanged?.invoke(isVisible)
    }

    private inner class WebJsInterface {
        @JavascriptInterface
        fun onGetToken(token: String) {
            // Bridge methods are not called on the UI thread, so the view change and the callback
            // are posted to it.
            this@CaptchaView.post {
                // Hidden directly rather than through changeVisibility, so onVisibilityChanged
                // does not fire when a token arrives.
                this@CaptchaView.visibility = GONE
                onSuccess?.invoke(phoneNumber, token)
            }
        }

        @JavascriptInterface
        fun onChallengeVisible() {
            this@CaptchaView.post {
                changeVisibility(true)
            }

        }

        @JavascriptInterface
        fun onChallengeHidden() {
            this@CaptchaView.post {
                changeVisibility(false)
            }
        }
    }
}
