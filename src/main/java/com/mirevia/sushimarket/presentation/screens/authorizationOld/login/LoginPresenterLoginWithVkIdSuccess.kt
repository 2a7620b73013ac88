/*
 * Completes a successful VK ID login: records an analytics event, stores the returned session and
 * profile in settings, saves the address on the server, then opens the menu.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.responses.ConfirmAuthResponse
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.events.ActionAnalyticsEvent

internal class LoginPresenterLoginWithVkIdSuccess(
    private val presenter: LoginPresenter
) {

    suspend operator fun invoke(result: ConfirmAuthResponse.Result) {
        Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_SUCCESS))
        // Session and profile are stored first, so they are already in settings when
        // saveAddressOnServer runs.
        presenter.settingsManager.updateSession(result.session)
        presenter.settingsManager.updateProfile(result.profile)
        presenter.saveAddressOnServer()
        presenter.viewState.goToMenu()
    }
}
