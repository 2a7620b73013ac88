/*
 * Drives the phone-number login screen: it checks whether a number is registered, then either
 * sends a login request or opens registration. Server calls run in presenterScope coroutines, and
 * each result reaches the view as loading, error, registration, captcha or confirmation states.
 * When the captcha feature is on, login runs in two passes: the first pass without a token shows
 * the captcha, and a later call with the token sends the request. On first attach, the presenter
 * subscribes to timer ticks and sets the phone masks, which fills the lateinit mask.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.login

import android.content.Context
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.core.schemas.requests.CheckRegistrationRequest
import com.mirevia.sushimarket.core.schemas.requests.LoginRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.TimerManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.AppSignatureHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenterScope
import tech.telvimex.crypto.Cryptogram

class LoginPresenter : BasePresenter<LoginView>() {

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var timerManager: TimerManager

    @Inject
    lateinit var context: Context

    var isConfirmedByCall: Boolean = false

    lateinit var mask: Mask

    init {
        // Injection runs in init, so every lateinit dependency is set before onFirstViewAttach.
        // Reading one earlier would throw UninitializedPropertyAccessException.
        Application.getComponent().inject(this)
    }

    private val isCaptchaEnabled: Boolean
        get() = Application.getApplicationHelper().getFeatureCaptcha()

    /**
     * mask is only assigned inside showPhoneMasks, so reading it before the first view attach
     * throws.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeTimerTick()
        showPhoneMasks()
    }

    fun resetConfirmedByCall() {
        isConfirmedByCall = Application.getApplicationHelper().isConfirmedByCall()
    }

    fun hideErrorDialog() {
        viewState.hideLoginError()
    }

    fun capchaFailure() {
        viewState.showLoading(false)
    }

    fun checkRegistration(phoneNumber: String) {
        viewState.showLoading(true)
        val checkRegistrationParams = CheckRegistrationRequest().apply {
            this.phone = phoneNumber
        }
        presenterScope.launch {
            val result = serverApiService.checkRegistration(checkRegistrationParams)
            // Loading is hidden before the branch runs. A registered number then turns it back on
            // inside login.
            viewState.showLoading(false)
            result
                .onSuccess {
                    if (it.isRegistered) {
                        login(phoneNumber, null)
                    } else {
                        viewState.openRegistration(phoneNumber)
                    }
                }.onError {
                    viewState.showLoginError(it.getMessage(context))
                }
        }
    }

    fun login(phoneNumber: String, capthcaToken: String?) {
        viewState.showLoading(true)
        // In the captcha branch, loading stays on while the captcha is shown. capchaFailure turns
        // it off, and otherwise it stays on until a later login call with a token clears it after
        // the server responds.
        if (isCaptchaEnabled && capthcaToken == null) {
            viewState.showCaptcha(phoneNumber)
        } else {
            val appSignatures = AppSignatureHelper(context).appSignatures
            val loginParams = LoginRequest().apply {
                this.phone = phoneNumber
                // getOrNull gives a null appHash when no app signature is found, rather than
                // throwing.
                this.appHash = appSignatures.getOrNull(0)
                this.signature = Cryptogram.encode(mapOf("phoneNumber" to phoneNumber))
                this.token = capthcaToken
            }
            presenterScope.launch {
                val result = serverApiService.login(loginParams)
                viewState.showLoading(false)
                result
                    .onSuccess {
                        viewState.openConfirmation(phoneNumber)
                    }.onError {
                        viewState.apply {
                            // An INVALID_USER error sends the user to registration instead of
                            // showing a message. Every other error type shows its localized text.
                            if (it.type == NetworkErrorType.INVALID_USER) openRegistration(
                                phoneNumber
                            ) else showLoginError(it.getMessage(context))
                        }
                    }
            }
        }
    }

    private fun showPhoneMasks() {
        // With no configured masks, the search runs against a single default mask.
        val masksList = applicationSettings.masks?.toList() ?: listOf(Mask.getDefault())
        val allowedCountriesList = applicationSettings.country?.masks?.toList() ?: emptyList()
        // First matching mask for each allowed country code, in the country's order
        val currentMasksList = allowedCountriesList.mapNotNull { code ->
            masksList.firstOrNull { it.countryCode == code }
        }
        // This checks that the list is non-empty. For allowed codes ["7","375"] with both masks
        // present, mask becomes the mask for "7". If nothing matches, mask falls back to the
        // default, but the adapter still gets an empty list.
        mask = if (currentMasksList.lastIndex >= 0) currentMasksList[0] else Mask.getDefault()
        viewState.setPhoneCodeAdapter(currentMasksList)
    }

    private fun subscribeTimerTick() {
        unSubscribeOnDestroy(
            timerManager.tick()
                .subscribe {
                    // A positive tick shows the timer with that value. Zero or a negative value
                    // hides it and passes 0.
                    if (it > 0) viewState.showTimer(true, it) else viewState.showTimer(false, 0)
                }
        )
    }
}
