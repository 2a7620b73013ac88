/*
 * View model for phone-number entry during authorization. On creation it starts copying a timer
 * flow into state and builds the list of masks allowed for the configured country, picking the
 * first as current. User edits go through updatePhone, which keeps only digits and fits them to
 * the current mask's length; changeMask reruns that normalization for the new mask. authorization
 * either flags the UI to show a captcha or sends the code request, then posts a navigation or
 * error side effect.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput

import androidx.lifecycle.viewModelScope
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.extensions.codeNumber
import com.mirevia.sushimarket.core.extensions.lengthOfNumber
import com.mirevia.sushimarket.core.model.request.AuthGetCodeRequest
import com.mirevia.sushimarket.core.providers.StringProvider
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.data.api.errorHandling.consume
import com.mirevia.sushimarket.data.api.errorHandling.getString
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.managers.TimerManagerCoroutines
import com.mirevia.sushimarket.presentation.base.mvi.BaseViewModel
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.events.ActionAnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneInputViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    private val settingsManager: SettingsManager,
    private val serverApiService: ServerApiCoroutinesService,
    private var timerManager: TimerManagerCoroutines
) : BaseViewModel<PhoneInputState, PhoneInputSideEffect, PhoneInputAction>(
    PhoneInputState()
) {
    init {
        subscribeTimer()
        loadPhoneMasks()
    }

    private fun isCaptchaEnabled() = App.applicationHelper.getFeatureCaptcha()

    override fun onAction(action: PhoneInputAction) {
    }

    fun updatePhone(input: String) {
        val tempCurrentMask = currentState.currentMask

        val numberCodeLength = tempCurrentMask.codeNumber
        val maskLength = tempCurrentMask.lengthOfNumber

        val updatedPhone = input.filter { it.isDigit() }

        // More digits than the country code were added at once (e.g. pasted full number)
        val delta = updatedPhone.length - currentState.phone.length
        // True only for a jump in length larger than the country code that also overflows the
        // mask. Example: code "7", mask length 10, empty field, paste "79991234567": delta 11 > 1
        // and 11 > 10, so the leading "7" is dropped, giving "9991234567".
        val removedCharacter = delta > numberCodeLength.length && updatedPhone.length > maskLength

        val startsWithNumberCode = updatedPhone.startsWith(numberCodeLength)

        val reformattedPhone =
            if (startsWithNumberCode && removedCharacter) {
                updatedPhone.drop(numberCodeLength.length)
            } else {
                updatedPhone
            }

        // A single extra digit typed at the end never triggers the code strip above, so it is
        // simply cut off here.
        val prettyPhone = if (reformattedPhone.length > maskLength) {
            reformattedPhone.take(maskLength)
        } else {
            reformattedPhone
        }

        // Valid only at exactly the mask length. Every edit also clears the error flag set by a
        // failed request.
        val isValid = (prettyPhone.length == maskLength)
        _state.update {
            it.copy(
                phone = prettyPhone,
                validPhone = isValid,
                error = false
            )
        }
    }

    fun changeMask(mask: Mask) {
        _state.update { it.copy(currentMask = mask) }
        // Must run after the state update, because updatePhone reads currentMask from
        // currentState; this trims the number and recomputes validity for the new length.
        updatePhone(currentState.phone)
    }

    fun captchaFailure() {
        _state.update { it.copy(loading = false, showCaptcha = false) }
    }

    /**
     * Without a token while captcha is enabled, loading stays true and only showCaptcha is raised.
     * The UI is expected to call back with a token, or call captchaFailure to clear loading.
     */
    fun authorization(captchaToken: String? = null) {
        _state.update { it.copy(loading = true, showCaptcha = false) }
        if (isCaptchaEnabled() && captchaToken == null) {
            _state.update { it.copy(showCaptcha = true) }
            return
        }

        viewModelScope.launch {
            Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.AUTH_REQUEST))
            // When captcha is disabled, no token is passed and an empty string is sent.
            val request = AuthGetCodeRequest(currentState.fullPhoneNumber, captchaToken ?: "")
            val result = serverApiService.auth(request)
            result.consume(
                onSuccess = { response ->
                    _state.update { it.copy(loading = false) }
                    postSideEffect(
                        PhoneInputSideEffect.NavigateNext(
                            phoneNumber = currentState.fullPhoneNumber,
                            authTokenTemp = response.authTokenTemp,
                            reSendAgainSeconds = response.reSendAgainSeconds
                        )
                    )
                },
                onError = { errorResponse ->
                    _state.update { it.copy(loading = false, error = true) }
                    postSideEffect(
                        PhoneInputSideEffect.ShowError(
                            message = stringProvider.getString(errorResponse.error)
                        )
                    )
                }
            )
        }
    }

    /**
     * Keeps the country's mask codes in their own order, dropping any code with no matching mask.
     * If settings hold no masks, only the default mask can match. With no matches, the list is
     * empty and the current mask falls back to the default.
     */
    private fun loadPhoneMasks() {
        val availableMasks =
            (settingsManager.masks?.toList() ?: listOf(Mask.getDefault()))
        val countryCodesAvailability = settingsManager.country?.masks?.toList() ?: emptyList()

        val availableCountryMasks = countryCodesAvailability.mapNotNull { countryCode ->
            availableMasks.find { it.countryCode == countryCode }
        }

        val defaultCountryMask = availableCountryMasks.getOrElse(0) { Mask.getDefault() }

        _state.update { state ->
            state.copy(
                masks = availableCountryMasks,
                currentMask = defaultCountryMask
            )
        }
    }

    /**
     * The collection runs until viewModelScope is cancelled, so timerInSeconds follows the timer
     * for the view model's whole life.
     */
    private fun subscribeTimer() {
        viewModelScope.launch {
            timerManager.timer.collect { seconds ->
                _state.update { it.copy(timerInSeconds = seconds) }
            }
        }
    }
}
