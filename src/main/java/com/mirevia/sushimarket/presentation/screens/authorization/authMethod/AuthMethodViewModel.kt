/*
 * Drives the VK ID login screen: it builds the OAuth UI parameters, turns SDK failures into error
 * side effects, exchanges the returned code for a session and then syncs the saved delivery
 * address before navigating on. One vkIdHelper instance per ViewModel supplies the state and code
 * challenge in getVkIdAuthParams and later the state and code verifier in loginWithVkId, so both
 * calls must go through the same instance. The verifier is cleared right after the backend call,
 * whatever its result.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.authMethod

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.toCreateClientAddressRequest
import com.mirevia.sushimarket.core.providers.StringProvider
import com.mirevia.sushimarket.core.schemas.requests.AuthVkRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.getString
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.mvi.BaseViewModel
import com.mirevia.sushimarket.utils.VkIdHelper
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.events.ActionAnalyticsEvent
import com.mirevia.sushimarket.utils.push.getPushToken
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthUiParams
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthMethodViewModel @Inject constructor(
    private val context: Context,
    val stringProvider: StringProvider,
    val settingsManager: SettingsManager,
    private val serverApiService: ServerApiCoroutinesService,
) :
    BaseViewModel<AuthMethodState, AuthMethodSideEffect, AuthMethodAction>(AuthMethodState()) {

    // VK ID helper для генерации OAuth параметров
    private val vkIdHelper = VkIdHelper()

    /**
     * The state set here is the same value that loginWithVkId later sends to the backend in
     * AuthVkRequest, because both read it from the one vkIdHelper.
     */
    fun getVkIdAuthParams(): VKIDAuthUiParams = VKIDAuthUiParams {
        state = vkIdHelper.state
        codeChallenge = vkIdHelper.getCodeChallenge()
        scopes = vkIdHelper.scopes
    }

    fun handleVkIdFail(fail: VKIDAuthFail) {
        // Every failure except cancellation becomes a user-facing message. A missing browser gets
        // its own text, and the other four kinds share the generic auth-failed string.
        val message = when (fail) {
            is VKIDAuthFail.Canceled -> {
                Analytics.trackAnalyticsEvent(
                    ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_CANCELLED)
                )
                // A null message makes the block below skip the failure event and the error side
                // effect, so a cancellation is only tracked as cancelled.
                null // Пользователь отменил вход, не показываем ошибку
            }
            is VKIDAuthFail.FailedApiCall -> stringProvider.getString(R.string.vkid_error_auth_failed)
            is VKIDAuthFail.FailedOAuthState -> stringProvider.getString(R.string.vkid_error_auth_failed)
            is VKIDAuthFail.FailedRedirectActivity -> stringProvider.getString(R.string.vkid_error_auth_failed)
            is VKIDAuthFail.FailedOAuth -> stringProvider.getString(R.string.vkid_error_auth_failed)
            is VKIDAuthFail.NoBrowserAvailable -> stringProvider.getString(R.string.vkid_error_browser_unavailable)
        }
        // Runs only for non-null messages, so a failure event and a ShowError are posted once for
        // each real failure.
        message?.let {
            Analytics.trackAnalyticsEvent(
                ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_FAILED)
            )
            postSideEffectSync(AuthMethodSideEffect.ShowError(it))
        }
    }

    /**
     * No actions are handled here; the screen calls the public methods directly.
     */
    override fun onAction(action: AuthMethodAction) {}

    // VK ID авторизация
    fun loginWithVkId(code: String, deviceId: String) {
        viewModelScope.launch {
            Analytics.trackAnalyticsEvent(
                ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_BACKEND_REQUEST)
            )
            // With no city selected, cityId is sent as an empty string.
            val authRequest = AuthVkRequest(
                code = code,
                codeVerifier = vkIdHelper.getCodeVerifier(),
                deviceId = deviceId,
                state = vkIdHelper.state,
                cityId = settingsManager.city?.supplierId ?: "",
                pushId = getPushToken(context)
            )
            
            // The verifier is cleared on the next line whether this call succeeds or fails.
            val authVkResponse = serverApiService.authVk(authRequest)
            
            // Очищаем code_verifier после использования
            vkIdHelper.clearCodeVerifier()
            
            authVkResponse.onSuccess { response ->
                Analytics.trackAnalyticsEvent(
                    ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_SUCCESS)
                )
                Analytics.trackAnalyticsEvent(
                    ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_BACKEND_SUCCESS)
                )
                // The session has to be stored before saveAddressOnServer, because that method
                // builds its request from settingsManager.session.
                settingsManager.updateSession(response.session)
                settingsManager.updateProfile(response.profile)
                // This is suspended until the address sync ends, so NavigateNext is posted only
                // afterwards, whether or not the sync succeeded.
                saveAddressOnServer()
                postSideEffect(AuthMethodSideEffect.NavigateNext)
            }.onError { err ->
                Analytics.trackAnalyticsEvent(
                    ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_BACKEND_FAILED)
                )
                // The backend error is converted to display text through the getString extension
                // for NetworkResult errors.
                postSideEffect(
                    AuthMethodSideEffect.ShowError(
                        stringProvider.getString(err)
                    )
                )
            }
        }
    }

    private suspend fun saveAddressOnServer() {
        // Without a saved delivery address there is nothing to sync, and login goes on directly to
        // navigation.
        val address = settingsManager.deliveryAddress ?: return
        // An address with a server id is edited in place; any other address is created.
        val (isUpdate, request) = address.toCreateClientAddressRequest(settingsManager.session)
        val createClientAddressResult = if (!isUpdate) {
            //создание
            serverApiService.createClientAddress(request)
        } else {
            //редактирование
            serverApiService.editClientAddress(request)
        }

        // Any non-success result drops the local address, so the app never keeps an address that
        // the server rejected.
        if (createClientAddressResult !is NetworkResult.Success) {
            settingsManager.resetDeliveryAddress()
            return
        }

        // The address returned by the server replaces the local copy, so after a create it carries
        // the server's data.
        val addressResult = createClientAddressResult.data.value
        settingsManager.updateDeliveryAddress(addressResult)
    }
}
