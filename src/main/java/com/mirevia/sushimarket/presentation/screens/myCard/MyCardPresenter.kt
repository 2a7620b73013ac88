/*
 * Loads the client's saved cards using the stored session and shows them, with loading and error
 * flags, through MyCardView. It can also mark a card as main or delete one. Each change runs one
 * server call in presenterScope and, on success, reloads the whole list instead of editing it
 * locally. On failure it hides the loader and shows a snackbar. Edit mode is a flag held only here
 * and pushed to the view on each toggle.
 */
package com.mirevia.sushimarket.presentation.screens.myCard

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.CardOutput
import com.mirevia.sushimarket.core.schemas.requests.DeleteClientCardRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientCardsRequest
import com.mirevia.sushimarket.core.schemas.requests.SetPrimaryClientCardRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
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
class MyCardPresenter : BasePresenter<MyCardView>() {

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    private var editMode = false

    init {
        App.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUserCard()
    }

    fun loadUserCard() {
        // Any earlier error flag is cleared before the new request starts.
        viewState.showError(false)
        viewState.showLoading(true)
        val request = GetClientCardsRequest().apply { session = settingsManager.session }
        presenterScope.launch {
            // The loader is hidden as soon as the call returns, before the success or error branch
            // runs.
            serverApiService.getClientCards(request)
                .also { viewState.showLoading(false) }
                .onSuccess { viewState.showUserCards(it.values.orEmpty()) }
                .onError { viewState.showError(true) }
        }
    }

    fun switchEditMode() {
        editMode = !editMode
        viewState.changeEditMode(editMode)
    }

    /**
     * The list is reloaded after each change, so the cards show the server's main flag.
     */
    fun makeMainCard(card: CardOutput) {
        // A card already marked primary sends no request.
        if (card.primary) return
        changeCards { serverApiService.setPrimaryClientCard(SetPrimaryClientCardRequest(settingsManager.session, card.id)) }
    }

    fun deleteCard(card: CardOutput) {
        changeCards { serverApiService.deleteClientCard(DeleteClientCardRequest(settingsManager.session, card.id)) }
    }

    private fun changeCards(request: suspend () -> NetworkResult<*>) {
        viewState.showLoading(true)
        presenterScope.launch {
            // Any result other than NetworkResult.Success counts as a failure. On success the
            // loader stays on, because loadUserCard shows it again until the reload returns.
            if (request() is NetworkResult.Success) {
                loadUserCard()
            } else {
                viewState.showLoading(false)
                viewState.showSnackbarError(R.string.server_internal)
            }
        }
    }
}
