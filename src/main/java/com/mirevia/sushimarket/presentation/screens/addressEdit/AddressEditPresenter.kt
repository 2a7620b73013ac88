/*
 * Loads the stored delivery address into the view on first attach. On save, it checks the user's
 * fields, sends the merged address to the server and stores the server's reply. Dependencies are
 * injected inside onFirstViewAttach, so saveAddress relies on that call having run first. The
 * request runs in presenterScope, which ties it to the presenter's lifetime, and results reach the
 * sheet only through viewState.
 */
package com.mirevia.sushimarket.presentation.screens.addressEdit

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenterScope

class AddressEditPresenter : BasePresenter<AddressEditView>() {

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Injection must come before the next line, which reads the lateinit settingsManager.
        App.getComponent().inject(this)
        viewState.fillAddress(settingsManager.deliveryAddress)
    }

    fun saveAddress(
        houseRoom: String,
        entrance: String,
        floor: String,
        addressNotes: String
    ) {
        val currentAddress = settingsManager.deliveryAddress

        // The checks run in order: a missing stored address is reported first, then a blank flat,
        // and neither case turns loading on.
        if (currentAddress == null) {
            viewState.showError(R.string.activity_ordering_enter_address)
            return
        }

        if (houseRoom.isBlank()) {
            viewState.showError(R.string.specify_apartment)
            return
        }

        viewState.showLoading(true)

        // Only the flat, entrance, floor and notes come from the user. The id, city, street, house
        // and coordinates are copied from the stored address, and the door phone is always sent
        // empty.
        val request = CreateClientAddressRequest()
        request.session = settingsManager.session
        request.id = currentAddress.id
        request.cityId = currentAddress.city.id
        request.street = currentAddress.street
        request.houseNumber = currentAddress.houseNumber
        request.houseRoom = houseRoom
        request.entrance = entrance
        request.floor = floor
        request.doorPhone = ""
        request.addressNotes = addressNotes
        request.gpsLatitude = currentAddress.gpsLatitude.toString()
        request.gpsLongitude = currentAddress.gpsLongitude.toString()

        presenterScope.launch {
            val response = serverApiService.editClientAddress(request)

            // Loading is switched off before either branch, so the touch block is lifted on
            // success and on error alike.
            viewState.showLoading(false)

            response
                .onSuccess {
                    // The server's returned address replaces the stored one before the sheet is
                    // told to close.
                    settingsManager.updateDeliveryAddress(it.value)
                    viewState.saveSuccessfully()
                }
                .onError {
                    viewState.showError(R.string.failed_save_address)
                }
        }
    }

}
