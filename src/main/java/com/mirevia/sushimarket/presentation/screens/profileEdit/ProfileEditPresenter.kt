/*
 * Drives the profile edit screen. It shows the stored profile on first attach, then sends profile
 * updates and logout requests from presenterScope coroutines and reports each outcome to the view
 * state. Every request carries the session from SettingsManager. A successful update is written
 * back to SettingsManager.
 */
package com.mirevia.sushimarket.presentation.screens.profileEdit

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.extensions.getCurrentLocale
import com.mirevia.sushimarket.core.schemas.requests.LogoutRequest
import com.mirevia.sushimarket.core.schemas.requests.UpdateMyProfileRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.DateTimeFormatter.format
import com.mirevia.sushimarket.utils.DateTimeFormatter.parse
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ProfileEditPresenter : BasePresenter<ProfileEditView>() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    init {
        // Fields are filled here, before any other method runs, so context, serverApiService and
        // settingsManager are ready when the view first attaches.
        App.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setProfile(settingsManager.profile)
    }

    fun updateProfile(firstName: String, gender: ClientGender, birthday: String, email: String, isReceivePromos: Boolean, isRequiredCallConfirmOrder: Boolean) {
        viewState.showLoading(true)

        val locale = context.getCurrentLocale()

        // The birthday arrives as day.month.year and is sent as year-month-day, so "05.03.1990"
        // becomes "1990-03-05"; both steps use the current locale.
        val request = UpdateMyProfileRequest(
            session = settingsManager.session,
            name = firstName,
            birthday = birthday.parse("dd.MM.yyyy", locale).format("yyyy-MM-dd", locale),
            gender = gender,
            email = email,
            subscribeNews = isReceivePromos,
            requiredCallConfirmOrder = isRequiredCallConfirmOrder

        )

        // The coroutine belongs to presenterScope, so it is cancelled when the presenter is
        // destroyed.
        presenterScope.launch {
            val result = serverApiService.updateMyProfile(request)

            // Loading is hidden before branching, so it clears on both success and error.
            viewState.showLoading(false)

            result
                .onSuccess {
                    settingsManager.updateProfile(it.profile)
                    viewState.showSuccess()
                }
                .onError {
                    // Retry reruns the whole update with the same arguments, which shows loading
                    // again and builds a fresh request.
                    viewState.showError(it.getMessage(context)) { updateProfile(firstName, gender, birthday, email, isReceivePromos, isRequiredCallConfirmOrder) }
                }
        }
    }

    fun logout(isConfirm: Boolean) {
        // A false flag only shows the confirmation dialog; only a true flag sends the logout.
        if (!isConfirm) {
            viewState.showLogoutConfirmDialog()
        } else {
            viewState.showLoading(true)
            val request = LogoutRequest().apply { session = settingsManager.session }
            presenterScope.launch {
                // The logout response is not checked, so local data is cleared and the auth screen
                // opened whatever the server returns.
                serverApiService.logout(request)
                viewState.showLoading(false)
                clearData()
            }
        }
    }

    private suspend fun clearData() {
        settingsManager.logout()
        viewState.openAuthScreen()
    }
}
