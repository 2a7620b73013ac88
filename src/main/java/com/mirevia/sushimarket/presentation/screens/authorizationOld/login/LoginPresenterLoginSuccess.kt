/*
 * After a successful login, opens confirmation for the stored phone number; the response result
 * itself is never read.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.responses.LoginResponse

internal class LoginPresenterLoginSuccess(
    private val presenter: LoginPresenter,
    private val phoneNumber: String
) {

    suspend operator fun invoke(result: LoginResponse.Result) {
        presenter.viewState.openConfirmation(phoneNumber)
    }
}
