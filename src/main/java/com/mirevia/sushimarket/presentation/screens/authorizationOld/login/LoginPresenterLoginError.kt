/*
 * Handles a failed login for the stored phone number by choosing what to show from the error type.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.responses.LoginResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.getMessage

internal class LoginPresenterLoginError(
    private val presenter: LoginPresenter,
    private val phoneNumber: String
) {

    suspend operator fun invoke(e: NetworkResult.Error<LoginResponse.Result>) {
        // INVALID_USER opens registration with the same number instead of reporting an error;
        // every other type shows the error's message as a snackbar.
        when (e.type) {
            NetworkErrorType.INVALID_USER -> presenter.viewState.openRegistration(phoneNumber)
            else -> presenter.viewState.showSnackbarError(e.getMessage(presenter.context))
        }
    }
}
