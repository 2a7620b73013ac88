/*
 * Drives the delivery-address map screen: it turns camera positions and typed text into server
 * address lookups, keeps the chosen address in one mutable Address model, and validates and saves
 * it locally or on the server. Two block flags stop a lookup from firing when the view reacts to
 * the presenter's own update; the view lifts them by calling addressUpdated and
 * addressCoordinatesUpdated. Saving may first switch the city, which clears the cart, and then
 * retry the save. Results reach the view only through viewState calls.
 */
package com.mirevia.sushimarket.presentation.screens.map.delivery

import android.content.Context
import android.os.Bundle

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.AddressByCoordinatesOutput
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.Coordinates
import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.presentation.models.Address
import com.mirevia.sushimarket.presentation.screens.map.base.BaseMapPresenter
import com.mirevia.sushimarket.views.maps.model.SomeLocation

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class DeliveryPresenter: BaseMapPresenter<DeliveryView>() {

	/**
	 * Injection runs here, ahead of the property initializers below, because they run in
	 * declaration order and the later init block already calls serverApiService.
	 */
	init {
		App.getComponent().inject(this)
	}

	@Inject
	lateinit var context : Context

	@Inject
	lateinit var cartManager: CartManager

	@Inject
	lateinit var serverApiService: ServerApiCoroutinesService

	/**
	 * When true, typed-text lookups are ignored; it is raised while the presenter writes an
	 * address into the field and lowered by addressUpdated or a failed lookup.
	 */
	var blockFindAddressByStr: Boolean = false
	/**
	 * Starts true, so the first coordinate lookup is skipped once unless setData lowers it
	 * earlier.
	 */
	private var blockFindAddressByCoords: Boolean = true
	private var findAddressByCoordsJob: Job? = null

	/**
	 * Each inner list is one zone's outline; the list stays empty until getDeliveryZones succeeds.
	 */
	var deliveryZones: List<List<SomeLocation>> = listOf()
	private var isShowZones = false

	private val address = Address(settingsManager.city)

	init {
		getDeliveryZones()
	}

	fun getDefaultCoordinates(): Coordinates? = country?.getCenterCoordinates()

	/**
	 * Edit mode holds once the model has a non-blank id, as after setData copies an existing
	 * address.
	 */
	fun getEditMode() = address.id.isNotBlank()

	fun setData(extras: Bundle?) {
		val address = if (extras != null && extras.containsKey("address"))
			extras.getSerializable("address") as AddressOutput?
		else null

		// An existing address fills the form and blocks both lookups so the view's own update does
		// not replace it; a new address starts at the user's location with lookups enabled.
		if (address != null) {
			this.address.copy(address)

			blockFindAddressByStr = true
			blockFindAddressByCoords = true
			viewState.fillAddress(this.address, settingsManager.isAuthorized)
		} else {
			blockFindAddressByStr = false
			blockFindAddressByCoords = false
			viewState.moveToUserLocation()
		}
	}

	fun showZones() {
		// Each call toggles visibility, and the current zones are passed even when hiding.
		isShowZones = !isShowZones
		viewState.showDeliveryZone(isShowZones, deliveryZones)
	}

	fun saveAddress(
		room: String,
		entrance: String,
		floor: String,
		comment: String
	) {
		setAddressInfo(room, entrance, floor, comment)
		saveAddress()
	}

	/**
	 * Both flags are raised before the view writes the text and camera, so the callbacks those
	 * writes trigger are ignored until they are cleared. Coordinates are passed only when the
	 * address came from a text search, because a camera-driven lookup is already at that point.
	 */
	fun updateAddress(needUpdateCoords: Boolean = true) {
		blockFindAddressByStr = true
		blockFindAddressByCoords = true
        if (needUpdateCoords) viewState.updateAddress(address.formatted, address.gpsLatitude, address.gpsLongitude)
		else viewState.updateAddress(address.formatted)
		viewState.showFindByCoords(false)
	}

	fun addressUpdated() {
		blockFindAddressByStr = false
	}

	fun addressCoordinatesUpdated() {
		blockFindAddressByCoords = false
	}

	fun onCameraMoveStarted() {
		if (!blockFindAddressByCoords) {
			viewState.showFindByCoords(true)
			// A user drag cancels any pending reverse lookup.
			findAddressByCoordsJob?.cancel()
		}
	}

	fun findAddressByString(
		query: String
	) {
		// Blank queries and queries caused by the presenter's own text update are dropped.
		if (query.trim().isEmpty() || blockFindAddressByStr) {
			return
		}

		viewState.showLoadingStreetTips(true)
		presenterScope.launch {
			val result = serverApiService.findAddressByString(query)
			viewState.showLoadingStreetTips(false)
			result
				.onSuccess {
					viewState.updateAdapter(it.values)
				}
				.onError {
					// Unblocks typing so the user can retry.
					blockFindAddressByStr = false
					viewState.showError(it.getMessage(context))
				}
		}
	}

	fun findAddressByCoordinates(
		latitude: Double,
		longitude: Double
	) {
		// A blocked call only lifts the block, so exactly one lookup is skipped.
		if (blockFindAddressByCoords) {
			blockFindAddressByCoords = false
			return
		}

		viewState.showFindByCoords(true)
		// Typing lookups are held off while the field is about to be overwritten with the found
		// address.
		blockFindAddressByStr = true
		findAddressByCoordsJob = presenterScope.launch {
			// Waits before the lookup once an earlier lookup job has been started
			delay(if (findAddressByCoordsJob == null) 0 else DeliveryFragment.ADDRESS_FIND_DELAY)
			serverApiService.findAddressByCoordinates(latitude.toString(), longitude.toString())
				.onSuccess {
					setAddress(it.value, latitude, longitude, false)
				}
				.onError {
					blockFindAddressByStr = false
					viewState.showFindByCoords(false)
					// UNKNOWN errors end without a message; only the progress indicator is hidden.
					if(it.type != NetworkErrorType.UNKNOWN){
						viewState.showError(it.getMessage(context))
					}
				}
		}
	}

	fun findCoordinatesByAddress(
		address: String
	) {
		if (blockFindAddressByCoords) {
			blockFindAddressByCoords = false
			return
		}

		viewState.showFindByCoords(true)
		blockFindAddressByStr = true
		presenterScope.launch {
			serverApiService.findCoordinatesByAddress(address)
				.onSuccess {
                    // Coordinates that do not parse fall back to 0.0, so a non-numeric latitude
                    // becomes 0.0; true moves the map to the found point.
                    setAddress(it.value,it.value.data.coordinates.latitude.toDoubleOrNull() ?: 0.0, it.value.data.coordinates.longitude.toDoubleOrNull() ?: 0.0, true)
				}
				.onError {
					blockFindAddressByStr = false
					viewState.showFindByCoords(false)
					viewState.showError(it.getMessage(context))
				}
		}
	}

	fun getDeliveryZones() {
		// The zones button stays hidden until zones load; with no country or a failed request it
		// is never shown.
		viewState.showZonesButton(false)
		presenterScope.launch {
			val country = country ?: return@launch
			serverApiService.getDeliveryZones(country)
				.onSuccess {
					deliveryZones = it.values.map { zone -> zone.coordinates.map { pair -> SomeLocation(pair) } }
					viewState.showZonesButton(true)
				}
		}
	}

	fun setAddress(
		address: AddressByCoordinatesOutput,
		latitude: Double,
		longitude: Double,
		needUpdateCoords: Boolean
	) {
		this.address.setAddress(address, latitude, longitude)
		updateAddress(needUpdateCoords)

		// The address is still kept and shown; the error only warns that it has no delivery area.
		if (address.meta.deliveryArea?.id.isNullOrEmpty()) {
			viewState.showError(R.string.activity_address_save_error)
		}
	}

	private fun setAddressInfo(
		room: String,
		entrance: String,
		floor: String,
		comment: String
	) {
		address.houseRoom = room
		address.entrance = entrance
		address.floor = floor
		address.addressNotes = comment
	}

	private fun saveAddress() {
		// Checks run in order: street, completeness, then delivery availability, and only the
		// first failure is reported.
		if (address.street.isEmpty()) {
			viewState.showError(R.string.activity_address_street_error)
		} else if (!address.isCompleted) {
			viewState.showError(R.string.activity_address_house_error)
		} else if (!address.isDeliveryAvailable) {
			viewState.showErrorSaveAddress(R.string.activity_address_save_error)
		} else {
			// A different city is switched first; setCity then calls this method again.
			if(settingsManager.city?.supplierId != address.city.id){
				changeCity(address.city.id)
				return
			}

			// Guests keep the address only locally, without a server request.
			if(!settingsManager.isAuthorized){
				saveSuccessfully(address.toAddressOutput())
				return
			}

			viewState.showLoading(true)

			val request = CreateClientAddressRequest()
			request.session = settingsManager.session
			if (getEditMode()){
				request.id = address.id
			}
			request.cityId = address.city.id
			// The district is prepended, e.g. district "North" and street "Main" give "North,
			// Main".
			request.street = (if(address.district.isNotEmpty()) address.district+", " else "") + address.street
			request.houseNumber = address.houseNumber
			request.houseRoom = address.houseRoom
			request.entrance = address.entrance
			request.floor = address.floor
			request.doorPhone = ""
			request.addressNotes = address.addressNotes
			request.gpsLatitude = address.gpsLatitude.toString()
			request.gpsLongitude = address.gpsLongitude.toString()

			presenterScope.launch {
				// The same request goes to create or edit; only edit carries the id.
				if(!getEditMode()) {
					serverApiService.createClientAddress(request)
				} else {
					serverApiService.editClientAddress(request)
				}
					.onSuccess {
						saveSuccessfully(it.value)
					}
					.onError {
						viewState.showError(R.string.failed_save_address)
						viewState.showLoading(false)
					}
			}
		}
	}

	private fun changeCity(cityId: String) {
		// With items in the cart the user must confirm, since switching city clears the cart.
		if(cartManager.getProductsCount() > 0){
			viewState.showChangeCityDialog(cityId)
		} else getCity(cityId)
	}

	fun getCity(cityId: String) {
		viewState.showLoading(true)
		presenterScope.launch {
			val result = serverApiService.getCityByExternalId(cityId)
			viewState.showLoading(false)
			result
				.onSuccess {
					setCity(it.value)
				}
				.onError {
					viewState.showError(R.string.find_city_error)
				}
		}
	}

	suspend fun setCity(city: CityOutput) {
		// The cart is cleared before the city changes, and then saving restarts with the new city
		// in settings.
		cartManager.clear()
		settingsManager.updateCity(city)
		saveAddress()
	}

	fun saveSuccessfully(address: AddressOutput) {
		presenterScope.launch {
			// The country comes from the presenter's model, while the stored address is the one
			// passed in, which for signed-in users is the server's copy.
			saveCountry(this@DeliveryPresenter.address.countryCode)
			settingsManager.isDelivery = true
			settingsManager.updateDeliveryAddress(address)
			viewState.close()
		}
	}
}
