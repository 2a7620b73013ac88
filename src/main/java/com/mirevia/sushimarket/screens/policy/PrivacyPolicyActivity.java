/*
 * Shows a fixed legal page in a screen whose action bar has a title and a close icon. The layout
 * and the bar are set up once on creation. The page is loaded into the layout's web view on every
 * start.
 */
package com.mirevia.sushimarket.screens.policy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.utils.UiUtils;

public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_privacy_policy);

        UiUtils.actionBar(getSupportActionBar(), R.string.activity_privacy_policy_title, R.drawable.ic_close_white);
    }

    @Override
    protected void onStart() {
        // onStart runs each time the activity becomes visible again, so the page is reloaded every
        // time, not only on the first creation.
        super.onStart();
        showPaymentWebView();
    }

    private void showPaymentWebView() {

        WebView webView = (WebView) this.findViewById(R.id.webView);

        webView.clearHistory();
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://food-shop.example/legal/confidential/index.html");
    }
}
