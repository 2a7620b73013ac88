/*
 * Turns a failed registration check into a snackbar message, using the presenter's context to turn
 * the error into text.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.responses.CheckRegistrationResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.getMessage

internal class LoginPresenterCheckRegistrationError(
    private val presenter: LoginPresenter
) {

    suspend operator fun invoke(e: NetworkResult.Error<CheckRegistrationResponse.Result>) {
        presenter.viewState.showSnackbarError(e.getMessage(presenter.context))
    }
}
