/*
 * Sends the account-removal request to the server and reports progress and the outcome to the
 * view. The request carries the stored session and profile phone. The server call runs in
 * presenterScope, and its result is passed to the view's success or error method.
 */
package com.mirevia.sushimarket.presentation.screens.deleteAccount

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.schemas.requests.RemoveClientAccountRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class DeleteAccountPresenter : BasePresenter<DeleteAccountView>() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    init {
        // Injection runs at construction, so the lateinit fields are set before deleteAccount
        // reads them; without it, any access would throw.
        App.getComponent().inject(this)
    }

    fun deleteAccount() {
        viewState.showLoading(true)
        val deleteReq = RemoveClientAccountRequest()
        deleteReq.session = settingsManager.session
        // If there is no profile or no phone, an empty string is sent instead.
        deleteReq.phone = settingsManager.profile?.phone?: ""
        // presenterScope is cancelled when the presenter is destroyed, so a request still in
        // flight then delivers no view calls.
        presenterScope.launch {
            val result = serverApiService.removeClientAccount(deleteReq)
            viewState.showLoading(false)
            result.onSuccess {
                viewState.successfulDelete()
            }.onError {
                // The injected context turns the error into displayable text.
                viewState.showError(it.getMessage(context))
            }
        }
    }
}
