package com.mirevia.sushimarket.views.threeDS

/**
 * Callbacks from ThreeDSView. onAuthorizationCompleted fires at most once per authorize call, and
 * it runs on a background thread rather than the UI thread.
 */
interface D3SSViewAuthorizationListener {
    /**
     * Authorization started event
     */
    fun onAuthorizationStarted()

    /**
     * Authorization process completed event
     *
     * @param md The returned MD, or CRes for 3-D Secure 2
     * @param data The returned PaRes, or threeDSSessionData for 3-D Secure 2
     */
    fun onAuthorizationCompleted(md: String, data: String)

    /**
     * Authorization page progress
     *
     * @param progress Authorization page loading progress
     */
    fun onAuthorizationProgressChanged(progress: Int)

    /**
     * Authorization issue
     *
     * @param description WebView error description
     * @param errorCode WebView error code
     */
    fun onAuthorizationError(errorCode: Int, description: String, failingUrl: String)
}
