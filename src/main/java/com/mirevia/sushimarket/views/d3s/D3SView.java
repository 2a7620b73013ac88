/*
 * A WebView that runs a 3-D Secure authorization by posting the request fields to a given URL and
 * watching for a page under postbackUrl. When that page finishes loading, the view hides itself
 * and injects script that passes the page HTML to the D3SJS JavaScript interface. processHTML
 * parses JSON out of the #pay-params element and hands it to a worker thread, which reports the
 * result fields at most once per authorize call. Page progress and load errors go to the listener
 * as they happen. An SSL error lets the load go on only when a trust manager from TrustStore
 * accepts the page's certificate.
 */
package com.mirevia.sushimarket.views.d3s;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class D3SView extends WebView {

    /**
     * Name under which D3SJSInterface is exposed to page script; the script injected in
     * onPageFinished calls window.D3SJS.processHTML.
     */
    private static final String JavaScriptNS = "D3SJS";
    /**
     * Guards a single completion per authorization: compareAndSet in the match methods lets only
     * the first complete result reach the listener, even if processHTML runs more than once;
     * authorize resets it to false.
     */
    private AtomicBoolean postbackHandled = new AtomicBoolean(false);

    /**
     * Prefix that marks the return page, matched case-insensitively by isPostbackUrl and sent as
     * TermUrl; a non-empty gatewayUrl passed to authorize replaces it.
     */
    private String postbackUrl = "https://app-gateway.shop.example" + "payRedirect";
    /**
     * Set by authorize from which params object it gets; selects which keys the result JSON must
     * contain.
     */
    private boolean is3dsV2;
    private String transactionId;

    /**
     * Null by default; every callback site checks for null, so events raised before
     * setAuthorizationListener are dropped.
     */
    private D3SSViewAuthorizationListener authorizationListener = null;

    public D3SView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initUI();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initUI() {
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The injected postback script can reach processHTML only through this interface, and only
        // with JavaScript enabled above.
        addJavascriptInterface(new D3SJSInterface(), JavaScriptNS);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every navigation itself, redirects to the
                // postback page included, so onPageFinished sees that page.
                return false;
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors on the postback URL are not reported here, because that page is only read
                // by script and never shown. processHTML reports a page without its JSON.
                if (!isPostbackUrl(failingUrl) && authorizationListener != null) {
                    authorizationListener.onAuthorizationWebPageLoadingError(errorCode, description, failingUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Pages outside the postback prefix are left shown; only the postback page is
                // hidden and read.
                if (isPostbackUrl(url)) {
                    view.setVisibility(GONE);
                    // The script wraps the html element's inner markup in a head tag and sends it
                    // as one string, which processHTML then parses with Jsoup.
                    String js = String.format("javascript:" +
                            "window.%s.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');", JavaScriptNS);
                    view.loadUrl(js);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // The trust store is built on every SSL error, before the error type is looked at.
                TrustManagerFactory tmf = TrustStore.initTrustStore();
                boolean passed = false;

                // Only untrusted-certificate errors with no host mismatch are checked against
                // TrustStore. Any other SSL error, or any exception while reading or checking the
                // certificate, leaves passed false and cancels the load.
                if (error.getPrimaryError() == SslError.SSL_UNTRUSTED && !error.hasError(SslError.SSL_IDMISMATCH)) {
                    X509Certificate certificate = null;
                    try {
                        // instance of SslCertificate class
                        SslCertificate sslCertificate = error.getCertificate();
                        // make reflection
                        Field field = sslCertificate.getClass().getDeclaredField("mX509Certificate");
                        field.setAccessible(true);
                        certificate = (X509Certificate) field.get(sslCertificate);
                        X509Certificate[] certificates = new X509Certificate[1];
                        certificates[0] = certificate;
                        TrustManager[] trustManagers = tmf.getTrustManagers();
                        // The first X509TrustManager that accepts the one-certificate chain lets
                        // the load proceed; one that throws is skipped and the next is tried.
                        for (TrustManager trustManager : trustManagers) {
                            if (trustManager instanceof X509TrustManager) {
                                X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                                try {
                                    x509TrustManager.checkServerTrusted(certificates, "generic");
                                    passed = true;
                                    break;
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                if (passed) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }

            private boolean isPostbackUrl(String url) {
                // A prefix match, so any path or query after postbackUrl also counts as the
                // postback page.
                return url.toLowerCase().startsWith(postbackUrl.toLowerCase());
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebChromeClient reports progress from 0 to 100, and it is passed on unchanged.
                if (authorizationListener != null) {
                    authorizationListener.onAuthorizationWebPageLoadingProgressChanged(newProgress);
                }
            }
        });
    }

    /**
     * Matching runs on a new thread so processHTML returns at once. The early return skips work
     * once a result was sent, and compareAndSet in the match methods settles the case where two
     * threads both pass that check. Completion callbacks therefore arrive on this worker thread,
     * not the UI thread.
     */
    private void completeAuthorizationIfPossible(final JsonObject jsonObject) {
        new Thread(() -> {
            if (postbackHandled.get()) return;
            if (is3dsV2) {
                match3DSV2Parameters(jsonObject);
            } else {
                match3DSV1Parameters(jsonObject);
            }
        }).start();
    }

    private void match3DSV2Parameters(JsonObject jsonObject) {
        String threeDSSessionData = jsonObject.has("threeDSSessionData") ? jsonObject.get("threeDSSessionData").getAsString() : null;
        String cres = jsonObject.has("cres") ? jsonObject.get("cres").getAsString() : null;
        // If either key is missing nothing is reported and postbackHandled stays false, so a later
        // postback page can still complete the authorization.
        if (cres != null && threeDSSessionData != null) {
            if (postbackHandled.compareAndSet(false, true)) {
                if (authorizationListener != null) {
                    authorizationListener.onAuthorizationCompleted3dsV2(cres, threeDSSessionData);
                }
            }
        }
    }

    private void match3DSV1Parameters(JsonObject jsonObject) {
        String PaRes_matched = jsonObject.has("PaRes") ? jsonObject.get("PaRes").getAsString() : null;
        String MD_matched = jsonObject.has("MD") ? jsonObject.get("MD").getAsString() : null;

        // Both MD and PaRes must be present, as in the version 2 check; otherwise the
        // authorization stays open.
        if (MD_matched != null && PaRes_matched != null) {
            if (postbackHandled.compareAndSet(false, true)) {
                if (authorizationListener != null) {
                    // MD goes first and PaRes second, matching the listener's parameter order.
                    authorizationListener.onAuthorizationCompleted3dsV1(MD_matched, PaRes_matched);
                }
            }
        }
    }

    public void setAuthorizationListener(D3SSViewAuthorizationListener listener) {
        authorizationListener = listener;
    }

    public void authorize(String url, D3Sv1RedirectParams params, String gatewayUrl) {
        authorize(url, params, null, gatewayUrl);
    }

    public void authorize(String url, D3Sv2RedirectParams params, String gatewayUrl) {
        authorize(url, null, params, gatewayUrl);
    }

    public void authorize(String url, D3Sv1RedirectParams params1, D3Sv2RedirectParams params2, String gatewayUrl) {
        // Reset before loading so a view reused for another authorization can report a result
        // again.
        postbackHandled.set(false);
        if (authorizationListener != null) {
            authorizationListener.onAuthorizationStarted(this);
        }
        // A null or empty gatewayUrl keeps the current postbackUrl, which may have been set by an
        // earlier call.
        if (!TextUtils.isEmpty(gatewayUrl)) {
            postbackUrl = gatewayUrl;
        }

        try {
            StringBuilder stringBuffer = new StringBuilder();
            // The body is form-encoded with each value URL-encoded as UTF-8, e.g.
            // TermUrl=...&MD=abc&PaReq=xyz.
            stringBuffer.append("TermUrl=").append(URLEncoder.encode(postbackUrl, "UTF-8"));
            // When both params objects are given, the version 2 fields win.
            if (params2 != null) {
                is3dsV2 = true;
                transactionId = params2.getThreeDSSessionData();
                stringBuffer.append("&threeDSSessionData=").append(URLEncoder.encode(params2.getThreeDSSessionData(), "UTF-8"));
                // The key sent is lowercase creq, although the getter is named getCReq.
                stringBuffer.append("&creq=").append(URLEncoder.encode(params2.getCReq(), "UTF-8"));
            } else {
                is3dsV2 = false;
                transactionId = params1.getMD();
                stringBuffer.append("&MD=").append(URLEncoder.encode(params1.getMD(), "UTF-8"));
                stringBuffer.append("&PaReq=").append(URLEncoder.encode(params1.getPaReq(), "UTF-8"));
            }
            // After URL encoding the body holds only ASCII characters, so the default charset of
            // getBytes gives the same bytes.
            postUrl(url, stringBuffer.toString().getBytes());
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this catch is not expected to run.
            e.printStackTrace();
        }
    }

    /**
     * Not static, so its methods can reach the view's listener, postbackUrl and post.
     */
    class D3SJSInterface {

        @JavascriptInterface
        public void processHTML(final String html) {
            final Document document = Jsoup.parse(html);
            // first returns null when nothing matches; the NullPointerException this causes in the
            // try is caught and reported like any bad JSON.
            final Element element = document.select("#pay-params").first();
            final JsonParser parser = new JsonParser();
            final JsonObject jsonObject;
            try {
                // ownText takes only the element's direct text, not text from its child elements.
                jsonObject = parser.parse(element.ownText()).getAsJsonObject();
            } catch (Exception e) {
                // A page without that element or its JSON, such as an error page, is reported as a
                // loading error on the UI thread, as onReceivedError reports one.
                post(() -> {
                    if (authorizationListener != null) {
                        authorizationListener.onAuthorizationWebPageLoadingError(WebViewClient.ERROR_UNKNOWN, e.toString(), postbackUrl);
                    }
                });
                return;
            }
            completeAuthorizationIfPossible(jsonObject);
        }
    }
}
