/*
 * Fetches the QR code text for the bonuses sheet and reports it through the view state.
 * Dependencies are injected in init, before any other member uses them. onFirstViewAttach starts a
 * single request: it shows loading, awaits the server call in presenterScope, hides loading, and
 * then shows either the QR text or an error message.
 */
package com.mirevia.sushimarket.presentation.screens.bonuses

import android.content.Context
import com.mirevia.sushimarket.Application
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

@Suppress("PrivatePropertyName")
@InjectViewState
class BonusesPresenter : BasePresenter<BonusesView>() {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService
    @Inject
    lateinit var applicationSettings: ApplicationSettings

    init {
        Application.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getQrCode()
    }

    private fun getQrCode() {
        viewState.showLoading(true)
        presenterScope.launch {
            val result = serverApiService.getQrCode()
            // Loading is hidden before branching, so both the success path and the error path end
            // with the progress bar gone.
            viewState.showLoading(false)
            result.onSuccess { fromQrCode ->
                viewState.showQrCode(fromQrCode.data)
            }.onError { error ->
                viewState.showError(error.getMessage(context))
            }
        }
    }

}
