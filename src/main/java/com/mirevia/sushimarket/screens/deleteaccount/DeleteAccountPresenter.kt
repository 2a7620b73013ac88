/*
 * Sends the account removal request and reports its progress and result to the view. deleteAccount
 * shows loading, builds the request from the stored session and profile phone, and subscribes with
 * the shared scheduler setup. Both the success and the failure path hide loading first, then show
 * either the success dialog or an error.
 */
package com.mirevia.sushimarket.screens.deleteaccount

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.core.schemas.requests.RemoveClientAccountMethodRequest
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class DeleteAccountPresenter : BasePresenter<DeleteAccountView>() {

    init {
        // Runs before the field declarations below, yet the injected values stay because lateinit
        // fields have no initializer to reset them.
        AppController.getComponent().inject(this)
    }

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var serverApiService: ServerApiService

    fun deleteAccount() {
        viewState.showLoading(true)
        val request = RemoveClientAccountMethodRequest()
        request.setSession(applicationSettings.session)
        // Without a stored profile or phone an empty phone is sent
        request.setPhone(applicationSettings.getProfile()?.phone ?: "")
        val observable = serverApiService.RemoveClientAccountMethod(request)
            .compose(RxUtils.applySchedulers())
        // The subscription is handed to unSubscribeOnDestroy rather than kept in a field here.
        unSubscribeOnDestroy(observable.subscribe(
            { response ->
                viewState.showLoading(false)
                // A response that arrives but fails validation shows the server's own error text,
                // while transport failures below get a fixed no-connection message.
                if (NetworkHelper.isResponseValid(response)) {
                    viewState.successfulDelete()
                } else {
                    viewState.showError(NetworkHelper.getErrorMessage(response))
                }
            },
            { throwable ->
                NetworkHelper.logNetworkError(throwable, javaClass.simpleName)
                // Loading is hidden before the error so the progress bar does not stay visible
                // behind the dialog.
                viewState.showLoading(false)
                viewState.showError(R.string.server_no_connection)
            }
        ))
    }
}
