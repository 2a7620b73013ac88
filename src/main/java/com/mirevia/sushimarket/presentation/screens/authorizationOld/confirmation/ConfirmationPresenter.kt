/*
 * Drives the SMS-code confirmation screen. On first attach it subscribes to timer ticks, starts
 * the countdown and tells the view whether confirmation is by call. setData should run before
 * confirm, because confirm sends the stored phone number and uses the stored registration flag. A
 * successful confirmation stores the session and profile and syncs any saved delivery address to
 * the server. It then sends the view to the registration or login exit and stops the timer.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation

import android.content.Context
import android.os.Bundle
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.toCreateClientAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.AuthDeviceRequest
import com.mirevia.sushimarket.core.schemas.requests.ConfirmAuthRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.managers.TimerManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.push.getPushToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ConfirmationPresenter : BasePresenter<ConfirmationView>() {

    /**
     * Read from the bundle key "registration"; it selects the confirmAuth mode and, in finish,
     * whether the registration-gift exit can be taken.
     */
    var isRegistration = false
        private set

    /**
     * Sent with the code in ConfirmAuthRequest; stays empty if setData received no bundle.
     */
    var phoneNumber = ""
        private set

    var isReturnToCart = false
        private set

    init {
        App.component.inject(this)
    }

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService
    @Inject
    lateinit var settingsManager: SettingsManager
    @Inject
    lateinit var timerManager: TimerManager

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeTimerTick()
        startTimer()
        viewState.showDescription(App.applicationHelper.isConfirmedByCall()
)
    }

    fun setData(bundle: Bundle?) {
        // A null bundle leaves all three fields at their defaults.
        bundle?.run {
            isReturnToCart = getBoolean("return_to_cart", false)
            phoneNumber = getString("user_number", "")
            isRegistration = getBoolean("registration", false)
        }
    }

    fun confirm(smsCode: String) {
        presenterScope.launch {
            viewState.showLoading(true)

            // The push-token lookup and the network call run on the IO dispatcher; the result is
            // handled back in the launching context.
            val result = withContext(Dispatchers.IO) {
                val androidMessageToken = getPushToken(context)
                // With no push token, device is null and the request carries no device.
                val device = androidMessageToken?.let {
                    AuthDeviceRequest(
                        it,
                        "huawei",
                        false
                    )
                }
                val requestBody = ConfirmAuthRequest(phoneNumber, smsCode, device)
                serverApiService.confirmAuth(requestBody, isRegistration)
            }

            // Loading is not turned off on success, since the view is finished right after.
            result.onSuccess {
                settingsManager.updateSession(it.session)
                settingsManager.updateProfile(it.profile)
                // A suspend call, so finish waits for the address sync; a failed sync does not
                // stop the login.
                saveAddressOnServer()
                finish()
            }.onError {
                // INVALID_PARAMETER is shown as a wrong-code message; any other error shows its
                // own message.
                if (it.type == NetworkErrorType.INVALID_PARAMETER) {
                    viewState.showConfirmationError(
                        context.getString(R.string.wrong_confirmation_code)
                    )
                } else {
                    viewState.showConfirmationError(it.getMessage(context))
                }
                viewState.showLoading(false)
            }
        }
    }

    private suspend fun saveAddressOnServer() {
        // With no saved address there is nothing to sync.
        val address = settingsManager.deliveryAddress ?: return
        val session = settingsManager.session
        // The extension decides the mode; for example, isUpdate true calls editClientAddress with
        // the same request body.
        val (isUpdate, requestBody) = address.toCreateClientAddressRequest(session)
        val result = when (isUpdate) {
            true -> serverApiService.editClientAddress(requestBody)
            false -> serverApiService.createClientAddress(requestBody)
        }

        // Any non-success result drops the locally saved address.
        if (result !is NetworkResult.Success) {
            settingsManager.resetDeliveryAddress()
            return
        }
        // Replaces the local address with the value the server returned.
        settingsManager.updateDeliveryAddress(result.data.value)
    }

    private fun finish() {
        when {
            // The gift exit needs registration and a city whose showRegistrationGift is true; a
            // null city counts as false, so that case goes to finishLogin.
            isRegistration && settingsManager.city?.showRegistrationGift ?: false ->
                viewState.finishRegistration()
            else -> viewState.finishLogin()
        }
        timerManager.stopTimer()
    }

    fun startTimer() {
        timerManager.startTimer()
    }

    /**
     * Disposed through unSubscribeOnDestroy; tick errors are ignored, so the view keeps whatever
     * timer state it last showed.
     */
    private fun subscribeTimerTick() {
        unSubscribeOnDestroy(timerManager.tick()
                .subscribe(
                        {
                            // A positive tick shows the countdown with that value; zero or below
                            // hides the timer and passes 0.
                            if (it > 0) {
                                viewState.showTimer(true,  it)
                            } else {
                                viewState.showTimer(false, 0)
                            }

                        },
                        { /* NO ACTION */ }
                ))

    }
}
