/*
 * Drives the address screen. One mutable Address is filled from a passed AddressOutput or from the
 * user's location, and the text field and map camera are kept in step through server lookups that
 * turn coordinates into an address and an address into coordinates. Two block flags stop the echo:
 * after the presenter pushes a value to the view, lookups stay off until the view reports
 * addressUpdated or addressCoordinatesUpdated, or until a lookup call uses up the coordinate
 * block. Saving validates first, switches city if needed (clearing the cart), then stores the
 * address locally or on the server.
 */
package com.mirevia.sushimarket.presentation.screens.address

import android.content.Context
import android.os.Bundle
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.AddressByCoordinatesOutput
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByCoordinatesRequest
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByStringRequest
import com.mirevia.sushimarket.core.schemas.requests.FindCoordinatesByAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.GetCityByExternalIdRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.presentation.models.Address
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class AddressPresenter : BasePresenter<AddressView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var cartManager: CartManager

    /**
     * The single address instance, changed in place by copy, setAddress and setAddressInfo;
     * editMode and every save request read from it.
     */
    private val address: Address

    private var blockFindAddressByStr = false
    /**
     * Starts true, so camera moves and coordinate lookups are ignored until setData sets the
     * flags.
     */
    private var blockFindAddressByCoords = true
    /**
     * The last coordinate lookup. It is cancelled when the camera starts moving, and its presence
     * decides the delay before the next lookup.
     */
    private var findAddressByCoordsJob: Job? = null

    init {
        Application.getComponent().inject(this)
        // created after injection, it needs the current city and country
        address = Address(applicationSettings.city)
    }

    /**
     * True when the address carries a non-blank id, for example one loaded from the bundle;
     * saveAddress then sends editClientAddress instead of createClientAddress.
     */
    val editMode: Boolean
        get() = address.id.isNotBlank()

    /**
     * With an "address" entry, both lookups are blocked so that filling the view does not start
     * searches. Without it, lookups are opened and the view is asked for the user's location.
     */
    fun setData(bundle: Bundle?) {
        val addressOutput = bundle?.let {
            if (it.containsKey("address")) {
                it.getSerializable("address") as AddressOutput?
            } else {
                null
            }
        }
        if (addressOutput != null) {
            address.copy(addressOutput)
            blockFindAddressByStr = true
            blockFindAddressByCoords = true
            viewState.fillAddress(address)
        } else {
            blockFindAddressByStr = false
            blockFindAddressByCoords = false
            viewState.getUserLocation()
        }
    }

    /**
     * needUpdateCoords is false when the coordinates came from the map itself, so the camera is
     * not moved back to where it already is.
     */
    fun setAddress(
        addressData: AddressByCoordinatesOutput,
        latitude: Double,
        longitude: Double,
        needUpdateCoords: Boolean
    ) {
        address.setAddress(addressData, latitude, longitude)
        updateAddress(needUpdateCoords)
    }

    fun saveAddress(room: String, entrance: String, floor: String, comment: String) {
        setAddressInfo(room, entrance, floor, comment)
        saveAddress()
    }

    /**
     * Both flags are set before the view changes, so the view's own text and camera callbacks do
     * not start new lookups.
     */
    fun updateAddress(needUpdateCoords: Boolean = true) {
        blockFindAddressByStr = true
        blockFindAddressByCoords = true
        if (needUpdateCoords) {
            viewState.updateAddress(address.formatted, address.gpsLatitude, address.gpsLongitude)
        } else {
            viewState.updateAddress(address.formatted)
        }
        viewState.showFindByCoords(false)
    }

    fun addressUpdated() {
        blockFindAddressByStr = false
    }

    fun addressCoordinatesUpdated() {
        blockFindAddressByCoords = false
    }

    /**
     * Cancels a pending coordinate lookup while the map moves, so only a settled position is sent.
     */
    fun onCameraMoveStarted() {
        if (blockFindAddressByCoords) return
        viewState.showFindByCoords(true)
        findAddressByCoordsJob?.cancel()
    }

    fun findAddressByString(query: String) {
        // Whitespace-only queries and blocked searches do nothing. The block is cleared again by
        // addressUpdated or by a failed lookup.
        if (query.trim().isEmpty() || blockFindAddressByStr) {
            return
        }
        viewState.showLoadingStreetTips(true)

        presenterScope.launch {
            val result = serverApiService.findAddressByString(query)
            viewState.showLoadingStreetTips(false)
            result.onSuccess {
                viewState.updateAdapter(it.values)
            }.onError {
                blockFindAddressByStr = false
                viewState.showError(it.getMessage(context))
            }
        }
    }

    fun findAddressByCoordinates(latitude: Double, longitude: Double) {
        // A blocked call only clears the block. The first call after a presenter-driven camera
        // update is skipped, and the next one runs.
        if (blockFindAddressByCoords) {
            blockFindAddressByCoords = false
            return
        }
        viewState.showFindByCoords(true)
        blockFindAddressByStr = true

        findAddressByCoordsJob = presenterScope.launch {
            // A stored earlier job means waiting ADDRESS_FIND_DELAY first. Together with the
            // cancel in onCameraMoveStarted, this debounces rapid camera moves.
            delay(if (findAddressByCoordsJob == null) 0L else AddressActivity.ADDRESS_FIND_DELAY)
            val result = serverApiService.findAddressByCoordinates(latitude.toString(), longitude.toString())
            result.onSuccess {
                setAddress(it.value, latitude, longitude, false)
            }.onError {
                blockFindAddressByStr = false
                viewState.showFindByCoords(false)
                viewState.showError(it.getMessage(context))
            }
        }
    }

    fun findCoordinatesByAddress(address: String) {
        if (blockFindAddressByCoords) {
            blockFindAddressByCoords = false
            return
        }
        viewState.showFindByCoords(true)
        blockFindAddressByStr = true

        presenterScope.launch {
            val result = serverApiService.findCoordinatesByAddress(address)
            result.onSuccess {
                // Unparsable coordinates become 0.0. needUpdateCoords is true so the camera moves
                // to the found point.
                setAddress(
                    it.value,
                    (it.value.data.coordinates.latitude).toDoubleOrNull() ?: 0.0,
                    (it.value.data.coordinates.longitude).toDoubleOrNull() ?: 0.0,
                    true
                )
            }.onError {
                blockFindAddressByStr = false
                viewState.showFindByCoords(false)
                viewState.showError(it.getMessage(context))
            }
        }
    }

    private fun setAddressInfo(room: String, entrance: String, floor: String, comment: String) {
        address.houseRoom = room
        address.entrance = entrance
        address.floor = floor
        address.addressNotes = comment
    }

    /**
     * Checks run in order: house completeness, delivery availability, city match, authorization.
     * Only then is the server called.
     */
    private fun saveAddress() {
        if (!address.isCompleted) {
            viewState.showError(R.string.activity_address_house_error)
            return
        }
        if (!address.isDeliveryAvailable) {
            viewState.showErrorSaveAddress(R.string.activity_address_save_error)
            return
        }

        // change city if necessary
        if (applicationSettings.city?.supplierId != address.city.id) {
            // Stops here. setCity later calls saveAddress again, and once the city matches, the
            // save goes on past this check.
            changeCity(address.city.id)
            return
        }

        // not authorized: keep the address locally
        if (!applicationSettings.isAuthorized()) {
            applicationSettings.setUserDeliveryAddress(address.toAddressOutput())
            viewState.saveSuccessfully()
            return
        }

        viewState.showLoading(true)

        val request = CreateClientAddressRequest()
        request.session = applicationSettings.session
        if (editMode) {
            request.id = address.id
        }
        request.cityId = address.city.id
        // A district is put before the street: district "Central" and street "Main" give "Central,
        // Main"; an empty district gives "Main".
        request.street =
            (if (address.district.isNotEmpty()) address.district + ", " else "") + address.street
        request.houseNumber = address.houseNumber
        request.houseRoom = address.houseRoom
        request.entrance = address.entrance
        request.floor = address.floor
        request.doorPhone = ""
        request.addressNotes = address.addressNotes
        request.gpsLatitude = address.gpsLatitude.toString()
        request.gpsLongitude = address.gpsLongitude.toString()

        presenterScope.launch {
            val result = if (!editMode) {
                serverApiService.createClientAddress(request)
            } else {
                serverApiService.editClientAddress(request)
            }
            result.onSuccess {
                applicationSettings.setUserDeliveryAddress(it.value)
                viewState.saveSuccessfully()
            }.onError {
                // Loading is hidden only on failure. On success the view is only told
                // saveSuccessfully.
                viewState.showError(R.string.failed_save_address)
                viewState.showLoading(false)
            }
        }
    }

    private fun changeCity(cityId: String) {
        // With products in the cart, the user is asked through a dialog instead of switching at
        // once. getCity and setCity are public so the flow can continue from there.
        if (cartManager.getProductsCount() > 0) {
            viewState.showChangeCityDialog(cityId)
        } else {
            getCity(cityId)
        }
    }

    /**
     * Looks up the city by the address's city id and passes it to setCity. On failure only an
     * error is shown and the save is not retried.
     */
    fun getCity(cityId: String) {
        viewState.showLoading(true)

        presenterScope.launch {
            val result = serverApiService.getCityByExternalId(cityId)
            viewState.showLoading(false)
            result.onSuccess {
                setCity(it.value)
            }.onError {
                viewState.showError(R.string.find_city_error)
            }
        }
    }

    /**
     * The cart is cleared before the city changes. saveAddress is then re-run and passes the city
     * check if the new supplierId equals the address's city id.
     */
    fun setCity(cityOutput: CityOutput) {
        cartManager.clear()
        applicationSettings.setCity(cityOutput)
        saveAddress()
    }
}
