package com.mirevia.sushimarket.presentation.screens.authorization.confirmation

import com.mirevia.sushimarket.core.schemas.responses.CreateClientAddressResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult

/**
 * The address the server saved becomes the user's delivery address.
 */
fun saveAddressOnServerSuccess(presenter: ConfirmationPresenter): suspend (CreateClientAddressResponse.Result) -> Unit = {
    presenter.applicationSettings.userDeliveryAddress = it.value
}

/**
 * A failed save drops the local address, so it is not taken as saved.
 */
fun saveAddressOnServerError(presenter: ConfirmationPresenter): suspend (NetworkResult.Error<CreateClientAddressResponse.Result>) -> Unit = {
    presenter.applicationSettings.resetUserDeliveryAddress()
}
