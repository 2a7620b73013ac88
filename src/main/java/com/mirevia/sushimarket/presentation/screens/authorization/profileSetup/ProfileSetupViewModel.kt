/*
 * Holds the name typed during profile setup and, on continue, sends it to the server merged with
 * the profile stored in settingsManager, then emits NavigateNext. updateName writes the name and
 * recomputes nameValid. onContinue runs in viewModelScope, builds the request from the current
 * state plus stored profile fields, and saves the returned profile on success. onContinue returns
 * early while loading is true, and loading is reset in a finally block before navigating.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.profileSetup

import androidx.lifecycle.viewModelScope

import com.mirevia.sushimarket.core.schemas.requests.UpdateMyProfileRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.mvi.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileSetupViewModel @Inject constructor(
    private val settingsManager: SettingsManager,
    private val serverApiService: ServerApiCoroutinesService,
) : BaseViewModel<ProfileSetupState, ProfileSetupSideEffect, ProfileSetupAction>(ProfileSetupState()) {

    /**
     * Actions carry no data and are ignored; input arrives through updateName and onContinue
     * instead.
     */
    override fun onAction(action: ProfileSetupAction) = Unit

    fun updateName(name: String) {
        // nameValid is true for any non-blank name, so "  " gives false and "Ann" gives true; the
        // name is stored untrimmed.
        _state.update { it.copy(name = name, nameValid = name.isNotBlank()) }
    }

    fun onContinue() {
        if (currentState.loading) return
        viewModelScope.launch {
            val profile = settingsManager.profile
            // With no stored profile there is nothing to merge, so no request is sent and the
            // typed name is not saved.
            if (profile == null) {
                postSideEffect(ProfileSetupSideEffect.NavigateNext)
                return@launch
            }

            // Only the name comes from the screen; the other fields are copied from the stored
            // profile and sent back unchanged.
            val request = UpdateMyProfileRequest(
                session = settingsManager.session,
                name = currentState.name,
                birthday = profile.birthday,
                gender = profile.gender,
                email = profile.email,
                subscribeNews = profile.subscribeNews,
                requiredCallConfirmOrder = profile.requiredCallConfirmOrder,
            )

            // loading is set only after the request is built, just before the suspend call.
            _state.update { it.copy(loading = true) }
            val result = serverApiService.updateMyProfile(request)
            // Navigation happens whether or not the profile update succeeded
            try {
                when (result) {
                    is NetworkResult.Success -> settingsManager.updateProfile(result.data.profile)
                    is NetworkResult.Error -> Unit
                }
            } finally {
                // Because this runs in finally, loading is cleared even if updateProfile throws.
                _state.update { it.copy(loading = false) }
                postSideEffect(ProfileSetupSideEffect.NavigateNext)
            }
        }
    }
}
