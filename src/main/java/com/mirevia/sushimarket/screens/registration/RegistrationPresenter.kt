/*
 * Sends the registration request built from phoneNumber and the form values, and reports the
 * result through the view state. A valid response passes the same phone number to
 * registrationConfirmation. An invalid response or a thrown error shows an error message.
 * phoneNumber starts empty, so it has to be set before register is called. unSubscribeOnDestroy
 * ties the request to the presenter's lifetime.
 */
package com.mirevia.sushimarket.screens.registration

import android.content.Context
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.core.schemas.requests.RegisterMethodRequest
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Signs up the phone number with name, gender and birthday; the code is then checked on the
 * confirmation screen.
 */
@InjectViewState
class RegistrationPresenter : BasePresenter<RegistrationView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiService

    var phoneNumber = ""

    init {
        // Injection in init means context and the API service are set before any method can run.
        AppController.getComponent().inject(this)
    }

    fun hideError() {
        viewState.hideError()
    }

    fun register(name: String, gender: ClientGender, birthday: String) {
        showLoading(true)
        val request = RegisterMethodRequest().apply {
            setPhone(phoneNumber)
            setFirstName(name)
            setGender(gender.identifier)
            setBirthday(birthday)
        }
        unSubscribeOnDestroy(serverApiService.RegisterMethod(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                showLoading(false)
                if (NetworkHelper.isResponseValid(response)) {
                    viewState.registrationConfirmation(phoneNumber)
                } else {
                    // A response that arrives but is invalid is shown as a server error, while a
                    // thrown error below is shown as no connection.
                    viewState.showError(R.string.server_internal)
                }
            }, { throwable ->
                NetworkHelper.logNetworkError(throwable, javaClass.simpleName)
                showLoading(false)
                viewState.showError(R.string.server_no_connection)
            }))
    }

    private fun showLoading(show: Boolean) {
        viewState.showLoading(show)
        // The register button stays disabled while the spinner shows, so a second tap can't send a
        // second request.
        viewState.setEnabledRegister(!show)
    }
}
