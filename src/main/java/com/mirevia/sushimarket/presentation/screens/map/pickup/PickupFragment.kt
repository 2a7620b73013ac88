/*
 * Shows the stores that can be used for pickup as map markers, and lets the user open a store's
 * details in a bottom sheet and choose it. The presenter pushes the store list into showStores,
 * which rebuilds every marker. Marker taps, picks from StoresBottomSheet and the info sheet
 * closing all pass through onMarkerSelected. That method updates the pin highlight through the
 * callback the map returned, then asks the presenter to show the store. The map, its view and the
 * user location are read from the host activity each time, so when the host is not a MapHost they
 * are null and the map calls are skipped.
 */
package com.mirevia.sushimarket.presentation.screens.map.pickup

import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.expand
import com.mirevia.sushimarket.core.extensions.generateBitmapFromVectorResource
import com.mirevia.sushimarket.core.extensions.getDistanceMeters
import com.mirevia.sushimarket.core.extensions.getWorkingTimesDefault
import com.mirevia.sushimarket.core.extensions.hide
import com.mirevia.sushimarket.core.extensions.updateMargin
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.databinding.FragmentPickupBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingFragment
import com.mirevia.sushimarket.presentation.dialogs.StoresBottomSheet
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.map.base.IMapFragment
import com.mirevia.sushimarket.presentation.screens.map.base.MapHost
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.WorkingTimeHelper
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent
import com.mirevia.sushimarket.viewa.maps.MapViewImpl
import com.mirevia.sushimarket.viewa.maps.SomeLatLngBoundsImpl
import com.mirevia.sushimarket.views.maps.SomeCameraUpdate
import com.mirevia.sushimarket.views.maps.SomeMap
import com.mirevia.sushimarket.views.maps.model.MarkerItem
import com.mirevia.sushimarket.views.maps.model.SomeLocation
import moxy.presenter.InjectPresenter

