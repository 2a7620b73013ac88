/*
 * Turns scanned QR text into an authorization request, sends it to the server and reports progress
 * and outcome to the view. The init block injects the dependencies from the application component,
 * so they are ready before sendQrCode can be called.
 */
package com.mirevia.sushimarket.presentation.screens.qrCodeScanner

import android.content.Context
import com.google.gson.Gson
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.fromJsonOrNull
import com.mirevia.sushimarket.core.schemas.requests.SendQrCodeAuthRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class QrCodeScannerPresenter :
    BasePresenter<QrCodeScannerView>() {

    //region| Variables |
    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService
    //endregion

    //region Init
    init {
        Application.getComponent().inject(this)
    }
    //endregion

    fun sendQrCode(data: String) {
        viewState.showLoading(true)
        // Text that cannot be read as a SendQrCodeAuthRequest gives null. That leads to the fixed
        // scanning error with no network call, and loading stays on until the dialog's OK button
        // turns it off.
        val request = gson.fromJsonOrNull(data, SendQrCodeAuthRequest::class.java)
        if (request == null) {
            val error = context.getString(R.string.scanning_qr_code_error);
            viewState.showError(error)
        } else {
            // presenterScope ties the request to the presenter's lifetime. Loading is turned off
            // before either outcome is reported.
            presenterScope.launch {
                val result = serverApiService.sendQrCode(request)
                viewState.showLoading(false)

                result.onSuccess {
                    viewState.success()
                }.onError {
                    viewState.showError(it.getMessage(context))
                }
            }
        }
    }
}
