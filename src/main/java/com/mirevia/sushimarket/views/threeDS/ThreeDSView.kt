/*
 * Drives a 3-D Secure authorization inside a WebView. authorize posts either the MD and PaReq pair
 * or the threeDSSessionData and creq pair to redirectUrl, and records the term URL and the
 * protocol version. The WebView follows every navigation itself. When a page whose URL starts with
 * the term URL finishes loading, the view hides itself and injected JavaScript hands that page's
 * markup to D3SJSInterface.processHTML. That method reads the JSON in the #pay-params element and,
 * on a worker thread, picks the fields for the recorded version and reports them through the
 * listener. The postbackHandled flag, cleared by each authorize call, limits completion to one
 * callback, while load, SSL and parsing failures go to onAuthorizationError.
 */
package com.mirevia.sushimarket.views.threeDS

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.X509TrustManager
import org.jsoup.Jsoup

/**
 * WebView subclass for processing MPI authorization.
 */
class ThreeDSView : WebView {
    /**
     * MPI authorization progress listener
     */
    private var authorizationListener: D3SSViewAuthorizationListener? = null

    /**
     * Name under which D3SJSInterface is exposed to page scripts; the script injected by
     * onPageFinished reads it back as window['3DSJS'].
     */
    private val JavaScriptNS = "3DSJS"
    /**
     * The match methods set this with compareAndSet, so at most one onAuthorizationCompleted fires
     * per authorize call, and authorize clears it. It is atomic because the match methods run on
     * threads started by completeAuthorizationIfPossible.
     */
    private val postbackHandled = AtomicBoolean(false)
    private var is3DSVer2 = false
    /**
     * Prefix, compared ignoring case, that marks a loaded page as the postback; authorize
     * overwrites this value before each load.
     */
    private var termUrl = "https://app-gateway.payments.example/payRedirect"
    private var transactionId = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so initUI runs once for every instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initUI()
    }

    private fun initUI() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Registered before any page loads, so the script injected on the postback page can call
        // processHTML.
        addJavascriptInterface(D3SJSInterface(), JavaScriptNS)
        webViewClient = object : WebViewClient() {

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // The postback page is only read for its embedded parameters, so load errors on it
                // are not reported here. processHTML reports a page that lacks them.
                if (!isPostbackUrl(failingUrl))
                    authorizationListener?.onAuthorizationError(errorCode, description, failingUrl)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView load every navigation itself, including the
                // redirect to the term URL, so onPageFinished sees the postback page.
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (isPostbackUrl(url)) {
                    // The postback page is hidden, and the inner markup of its html element is
                    // passed, wrapped in a head tag, to processHTML through the interface
                    // registered in initUI.
                    view.visibility = View.GONE
                    view.loadUrl("javascript:window['$JavaScriptNS'].processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Untrusted certificates are accepted only if they verify against the bundled CA
                // and are issued for the host of the page being loaded
                val context = TrustStore.initTrustStore()
                var isValid = false

                // Only the untrusted-root case is examined. Every other SSL error, and any
                // exception while checking, leaves isValid false and cancels the load.
                if (error.primaryError == SslError.SSL_UNTRUSTED) {
                    try {
                        // The X509Certificate is read by reflection from a private field of the
                        // platform's SslCertificate; if that field is absent, the outer catch
                        // swallows the exception.
                        val certField = error.certificate.javaClass.getDeclaredField("mX509Certificate");
                        certField.isAccessible = true;
                        val cert = certField.get(error.certificate) as? X509Certificate
                        if (cert != null && certificateMatchesHost(cert, error.url)) {
                            for (trustManager in context.trustManagers) {
                                if (trustManager is X509TrustManager) {
                                    try {
                                        // Only the leaf certificate is passed. The first
                                        // X509TrustManager that accepts it ends the loop, and a
                                        // rejection moves on to the next manager.
                                        trustManager.checkServerTrusted(arrayOf(cert), "generic")
                                        isValid = true
                                        break
                                    } catch (e: Exception) {/*pass*/}
                                }
                            }
                        }
                    } catch (e: Exception) {/*pass*/}
                }
                if (isValid) {
                    handler.proceed()
                } else {
                    handler.cancel()
                }
            }

            private fun isPostbackUrl(url: String): Boolean =
                url.startsWith(termUrl, true)

            private fun certificateMatchesHost(cert: X509Certificate, url: String?): Boolean {
                // The host is lowercased with Locale.ROOT, as each certificate name is, so the
                // comparisons below ignore case. A missing URL, host or name list means no match.
                val host = url?.let { Uri.parse(it).host }?.lowercase(Locale.ROOT) ?: return false
                val names = try { cert.subjectAlternativeNames } catch (e: Exception) { null } ?: return false
                return names.any { entry ->
                    val type = entry.getOrNull(0) as? Int
                    val name = (entry.getOrNull(1) as? String)?.lowercase(Locale.ROOT)
                    when {
                        name == null -> false
                        // Type 7 is an IP address entry and needs an exact match. Type 2 is a DNS
                        // name, and any other type never matches.
                        type == 7 -> name == host
                        type != 2 -> false
                        // A wildcard covers exactly one label. For *.example.com the suffix is
                        // .example.com, so a.example.com matches, a.b.example.com fails on the dot
                        // in a.b, and example.com fails endsWith.
                        name.startsWith("*.") -> {
                            val suffix = name.substring(1)
                            host.endsWith(suffix) && host.length > suffix.length &&
                                !host.substring(0, host.length - suffix.length).contains('.')
                        }
                        else -> name == host
                    }
                }
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Forwards WebView loading progress, 0 to 100, straight to the listener.
                authorizationListener?.onAuthorizationProgressChanged(newProgress)
            }
        }
    }

    private fun completeAuthorizationIfPossible(jsonObject: JsonObject) {
        // The match runs on a new thread, so onAuthorizationCompleted is called off the UI thread,
        // unlike the error callback that processHTML posts.
        Thread(Runnable {
            // Early exit once a completion has been reported; the compareAndSet in the match
            // methods is what decides between two racing threads.
            if (postbackHandled.get()) return@Runnable
            if (is3DSVer2)
                match3DSV2Parameters(jsonObject)
            else
                match3DSV1Parameters(jsonObject)
        }).start()
    }

    private fun match3DSV2Parameters(jsonObject: JsonObject) {

        // For 3-D Secure 2, both cres and threeDSSessionData must be present. cres goes out as the
        // md argument and the session data as data, matching the listener's contract.
        val threeDSSessionData = if (jsonObject.has("threeDSSessionData")) jsonObject.get("threeDSSessionData").asString else null
        val cres = if (jsonObject.has("cres")) jsonObject.get("cres").asString else null

        if (cres != null && threeDSSessionData != null && postbackHandled.compareAndSet(false, true)) {
            authorizationListener?.onAuthorizationCompleted(cres, threeDSSessionData)
        }
    }

    private fun match3DSV1Parameters(jsonObject: JsonObject) {

        // For 3-D Secure 1, both PaRes and MD must be present; if either is missing, there is
        // neither a callback nor an error.
        val paRes = if (jsonObject.has("PaRes")) jsonObject.get("PaRes").asString else null
        val md = if (jsonObject.has("MD")) jsonObject.get("MD").asString else null

        if (md != null && paRes != null && postbackHandled.compareAndSet(false, true)) {
            authorizationListener?.onAuthorizationCompleted(md, paRes)
        }
    }

    fun setAuthorizationListener(authorizationListener: D3SSViewAuthorizationListener) {
        this.authorizationListener = authorizationListener
    }

    fun authorize(redirectUrl: String, termUrl: String, md: String, data: String, is3DSVer2: Boolean) {
        // Cleared before the new page loads, so a completion from an earlier authorization does
        // not block this one.
        postbackHandled.set(false)
        authorizationListener?.onAuthorizationStarted()
        this.termUrl = termUrl
        this.is3DSVer2 = is3DSVer2
        try {
            // Builds an application/x-www-form-urlencoded body in which each value is URL-encoded,
            // so a value such as a b&c is sent as a+b%26c.
            val body = StringBuilder("TermUrl=")
                .append(URLEncoder.encode(termUrl, "UTF-8"))
            // Version 2 sends md as threeDSSessionData and data as creq; version 1 sends them as
            // MD and PaReq.
            if(is3DSVer2)
                body
                    .append("&threeDSSessionData=")
                    .append(URLEncoder.encode(md, "UTF-8"))
                    .append("&creq=")
                    .append(URLEncoder.encode(data, "UTF-8"))
            else
                body
                    .append("&MD=")
                    .append(URLEncoder.encode(md, "UTF-8"))
                    .append("&PaReq=")
                    .append(URLEncoder.encode(data, "UTF-8"))
            // postUrl issues a POST with this body; Kotlin's toByteArray encodes the string as
            // UTF-8.
            postUrl(redirectUrl, body.toString().toByteArray())
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Inner class, so processHTML can reach the listener, termUrl and post of the enclosing view.
     */
    inner class D3SJSInterface {

        /**
         * Called from page JavaScript on a WebView background thread, not on the UI thread.
         */
        @JavascriptInterface()
        fun processHTML(html: String) {

            val doc = Jsoup.parse(html)

            // Only the first element with id pay-params is used, and only its own text, which must
            // hold a JSON object.
            val elem = doc.select("#pay-params").first()

            val parser = JsonParser()
            // A missing element throws at elem!!, and text that is not a JSON object throws at
            // parse or asJsonObject; the catch below handles all of these.
            val jsonObject = try {
                val jsonTree = parser.parse(elem!!.ownText())
                jsonTree.asJsonObject
            } catch (e: Exception) {
                // A page without that element or its JSON, such as an error page, is reported as an
                // error on the UI thread, as onReceivedError reports one.
                post { authorizationListener?.onAuthorizationError(WebViewClient.ERROR_UNKNOWN, e.toString(), termUrl) }
                return
            }
            completeAuthorizationIfPossible(jsonObject)
        }

    }

}
