/*
 * Shows the privacy policy page inside a bottom sheet that opens fully expanded and can be closed
 * with its close button or by tapping outside it. onCreateDialog sets up the sheet's behavior once
 * the dialog is shown, and onStart loads the page into the WebView. The WebView client keeps
 * navigation to the policy page inside the sheet and hands every other link to an external app.
 */
package com.mirevia.sushimarket.screens.policy

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.databinding.BottomSheetPrivacyPolicyBinding
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog

class PrivacyPolicyBottomSheet : BaseBindingBottomSheetDialog<BottomSheetPrivacyPolicyBinding>(
    BottomSheetPrivacyPolicyBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().close.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The Material container view with id design_bottom_sheet is looked up in the show
        // listener, because the dialog's view hierarchy is in place by the time the dialog is
        // shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
                bottomSheet.setupFullHeight(30)
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the peek height, so the sheet is either fully expanded or gone.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so returning to the sheet clears the WebView history and
        // loads the page again.
        showPaymentWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showPaymentWebView() {
        requireBinding().run {
            webView.clearHistory()
            webView.settings.javaScriptEnabled = true
            webView.loadUrl("https://shop.example/legal/confidential/index.html")
            // The client is attached after loadUrl, so it handles link taps inside the loaded
            // page. Returning true consumes the navigation, and returning false lets the WebView
            // load the URL itself.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // links leaving the policy page are opened in an external app
                    request?.url?.toString()?.let { url ->
                        if (!url.contains("https://shop.example/legal/confidential/index.html")) {
                            // For example, a tapped link to another site does not contain the
                            // policy address, so it opens through ACTION_VIEW and the WebView
                            // stays on the policy. A URL that contains the address plus a suffix,
                            // such as an anchor, still loads inside the sheet.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            return true
                        }
                    }

                    return false
                }
            }
        }
    }
}
