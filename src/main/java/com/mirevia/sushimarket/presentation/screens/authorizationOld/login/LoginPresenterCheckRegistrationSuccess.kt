/*
 * Routes a successful registration check for the stored phone number either to login or to
 * registration.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.responses.CheckRegistrationResponse

internal class LoginPresenterCheckRegistrationSuccess(
    private val presenter: LoginPresenter,
    private val phoneNumber: String
) {

    suspend operator fun invoke(result: CheckRegistrationResponse.Result) {
        if (result.isRegistered) {
            // A registered number goes straight to login, with null passed as the second argument.
            presenter.login(phoneNumber, null)
        } else {
            presenter.viewState.openRegistration(phoneNumber)
        }
    }
}
