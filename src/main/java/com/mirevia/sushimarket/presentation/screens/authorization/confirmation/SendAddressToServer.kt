/*
 * Sends a client address to the server as a create or an edit, then hides loading and passes the
 * result to the presenter's success or error handler.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.confirmation

import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess

suspend fun ConfirmationPresenter.sendAddressToServer(
    editMode: Boolean,
    request: CreateClientAddressRequest
) {
    val result = if (!editMode) {
        serverApiService.createClientAddress(request)
    } else {
        serverApiService.editClientAddress(request)
    }

    // Loading is hidden before either handler runs, so it clears on both outcomes.
    viewState.showLoading(false)
    result.onSuccess(
        saveAddressOnServerSuccess(this)
    ).onError(
        saveAddressOnServerError(this)
    )
}
