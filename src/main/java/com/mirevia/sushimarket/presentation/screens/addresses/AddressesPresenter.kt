/*
 * Drives the address sheet: it loads the saved addresses, applies a chosen one as the delivery
 * address, switches city first when the address lies in another city, and deletes addresses. Each
 * server call runs in presenterScope, turns off the loading state as soon as a result arrives,
 * then reports to the view through onSuccess or onError. Dependencies are injected in init, and
 * every method relies on that. The current delivery address is read from settingsManager each time
 * it is needed.
 */
package com.mirevia.sushimarket.presentation.screens.addresses

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.requests.DeleteClientAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientAddressesRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class AddressesPresenter : BasePresenter<AddressesView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    /**
     * The delivery address the sheet reports to its host when it closes.
     */
    val address: AddressOutput?
        get() = settingsManager.deliveryAddress

    /**
     * Injection must happen here, before onFirstViewAttach, because loadAddresses already uses
     * settingsManager and serverApiService.
     */
    init {
        App.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadAddresses()
    }

    fun loadAddresses() {
        // Clears the failure view first so that a retry after an error shows only the loader.
        viewState.showFailLoad(false)
        viewState.showLoading(true)
        val request = GetClientAddressesRequest().apply { session = settingsManager.session }
        presenterScope.launch {
            // An empty id is passed when no delivery address is set, so no row is marked; a null
            // values list becomes an empty list.
            serverApiService.getClientAddresses(request)
                .also { viewState.showLoading(false) }
                .onSuccess { viewState.showAddresses(it.values.orEmpty(), address?.id ?: "") }
                .onError { viewState.showFailLoad(true) }
        }
    }

    /**
     * An address of another city needs the user's consent first, because the city changes with it.
     */
    fun selectAddress(address: AddressOutput?) {
        // An address whose city id differs from the current city's supplierId opens the dialog
        // instead. A null address skips the check and goes to applyAddress as null.
        if (address != null && address.city.id != settingsManager.city?.supplierId) {
            viewState.showChangeCityDialog(address)
            return
        }
        presenterScope.launch { applyAddress(address) }
    }

    /**
     * Follows the user's consent in the dialog; it looks up the city by the address's city id.
     */
    fun getCity(address: AddressOutput) {
        viewState.showLoading(true)
        presenterScope.launch {
            serverApiService.getCityByExternalId(address.city.id)
                .also { viewState.showLoading(false) }
                .onSuccess {
                    // The cart belongs to the old city's stores, so it is emptied before the switch.
                    cartManager.clear()
                    // Runs only on success; on failure the cart, city and address stay as they
                    // were and an error is shown.
                    settingsManager.updateCity(it.value)
                    applyAddress(address)
                }
                .onError { viewState.showError(R.string.find_city_error) }
        }
    }

    fun deleteAddress(address: AddressOutput?) {
        // A null address is ignored, and the view is not touched.
        address ?: return
        viewState.showLoading(true)
        presenterScope.launch {
            serverApiService.deleteClientAddress(DeleteClientAddressRequest(settingsManager.session, address.id))
                .also { viewState.showLoading(false) }
                .onSuccess {
                    // Deleting the current delivery address also clears it in settings, so address
                    // stops returning it; this@ is needed because the parameter has the same name.
                    if (address.id == this@AddressesPresenter.address?.id) settingsManager.updateDeliveryAddress(null)
                    viewState.deleteAddress(address)
                }
                .onError { viewState.showError(it.getMessage(context)) }
        }
    }

    /**
     * Settings are updated before the view is told, so address already returns the new value when
     * the view reacts.
     */
    private suspend fun applyAddress(address: AddressOutput?) {
        settingsManager.updateDeliveryAddress(address)
        viewState.selectAddress(address)
    }
}
