/*
 * Runs the code-confirmation step after login or registration. setData reads the phone number and
 * flags from a Bundle, and it must run before confirm so the request carries them. A countdown
 * from TimerManager is pushed to the view on every tick. When the server accepts the code, the
 * session is stored, any locally saved delivery address is created or edited on the server, and
 * finish registers device info, sends the view to login or registration completion and stops the
 * timer. Errors from the code check reach the view as a confirmation error.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.confirmation

import android.content.Context
import android.os.Bundle
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.requests.ConfirmAuthRequest
import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.TimerManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.GalvenorUtils
import com.mirevia.sushimarket.utils.PushTokenHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ConfirmationPresenter : BasePresenter<ConfirmationView>() {

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var galvenor: GalvenorUtils

    @Inject
    lateinit var timerManager: TimerManager

    @Inject
    lateinit var context: Context

    /**
     * These four values are only written by setData. If no Bundle arrives they keep their false or
     * empty defaults.
     */
    var isFirstRun = false
        private set
    var isReturnToCart = false
        private set
    var phoneNumber = ""
        private set
    var isRegistration = false
        private set

    init {
        // Injection must run before any @Inject field is read, or the lateinit access throws.
        Application.getComponent().inject(this)
    }

    /**
     * Subscribes to timer ticks, then starts the countdown. The description varies with whether
     * confirmation is done by call.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeTimerTick()
        startTimer()
        viewState.showDescription(Application.getApplicationHelper().isConfirmedByCall())
    }

    /**
     * A null bundle leaves every field unchanged. A missing key falls back to false or an empty
     * string.
     */
    fun setData(bundle: Bundle?) {
        bundle?.let {
            isFirstRun = it.getBoolean("first_run", false)
            isReturnToCart = it.getBoolean("return_to_cart", false)
            phoneNumber = it.getString("user_number", "")
            isRegistration = it.getBoolean("registration", false)
        }
    }

    fun hideErrorDialog() {
        viewState.hideConfirmationError()
    }

    /**
     * The request is built only inside the device-uuid callback. The loading indicator is hidden
     * once the server answers, whatever the result.
     */
    fun confirm(smsCode: String) {
        viewState.showLoading(true)
        galvenor.subscribeDeviceUuid {
            // No device: PushTokenHelper.setDeviceInfo registers it in finish().
            val request = ConfirmAuthRequest(phoneNumber, smsCode, null)

            presenterScope.launch {
                val result = serverApiService.confirmAuth(request, isRegistration)

                viewState.showLoading(false)

                result.onSuccess { session ->
                    applicationSettings.session = session.session
                    // The session is saved first because saveAddressOnServer reads
                    // applicationSettings.session into its request.
                    saveAddressOnServer()
                }

                result.onError { error ->
                    if (error.type == NetworkErrorType.INVALID_PARAMETER) {
                        viewState.showConfirmationError(context.getString(R.string.wrong_confirmation_code))
                    } else {
                        viewState.showConfirmationError(error.getMessage(context))
                    }
                }

            }
        }
    }

    fun startTimer() {
        timerManager.startTimer()
    }

    /**
     * With no locally saved address, the address step is skipped and the flow goes straight to
     * finish.
     */
    private fun saveAddressOnServer() {
        val item = applicationSettings.userDeliveryAddress

        if (item == null) {
            finish()
            return
        }

        viewState.showLoading(true)

        // An address that already has an id is updated instead of created
        val isUpdating = !item.id.isNullOrEmpty()

        val createClientAddressRequest = CreateClientAddressRequest().apply {
            session = applicationSettings.session
            if (isUpdating) {
                id = item.id
            }
            cityId = item.city.id
            street = item.street
            houseNumber = item.houseNumber
            houseRoom = item.houseRoom
            entrance = item.entrance
            floor = item.floor
            doorPhone = ""
            addressNotes = item.addressNotes
            // The coordinates are sent as their Kotlin toString text.
            gpsLatitude = item.gpsLatitude.toString()
            gpsLongitude = item.gpsLongitude.toString()
        }

        presenterScope.launch {
            val result = if (isUpdating) {
                serverApiService.editClientAddress(createClientAddressRequest)
            } else {
                serverApiService.createClientAddress(createClientAddressRequest)
            }

            result.onSuccess { resultData ->
                applicationSettings.userDeliveryAddress = resultData.value
                finish()
            }

            // On failure the local address is cleared but login still completes, so an address
            // error never blocks confirmation.
            result.onError {
                applicationSettings.resetUserDeliveryAddress()
                finish()
            }
        }
    }

    /**
     * Reached once on each path after a successful code check: no address, address saved, or
     * address failed.
     */
    private fun finish() {
        PushTokenHelper.setDeviceInfo(context, Application.getComponent().provideSettingsManager(), serverApiService)

        if (isRegistration) {
            viewState.finishRegistration()
        } else {
            viewState.finishLogin()
        }

        timerManager.stopTimer()
    }

    private fun subscribeTimerTick() {
        val observable = timerManager.tick()
        // The subscription is released when the presenter is destroyed. Stream errors are only
        // printed.
        unSubscribeOnDestroy(observable.subscribe(
            {
                // A tick of 5 calls showTimer(true, 5). A tick of 0 or less hides the timer with
                // showTimer(false, 0).
                if (it > 0) {
                    viewState.showTimer(true, it)
                } else {
                    viewState.showTimer(false, 0)
                }
            }, { error -> error.printStackTrace() })
        )
    }
}
