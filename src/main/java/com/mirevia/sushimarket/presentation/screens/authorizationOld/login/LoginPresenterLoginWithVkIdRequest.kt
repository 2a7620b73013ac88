/*
 * Builds a VK ID authorization request from the given code and device id plus values held by the
 * presenter, and sends it through the presenter's server API service.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.requests.AuthVkRequest
import com.mirevia.sushimarket.core.schemas.responses.ConfirmAuthResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.utils.push.getPushToken

internal class LoginPresenterLoginWithVkIdRequest(
    private val presenter: LoginPresenter,
    private val code: String,
    private val deviceId: String,
) {

    /**
     * With no city in settings, the supplier id falls back to an empty string; the push token is
     * read at call time.
     */
    suspend operator fun invoke(): NetworkResult<ConfirmAuthResponse.Result> {
        val service = presenter.serverApiService
        // Arguments: code, code verifier, device id, state, supplier id, push token
        val request = AuthVkRequest(
            code,
            presenter.codeVerifier,
            deviceId,
            presenter.state,
            presenter.settingsManager.city?.supplierId.orEmpty(),
            getPushToken(presenter.context),

        )
        // The network result is returned unchanged, so the caller decides between success and
        // error handling.
        return service.authVk(request)
    }
}
