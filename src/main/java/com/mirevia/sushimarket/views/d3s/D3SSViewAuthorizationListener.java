/*
 * Callbacks that D3SView sends during a 3-D Secure web authorization: start, page progress, load
 * errors, and completion with the version 2 result, or the version 1 result given as MD then
 * PaRes.
 */
package com.mirevia.sushimarket.views.d3s;

public interface D3SSViewAuthorizationListener {

    void onAuthorizationStarted(D3SView d3SView);

    void onAuthorizationCompleted3dsV2(final String cres, final String threeDSSessionData);

    @Deprecated
    void onAuthorizationCompleted3dsV1(final String md, final String paRes);

    void onAuthorizationWebPageLoadingProgressChanged(final int newProgress);

    void onAuthorizationWebPageLoadingError(final int errorCode, final String description, final String failingUrl);
}
