/*
 * Handles a failed VK ID login by showing the error text as a snackbar and then clearing the
 * loading state.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.responses.ConfirmAuthResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.getMessage

internal class LoginPresenterLoginWithVkIdError(
    private val presenter: LoginPresenter
) {

    suspend operator fun invoke(e: NetworkResult.Error<ConfirmAuthResponse.Result>) {
        presenter.viewState.showSnackbarError(e.getMessage(presenter.context))
        // Without this, the loading indicator would stay as it was after the failure.
        presenter.viewState.showLoading(false)
    }
}
