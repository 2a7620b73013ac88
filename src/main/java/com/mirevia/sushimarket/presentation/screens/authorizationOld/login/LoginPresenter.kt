/*
 * Runs the phone sign-in screen's requests. checkRegistration and login each show loading, call
 * the server in presenterScope, hide loading and pass the result to a handler object built with
 * this presenter, which is how those handlers reach its view, services and state. loginWithVkId
 * shows loading but does not hide it itself. With captcha on and no token, login only asks the
 * view for a captcha. On first attach the presenter subscribes to timer ticks and fills the
 * phone-code list, which also sets mask.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.extensions.toCreateClientAddressRequest
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.core.schemas.requests.CheckRegistrationRequest
import com.mirevia.sushimarket.core.schemas.requests.LoginRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.managers.TimerManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.VkIdHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import tech.telvimex.crypto.Cryptogram

/**
 * Phone sign-in: registration check, SMS code request (with captcha when enabled) and VK ID
 * one-tap. The request handlers are the LoginPresenter* classes beside it.
 */
@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var timerManager: TimerManager

    /**
     * Assigned by showPhoneMasks on first attach; as lateinit it throws if read before then.
     */
    lateinit var mask: Mask

    /**
     * Starts false; setConfirmedByCall and resetConfirmedByCall are its only writers.
     */
    private var confirmedByCall = false

    /**
     * state, codeChallenge, scopes and codeVerifier all read this one helper, and loginWithVkId
     * clears its verifier after each attempt.
     */
    private val vkIdHelper = VkIdHelper()

    init {
        App.getComponent().inject(this)
    }

    /**
     * A null country gives false, so VK ID is offered only when a country is set and isRussia
     * holds.
     */
    val isEnabledVKID: Boolean
        get() = settingsManager.country?.isRussia() ?: false

    val state: String
        get() = vkIdHelper.state

    val codeChallenge: String
        get() = vkIdHelper.getCodeChallenge()

    val scopes: Set<String>
        get() = vkIdHelper.scopes

    val codeVerifier: String
        get() = vkIdHelper.getCodeVerifier()

    private val isCaptchaEnabled: Boolean
        get() = App.getApplicationHelper().getFeatureCaptcha()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeTimerTick()
        showPhoneMasks()
    }

    fun isConfirmedByCall(): Boolean = confirmedByCall

    fun setConfirmedByCall(confirmedByCall: Boolean) {
        this.confirmedByCall = confirmedByCall
    }

    fun resetConfirmedByCall() {
        // Replaces any value from setConfirmedByCall with the application-wide setting.
        confirmedByCall = App.getApplicationHelper().isConfirmedByCall()
    }

    fun capchaFailure() {
        viewState.showLoading(false)
    }

    fun checkRegistration(phoneNumber: String) {
        viewState.showLoading(true)
        val request = CheckRegistrationRequest().apply { phone = phoneNumber }
        // Loading shows until the response arrives; only the success handler receives the phone
        // number.
        presenterScope.launch {
            val result = serverApiService.checkRegistration(request)
            // A registered user's login call turns loading on again.
            viewState.showLoading(false)
            result
                .onSuccess { LoginPresenterCheckRegistrationSuccess(this@LoginPresenter, phoneNumber)(it) }
                .onError { LoginPresenterCheckRegistrationError(this@LoginPresenter)(it) }
        }
    }

    fun login(phoneNumber: String, captchaToken: String?) {
        viewState.showLoading(true)
        // With captcha on, the first call only shows it; the solved captcha calls again with its
        // token, and capchaFailure turns loading off.
        if (isCaptchaEnabled && captchaToken == null) {
            viewState.showCaptcha(phoneNumber)
            return
        }
        val request = LoginRequest().apply {
            phone = phoneNumber
            // Cryptogram's encoding of a one-entry map keyed "phoneNumber" is sent as the
            // signature.
            signature = Cryptogram.encode(mapOf("phoneNumber" to phoneNumber))
            // Null when captcha is off and the caller passed no token.
            token = captchaToken
        }
        presenterScope.launch {
            val result = serverApiService.login(request)
            // Loading is hidden before either handler runs, whatever the result.
            viewState.showLoading(false)
            result
                .onSuccess { LoginPresenterLoginSuccess(this@LoginPresenter, phoneNumber)(it) }
                .onError { LoginPresenterLoginError(this@LoginPresenter, phoneNumber)(it) }
        }
    }

    fun loginWithVkId(code: String, deviceId: String) {
        viewState.showLoading(true)
        presenterScope.launch {
            // The request handler makes the call itself with the code and device id, inside this
            // coroutine.
            val result = LoginPresenterLoginWithVkIdRequest(this@LoginPresenter, code, deviceId)()
            // A new one-tap flow starts with a new verifier.
            vkIdHelper.clearCodeVerifier()
            result
                .onSuccess { LoginPresenterLoginWithVkIdSuccess(this@LoginPresenter)(it) }
                .onError { LoginPresenterLoginWithVkIdError(this@LoginPresenter)(it) }
        }
    }

    /**
     * A delivery address chosen before sign-in is stored on the server; on failure it is dropped
     * locally.
     */
    suspend fun saveAddressOnServer() {
        // Without a stored delivery address there is nothing to send.
        val address = settingsManager.deliveryAddress ?: return
        // The extension decides from the address and session whether this is an edit or a new
        // address.
        val (isUpdate, request) = address.toCreateClientAddressRequest(settingsManager.session)
        val result = if (isUpdate) {
            serverApiService.editClientAddress(request)
        } else {
            serverApiService.createClientAddress(request)
        }
        // Any non-success result drops the local address and leaves it unset.
        if (result !is NetworkResult.Success) {
            settingsManager.resetDeliveryAddress()
            return
        }
        // On success the address the server returned replaces the stored one.
        settingsManager.updateDeliveryAddress(result.data.value)
    }

    private fun showPhoneMasks() {
        // Without stored masks the default mask is the only candidate.
        val masks = settingsManager.masks?.toList() ?: listOf(Mask.getDefault())
        // A null country allows no codes.
        val allowedCodes = settingsManager.country?.masks?.toList() ?: emptyList()
        // The first mask of each allowed country code, in the country's order.
        val currentMasks = allowedCodes.mapNotNull { code -> masks.firstOrNull { it.countryCode == code } }
        // Example: allowed codes [a, b] with a mask only for b give [b's mask] and mask = b's; no
        // match gives an empty list and the default mask.
        mask = currentMasks.firstOrNull() ?: Mask.getDefault()
        viewState.setPhoneCodeAdapter(currentMasks)
    }

    private fun subscribeTimerTick() {
        unSubscribeOnDestroy(
            timerManager.tick().subscribe {
                // A positive tick shows the timer with that value; zero or less hides it and
                // passes 0.
                if (it > 0) viewState.showTimer(true, it) else viewState.showTimer(false, 0)
            }
        )
    }
}