class PickupFragment :
    BaseBindingFragment<FragmentPickupBinding>(FragmentPickupBinding::inflate),
    PickupView,
    IMapFragment,
    StoresBottomSheet.StoresCallback {
    @InjectPresenter
    lateinit var presenter: PickupPresenter
    /**
     * Set in initBottomSheet during onViewCreated, so showStore and changeCountry must not run
     * before the view exists.
     */
    private lateinit var storeInfoBottomSheetBehavior: BottomSheetBehavior<View>
    private val storesBottomSheet = StoresBottomSheet()
    /**
     * Keyed by the selected flag, so it holds at most two bitmaps, one for each pin look;
     * getMarkerIcon fills it.
     */
    private val markerCache = mutableMapOf<Boolean, Bitmap>()
    /**
     * Mirrors the markers last given to the map; onValueSelected searches it by store id.
     */
    private val markers = mutableListOf<MarkerItem>()

    /**
     * Null when the fragment is detached or the activity is not a MapHost, which makes map,
     * mapView and location null too.
     */
    private val mapHost: MapHost?
        get() = activity as? MapHost

    private val map: SomeMap?
        get() = mapHost?.map

    private val mapView: MapViewImpl?
        get() = mapHost?.mapView

    private val location: Location?
        get() = mapHost?.location

    /**
     * Function returned by the map's addMarkers; it stays null until createMarkers has run, so
     * earlier selections only reach the presenter.
     */
    private var pinItemSelected: ((indicator: MarkerItem?) -> Unit)? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(AnalyticsScreen.PICKUP_MAP))
        super.onViewCreated(view, savedInstanceState)
        requireBinding().storeInfoContainer.addSystemWindowInsetToPadding(bottom = true)
        requireBinding().storeListContainer.addSystemWindowInsetToPadding(bottom = true)
        initBottomSheet()
        initListeners()
        setupMapListeners()
        // Runs last, so the camera move it starts follows the bottom sheet and listener setup.
        moveToUserLocation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops markers and cached bitmaps with the view; the map belongs to the host, so its pins
        // are cleared explicitly.
        markers.clear()
        markerCache.clear()
        map?.clear()
    }

    override fun showStores(stores: List<Store>) {
        createMarkers(stores)
    }

    override fun showLoading(show: Boolean) {
        // The text is blanked while loading so the progress bar shows alone, and the button is
        // disabled so selectStore cannot fire mid-load.
        requireBinding().pickStoreButton.text = if (show) "" else getString(R.string.pick_up_here)
        requireBinding().pickStoreButton.isEnabled = !show
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        Snackbars.getError(
            view = requireBinding().root,
            message = message,
            anchorView = requireBinding().storeInfoContainer
        ).show()
    }

    override fun showStore(store: Store) {
        Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(AnalyticsScreen.PICKUP_ADDRESS_CONFIRMATION))
        requireBinding().close.setOnClickListener { storeInfoBottomSheetBehavior.hide() }
        requireBinding().address.text = store.address
        requireBinding().addressDetails.text =
            StringBuilder(store.name).apply {
                // The place goes on its own line only when non-empty, e.g. name "Central" and
                // place "Mall" give "Central\nMall".
                if (store.place.isNotEmpty()) append("\n").append(store.place)
            }
        val isWorking = store.isWorkingNow
        requireBinding().storeOpeningStatus.apply {
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isWorking) R.color.secondary_700 else R.color.error_900
                )
            )
            text = store.workingTimeDesc
        }

        // Distance is shown only for a store open now with a non-null result; 850.0 gives "850.00
        // м" and 2500.0 gives "2.50 км", formatted in the default locale.
        val distance = store.getDistanceMeters(location)
        requireBinding().storeDistance.apply {
            var isVisible = false
            if (isWorking && distance != null) {
                text =
                    if (distance < 1000) {
                        String.format("%.2f м", distance)
                    } else {
                        String.format("%.2f км", distance / 1000)
                    }

                isVisible = true
            }

            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        requireBinding().workingTime.text =
            WorkingTimeHelper.getFormattedWorkingTimeList(requireContext(), store.getWorkingTimesDefault())

        // Uses the default zoom of DEFAULT_MAP_SELECTED_ZOOM (14).
        animateCameraTo(SomeLocation(store.latitude, store.longitude))
        storeInfoBottomSheetBehavior.expand()
        // Rebinds the pick button on every call, so it always selects the store shown most
        // recently.
        updateUserStoreButton(store)
    }

    override fun close() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun goToCart() {
        Intent(activity, CartActivity::class.java).apply {
            // CLEAR_TOP finishes the activities above an existing CartActivity in the task, so the
            // app returns to it instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }.also { startActivity(it) }
    }

    override fun onValueSelected(store: Store) {
        // A store from the list is matched to its pin by id; if no marker matches, nothing
        // happens.
        markers
            .find { it.markerTitle == store.id }
            ?.also { onMarkerSelected(it) }
    }

    override fun changeCountry(country: Country) {
        storeInfoBottomSheetBehavior.hide()
        // Hides the open store, reloads stores with needUpdate, and recentres on the default
        // coordinates while the new list loads.
        presenter.loadStores(needUpdate = true)
        moveToDefaultCoordinates()
    }

    override fun updateLocation(location: Location) {
        animateCameraTo(SomeLocation(location.latitude, location.longitude))
    }

    private fun requestLocation() {
        mapHost?.requestLocation()
    }

    private fun moveToUserLocation() {
        val userLocation = location
        storesBottomSheet.myLocation = userLocation
        // With no known location the host is asked for one, and the camera moves to the
        // presenter's default coordinates in the meantime.
        if (userLocation == null) {
            requestLocation()
            moveToDefaultCoordinates()
        } else {
            updateLocation(userLocation)
        }
    }

    private fun moveToDefaultCoordinates() {
        // Leaves the camera unmoved when the presenter has no default coordinates.
        val defaultCoordinates = presenter.defaultCoordinates ?: return
        animateCameraTo(
            location =
                SomeLocation(
                    defaultCoordinates.latitude,
                    defaultCoordinates.longitude
                ),
            zoom = DEFAULT_MAP_ZOOM
        )
    }

    private fun createMarkers(storeList: List<Store>) {
        val selectedStore = presenter.selectedStore
        storesBottomSheet.storeList = storeList
        storesBottomSheet.selectedStoreId = selectedStore?.id
        requireBinding().storeListContainer.isVisible = true
        // Clearing the map and the list first keeps repeated showStores calls from stacking
        // duplicate pins.
        map?.clear()
        markers.clear()
        buildMarkers(storeList).also { (newMarkers, locations) ->
            markers += newMarkers

            val selectedMarker =
                findSelectedMarker(
                    markers = markers,
                    selectedStore = selectedStore
                )
            // A selected store is zoomed to at 14. Otherwise all stores are fitted, but only when
            // no user location is known; if one is known, the camera stays where
            // moveToUserLocation sent it.
            selectedMarker?.also {
                animateCameraTo(
                    location = it.location,
                    zoom = DEFAULT_MAP_SELECTED_ZOOM
                )
            } ?: run {
                if (location == null) animateCameraTo(locations)
            }

            pinItemSelected =
                map?.addMarkers(
                    context = requireContext(),
                    markers = markers,
                    onMarkerClick = {
                        onMarkerSelected(it)
                        true
                    },
                    onClusterClick = { cluster ->
                        animateCameraTo(
                            locations = cluster.items.map { it.location }
                        )
                        onMarkerSelected(null)
                        true
                    },
                    getMarkerIcon = { _, isSelected ->
                        getMarkerIcon(isSelected)!!

                    }
                )

            // Runs after addMarkers, so pinItemSelected is set and the preselected store is
            // highlighted and shown, or the selection is cleared if there is none.
            onMarkerSelected(selectedMarker = selectedMarker)
        }
    }

    /**
     * Builds one marker per store, titled with the store id and carrying its JSON as snippet, plus
     * a list of locations in the same order.
     */
    private fun buildMarkers(storeList: List<Store>): MarkerResult {
        val markers = mutableListOf<MarkerItem>()
        val locations = mutableListOf<SomeLocation>()
        storeList.forEach { store ->
            val location =
                SomeLocation(
                    latitude = store.latitude,
                    longitude = store.longitude
                )

            markers +=
                MarkerItem(
                    markerTitle = store.id,
                    markerSnippet = store.json,
                    location = location
                )

            locations += location
        }
        return MarkerResult(markers = markers, locations = locations)
    }

    /**
     * Null when no store is selected or when its id matches no marker.
     */
    private fun findSelectedMarker(
        markers: List<MarkerItem>,
        selectedStore: Store?,
    ): MarkerItem? = selectedStore?.let { store -> markers.find { it.markerTitle == store.id } }

    private fun animateCameraTo(
        location: SomeLocation,
        zoom: Float = DEFAULT_MAP_SELECTED_ZOOM,
    ) {
        map?.animateCamera(SomeCameraUpdate(location, zoom))
    }

    /**
     * Padding is 20% of the shorter map side, e.g. 1080×1920 gives 216 px; without a measured map
     * view the camera is not moved.
     */
    private fun animateCameraTo(locations: List<SomeLocation>) {
        val width = mapView?.width ?: return
        val height = mapView?.height ?: return
        val padding = (0.2 * width.coerceAtMost(height)).toInt()
        map?.animateCamera(
            SomeCameraUpdate(
                SomeLatLngBoundsImpl().forLocations(locations),
                width,
                height,
                padding
            )
        )
    }

    /**
     * Updates the pin look first, then has the presenter show the marker's store from its JSON
     * snippet; null only changes the pins.
     */
    private fun onMarkerSelected(selectedMarker: MarkerItem?) {
        pinItemSelected?.invoke(selectedMarker)
        selectedMarker?.let { presenter.showStore(it.snippet) }
    }

    private  fun updateUserStoreButton(store: Store) {
        requireBinding().pickStoreButton.setOnClickListener {
            presenter.selectStore(store)
        }
    }

    /**
     * Returns the cached bitmap when there is one; a null bitmap, such as when detached from a
     * context, is not cached, so it is retried on the next call.
     */
    private fun getMarkerIcon(isSelected: Boolean): Bitmap? {
        markerCache[isSelected]?.let { return it }
        val bitmap =
            context?.generateBitmapFromVectorResource(
                if (isSelected) {
                    R.drawable.ic_marker_selected
                } else {
                    R.drawable.ic_marker
                }
            )
        if (bitmap != null) {
            markerCache[isSelected] = bitmap
        }
        return bitmap
    }

    private fun getUserLocation() {
        val currentPosition = location ?: return
        animateCameraTo(SomeLocation(currentPosition.latitude, currentPosition.longitude))
    }

    private fun initBottomSheet() {
        storeInfoBottomSheetBehavior = BottomSheetBehavior.from(requireBinding().storeInfoContainer)
        // Starts hidden so the store details appear only once showStore expands the sheet.
        storeInfoBottomSheetBehavior.hide()
        storeInfoBottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    when (newState) {
                        // Collapsing or hiding resets the location button margin and clears the
                        // selection, so the pin highlight matches the sheet.
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                            updateMyLocationBottomMargin(0)
                            onMarkerSelected(selectedMarker = null)
                        }

                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Lifts the location button by the sheet height in raw pixels; other
                            // states, like dragging, leave the margin alone.
                            updateMyLocationBottomMargin(STORE_INFO_BOTTOM_SHEET_HEIGHT)
                        }
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            }
        )
    }

    private fun initListeners() {
        requireBinding().myLocation.setOnClickListener { requestLocation() }
        requireBinding().buttonSearch.setOnClickListener {
            if (!storesBottomSheet.isAdded) {
                storesBottomSheet.show(childFragmentManager, "StoresBottomSheet")
            }
        }
    }

    private fun setupMapListeners() {
        // Clears any camera listeners left on the host's shared map by another screen.
        map?.setOnCameraIdleListener(null)
        map?.setOnCameraMoveStartedListener(null)
    }

    // A margin of 0 falls back to the default margin converted from dp; other values are used as given.
    private fun updateMyLocationBottomMargin(margin: Int) {
        val context = context ?: return
        val defaultBottomMargin = UiUtils.convertDpToPixels(context, DEFAULT_MY_LOCATION_BOTTOM_MARGIN_DP)
        requireBinding().myLocation.updateMargin(
            bottom = if (margin == 0) defaultBottomMargin else margin
        )
    }

    /**
     * Pairs the markers with their locations so createMarkers can add the pins and fit the camera
     * to them.
     */
    private data class MarkerResult(
        val markers: List<MarkerItem>,
        val locations: List<SomeLocation>
    )

    private companion object {
        const val DEFAULT_MAP_ZOOM = 10.0f
        const val DEFAULT_MAP_SELECTED_ZOOM = 14.0f
        /**
         * Used directly as a pixel margin, not converted from dp.
         */
        const val STORE_INFO_BOTTOM_SHEET_HEIGHT = 540
        /**
         * In dp; updateMyLocationBottomMargin converts it to pixels.
         */
        const val DEFAULT_MY_LOCATION_BOTTOM_MARGIN_DP = 52
    }
}
