/*
 * Drives the SMS-code step of sign-in. The caller supplies the phone number, temporary auth token
 * and resend delay, and the user enters a code. Confirming sends the code, the token, the city
 * supplier id and optional push-device info to the server. On success the session and profile are
 * saved, any locally stored delivery address is sent to the server, and navigation is requested.
 * Resending swaps in a fresh temporary token. A timer flow, collected from construction until the
 * view model is cleared, drives the timer and button-enabled fields, and the loading flag blocks
 * overlapping confirm and resend requests.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.smsVerification

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.mirevia.sushimarket.core.extensions.toCreateClientAddressRequest
import com.mirevia.sushimarket.core.model.request.AuthResendCodeRequest
import com.mirevia.sushimarket.core.model.request.AuthVerifyCodeRequest
import com.mirevia.sushimarket.core.providers.StringProvider
import com.mirevia.sushimarket.core.schemas.requests.AuthDeviceRequest
import com.mirevia.sushimarket.data.api.errorHandling.ApiResult
import com.mirevia.sushimarket.data.api.errorHandling.HttpErrorCode
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.consume
import com.mirevia.sushimarket.data.api.errorHandling.getString
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.managers.TimerManagerCoroutines
import com.mirevia.sushimarket.presentation.base.mvi.BaseViewModel
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.events.ActionAnalyticsEvent
import com.mirevia.sushimarket.utils.push.getPushToken
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SmsVerificationViewModel @Inject constructor(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val settingsManager: SettingsManager,
    private val serverApiService: ServerApiCoroutinesService,
    private var timerManager: TimerManagerCoroutines,
) : BaseViewModel<SmsVerificationState, SmsVerificationSideEffect, SmsVerificationAction>(
    SmsVerificationState()
) {
    /**
     * Collector of the timer flow, kept so a repeat subscription or onCleared can cancel it.
     */
    private var job: Job? = null

    init {
        subscribeTimer()
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }

    /**
     * Every action is ignored, so state changes only through the public methods below.
     */
    override fun onAction(action: SmsVerificationAction) = Unit

    /**
     * Must run before confirm or resendCode. Both read the token from state, and resendCode
     * restarts the timer with the delay stored here.
     */
    fun setData(phoneNumber: String, authToken: String, reSendAgainSeconds: Int) {
        _state.update {
            it.copy(
                phoneNumber = phoneNumber,
                authTokenTemp = authToken,
                reSendAgainSeconds = reSendAgainSeconds
            )
        }

        timerManager.start(reSendAgainSeconds)
    }

    fun updateCode(code: String) {
        _state.update {
            it.copy(code = code, otpInputError = false)
        }
    }

    /**
     * The loading check makes a second call while a request is in flight do nothing.
     */
    fun confirm() {
        if (currentState.loading)
            return

        viewModelScope.launch {
            _state.update {
                it.copy(loading = true)
            }

            val pushToken = getPushToken(context)
            val authTokenTemp = currentState.authTokenTemp
            val code = currentState.code
            val supplierId = settingsManager.city?.supplierId
            // Device info is attached only when a push token was obtained; otherwise the request
            // carries null.
            val deviceInfo =
                if (pushToken != null) AuthDeviceRequest(pushId = pushToken, platform = "huawei", isDebug = false) else null

            val request = AuthVerifyCodeRequest(code, authTokenTemp, supplierId, deviceInfo)
            Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(action = AnalyticsAction.AUTH_OTP_VERIFY_REQUEST))
            serverApiService.authVerifyCode(request).consume({ data ->
                _state.update {
                    it.copy(loading = false)
                }

                // The session is stored before saveAddressOnServer runs, because that method
                // builds its request from settingsManager.session.
                settingsManager.updateSession(data.session)
                settingsManager.updateProfile(data.profile)

                timerManager.stop()

                // This call suspends until the address request finishes, so NavigateNext is posted
                // only afterwards.
                saveAddressOnServer()

                postSideEffect(SmsVerificationSideEffect.NavigateNext(data.isNewClient))
            }, { error ->
                handleError(error)
            })
        }
    }

    fun resendCode() {
        if (currentState.loading)
            return


        viewModelScope.launch {
            _state.update {
                // The previously typed code is cleared because a new one is being requested.
                it.copy(loading = true, code = "")
            }

            Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(action = AnalyticsAction.AUTH_OTP_REPEAT_REQUEST))
            val request = AuthResendCodeRequest(currentState.authTokenTemp)
            serverApiService.authResendCode(request).consume({ data ->
                _state.update {
                    // The new temporary token replaces the old one, so the next confirm sends it.
                    it.copy(loading = false, authTokenTemp = data.authTokenTemp)
                }

                timerManager.start(currentState.reSendAgainSeconds)
            }, { error ->
                handleError(error)
            })
        }
    }

    private suspend fun saveAddressOnServer() {
        val address = settingsManager.deliveryAddress ?: return

        // The returned flag chooses between creating and editing the address on the server.
        val (isUpdate, request) = address.toCreateClientAddressRequest(settingsManager.session)

        val result = if (!isUpdate) {
            serverApiService.createClientAddress(request)
        } else {
            serverApiService.editClientAddress(request)
        }

        // Any non-success result drops the stored address instead of keeping an unsynced copy.
        if (result is NetworkResult.Success) {
            settingsManager.updateDeliveryAddress(result.data.value)
        } else {
            settingsManager.resetDeliveryAddress()
        }
    }

    private fun subscribeTimer() {
        job?.cancel()

        job = viewModelScope.launch {
            timerManager.timer.collect {
                // The button is enabled only when the timer emits 0; a value such as 45 keeps it
                // disabled.
                _state.update { state ->
                    state.copy(timerInSeconds = it, isButtonEnabled = it == 0)
                }
            }
        }
    }

    private fun handleError(error: ApiResult.Error) {
        // These two codes send the user back to retry. Every other error keeps the user on this
        // screen, marks the OTP input as invalid and shows the error text.
        when (error.errorCode) {
            is HttpErrorCode.ClientError.UnprocessableEntity,
            is HttpErrorCode.ServerError.InternalServerError -> postSideEffectSync(
                SmsVerificationSideEffect.NavigateBackForRetry
            )

            else -> {
                _state.update { it.copy(loading = false, otpInputError = true) }
                postSideEffectSync(SmsVerificationSideEffect.ShowError(stringProvider.getString(error.error)))
            }
        }
    }
}
