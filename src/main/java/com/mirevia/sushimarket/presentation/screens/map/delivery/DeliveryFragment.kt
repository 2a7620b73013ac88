/*
 * Lets the user pick a delivery address by moving a map that the host activity owns, and then
 * finish the address in a bottom sheet. When the camera stops, the presenter looks up the address
 * at the map centre. Typing in the street field asks the presenter for suggestions after a
 * debounce, and tapping a suggestion looks up its coordinates. The map, map view and location are
 * read through the activity as MapHost on each access. The sheet's mode is kept in
 * addressBottomSheetState and changed only through changeBottomSheetState. The sheet's collapse
 * callback brings that mode back to HIDDEN.
 */
package com.mirevia.sushimarket.presentation.screens.map.delivery

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.widget.textChanges
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.collaps
import com.mirevia.sushimarket.core.extensions.expand
import com.mirevia.sushimarket.core.extensions.hideKeyboard
import com.mirevia.sushimarket.core.extensions.setAnimationMoveDown
import com.mirevia.sushimarket.core.extensions.setAnimationMoveUp
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.core.extensions.setupWrapContentHeight
import com.mirevia.sushimarket.core.extensions.updateMargin
import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.databinding.FragmentDeliveryBinding
import com.mirevia.sushimarket.presentation.adapters.AutoCompleteAddressAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingFragment
import com.mirevia.sushimarket.presentation.dialogs.BottomSheetDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.models.Address
import com.mirevia.sushimarket.presentation.screens.address.AddressBottomSheetState
import com.mirevia.sushimarket.presentation.screens.map.base.IMapFragment
import com.mirevia.sushimarket.presentation.screens.map.base.MapHost
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent
import com.mirevia.sushimarket.viewa.maps.MapViewImpl
import com.mirevia.sushimarket.views.maps.SomeCameraUpdate
import com.mirevia.sushimarket.views.maps.SomeMap
import com.mirevia.sushimarket.views.maps.marker.SomePolygon
import com.mirevia.sushimarket.views.maps.marker.SomePolygonOptions
import com.mirevia.sushimarket.views.maps.model.SomeLocation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import moxy.presenter.InjectPresenter
import java.util.concurrent.TimeUnit

class DeliveryFragment : BaseBindingFragment<FragmentDeliveryBinding>(FragmentDeliveryBinding::inflate),
    DeliveryView, IMapFragment {

    companion object {
        const val ADDRESS_FIND_DELAY = 500L

        /**
         * The bundle becomes the fragment arguments, which presenter.setData reads only after the
         * first layout in onViewCreated.
         */
        fun newInstance(bundle: Bundle?) = DeliveryFragment().apply { arguments = bundle }
    }

    @InjectPresenter
    lateinit var presenter: DeliveryPresenter

    /**
     * This is read on every access, so it is null while the activity is missing or is not a
     * MapHost. The map calls below then use safe calls and do nothing.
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
     * Holds the debounced street-text subscription so onDestroyView can dispose it before the
     * binding goes away.
     */
    private var streetTextWatcher: Disposable? = null

    /**
     * Assigned in initBottomSheet, so changeBottomSheetState must not run before that or this
     * lateinit property throws.
     */
    private lateinit var addressBottomSheet: BottomSheetBehavior<LinearLayout>
    /**
     * Set when a suggestion is tapped so that the next collapse callback skips
     * presenter.updateAddress once. The callback resets it after every collapse.
     */
    private var isClosingBySuggestion = false
    /**
     * Filled lazily by showDeliveryZone and emptied by clearMapState, so an empty list means the
     * zones must be drawn again.
     */
    private val deliveryPolygons: MutableList<SomePolygon> = mutableListOf()
    private val fillColor = Color.parseColor("#1F174543")
    private val strokeColor = Color.parseColor("#26000000")
    /**
     * The flag is set before the state change because collapsing the sheet can reach the callback
     * that reads it. The suggestion's name is then geocoded.
     */
    private val addressAdapter = AutoCompleteAddressAdapter {
        isClosingBySuggestion = true
        changeBottomSheetState(AddressBottomSheetState.HIDDEN)
        presenter.findCoordinatesByAddress(it.name)
    }

    /**
     * Read by showLoading and the Next button to pick the label and decide whether a tap saves or
     * opens the full editor.
     */
    private var addressBottomSheetState = AddressBottomSheetState.HIDDEN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(AnalyticsScreen.DELIVERY_MAP))
        super.onViewCreated(view, savedInstanceState)
        requireBinding().buttonContainer.addSystemWindowInsetToPadding(bottom = true)
        initBottomSheet()
        initListeners()
        initRecyclerView()
        observeInputs()
        setupMapListeners()
        // Posting waits until after layout so addressContainer has a measured height. The binding
        // is checked again because the view may be destroyed before the runnable runs.
        requireBinding().addressContainer.post {
            binding?.let { binding ->
                val height = binding.addressContainer.height
                addressBottomSheet.peekHeight = height
                changeBottomSheetState(AddressBottomSheetState.HIDDEN)
                context?.also { context ->
                    val dp52 = UiUtils.convertDpToPixels(context, 52)
                    val dp41 = UiUtils.convertDpToPixels(context, 41)
                    val dp16 = UiUtils.convertDpToPixels(context, 16)
                    // Example at density 2 with a 200 px container: dp52 is 104, so the location
                    // button sits 304 px up. The zone button is at 304 + 82 + 32 = 418 px, which
                    // stacks it above the location button.
                    val myLocationMargin = height + dp52
                    val showDeliveryZoneMargin = myLocationMargin + dp41 + dp16
                    binding.apply {
                        myLocation.updateMargin(bottom = myLocationMargin)
                        showDeliveryZone.updateMargin(bottom = showDeliveryZoneMargin)
                    }
                    // Called only after the peek height is set, so presenter callbacks such as
                    // fillAddress find the sheet ready.
                    presenter.setData(arguments)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The map belongs to the activity and outlives this view. Its polygons are cleared and its
        // listeners replaced with empty lambdas so later camera events don't call requireBinding
        // on a destroyed view.
        clearMapState()
        map?.setOnCameraIdleListener { }
        map?.setOnCameraMoveStartedListener { }
        streetTextWatcher?.dispose()
        super.onDestroyView()
    }

    /**
     * Fills the inputs, then animates the camera to the address at the default zoom. The
     * full-address sheet opens only when asked.
     */
    override fun fillAddress(address: Address, showFullAddressEditor: Boolean) {
        setAddressFields(address)
        updateMarkerLocation(address.gpsLatitude, address.gpsLongitude)
        if (showFullAddressEditor) {
            changeBottomSheetState(AddressBottomSheetState.ENTER_FULL_ADDRESS)
        }
    }

    override fun updateAdapter(data: List<AddressByStringOutput>) {
        addressAdapter.setAddress(data)
    }

    override fun showLoadingStreetTips(show: Boolean) {
        requireBinding().progressBarStreetTips.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showFindByCoords(show: Boolean) {
        requireBinding().apply {
            progressBarMarker.visibility = if (show) View.VISIBLE else View.GONE
            imageMarker.setImageResource(if (show) R.drawable.ic_marker_delivery_filled else R.drawable.ic_marker_delivery)
        }
        showLoading(show)
    }

    /**
     * While loading, the button label is blank behind the progress bar and the button is disabled
     * against double taps. When loading ends, the label again follows the current sheet mode.
     */
    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        requireBinding().buttonNext.isEnabled = !show
        requireBinding().buttonNext.text = if (show) "" else getString(
            if (addressBottomSheetState.isEnterFullAddress()) R.string.button_ready else R.string.button_next
        )
    }

    /**
     * Used after a suggestion is geocoded. setText also fires the text watcher, which queries the
     * presenter again after the debounce. The suggestion list is emptied and the sheet hidden.
     */
    override fun updateAddress(street: String, latitude: Double, longitude: Double) {
        requireBinding().streetInput.setText(street)
        addressAdapter.setAddress(listOf())
        updateMarkerLocation(latitude, longitude)
        changeBottomSheetState(AddressBottomSheetState.HIDDEN)
    }

    /**
     * Used after a lookup by coordinates. The camera is already at the place, so only the text
     * changes and the presenter is told.
     */
    override fun updateAddress(street: String) {
        requireBinding().streetInput.setText(street)
        presenter.addressCoordinatesUpdated()
    }

    override fun close() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Only the positive button acts, by asking the presenter for the city. Cancel just closes the
     * dialog.
     */
    override fun showChangeCityDialog(cityId: String) {
        AlertDialogFactory.show(
            requireContext(),
            title = getString(R.string.attention),
            message = getString(R.string.activity_cities_attention_for_change_city),
            positiveButton = DialogButton.Positive(getString(R.string.button_ok)) { presenter.getCity(cityId) },
            negativeButton = DialogButton.Negative(getString(R.string.button_cancel)) { },
        )
    }

    override fun showError(messageId: Int) {
        showError(getString(messageId))
    }

    override fun showError(message: String) {
        Snackbars.getError(requireBinding().mainContainer, message, requireBinding().addressContainer).show()
    }

    override fun showErrorSaveAddress(messageId: Int) {
        BottomSheetDialogFactory.show(
            requireContext(),
            titleText = getString(messageId),
            imageRes = R.drawable.ic_location_error,
            button = DialogButton.Positive(getString(R.string.button_close)) { },
        )
    }

    /**
     * With no fix from the host, a new fix is requested and the camera meanwhile goes to the
     * presenter's default coordinates.
     */
    override fun moveToUserLocation() {
        location?.let {
            updateLocation(it)
        } ?: kotlin.run {
            requestLocation()
            moveToDefaultCoordinates()
        }
    }

    /**
     * The list is emptied along with the map, so the next showDeliveryZone call draws the polygons
     * again instead of toggling removed ones.
     */
    private fun clearMapState() {
        deliveryPolygons.clear()
        map?.clear()
        binding?.showDeliveryZone?.setImageResource(R.drawable.ic_delivery_zone_disabled)
    }

    private fun requestLocation() {
        mapHost?.requestLocation()
    }

    override fun showZonesButton(show: Boolean) {
        requireBinding().showDeliveryZone.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Polygons are drawn only when none exist and zones were given. Later calls just toggle
     * visibility. If the map is null nothing is added, so a later call tries again. With empty
     * zones and no polygons, only the icon changes.
     */
    override fun showDeliveryZone(show: Boolean, deliveryZones: List<List<SomeLocation>>) {
        if (deliveryPolygons.isEmpty() && deliveryZones.isNotEmpty()) {
            deliveryZones.forEach {
                map?.addPolygon(
                    SomePolygonOptions(
                        locationList = it,
                        fillColor = fillColor,
                        strokeColor = strokeColor,
                        strokeWidth = 2f
                    )
                )?.also { polygon ->
                    deliveryPolygons.add(polygon)
                }
            }
        }
        deliveryPolygons.forEach { it.isVisible = show }
        requireBinding().showDeliveryZone.setImageResource(
            if (show) R.drawable.ic_delivery_zone_enabled else R.drawable.ic_delivery_zone_disabled
        )
    }

    /**
     * The camera first goes to the default coordinates. The old zones are wiped and the presenter
     * asked for the new country's zones.
     */
    override fun changeCountry(country: Country) {
        moveToDefaultCoordinates()
        clearMapState()
        presenter.getDeliveryZones()
    }

    /**
     * Zoom 10 gives a wider view than the default 17 used for a single address. If the presenter
     * returns null the camera stays put.
     */
    private fun moveToDefaultCoordinates() {
        presenter.getDefaultCoordinates()?.also { coordinates ->
            updateMarkerLocation(coordinates.latitude, coordinates.longitude, 10f)
        }
    }

    override fun updateLocation(location: Location) {
        updateMarkerLocation(location.latitude, location.longitude)
    }

    private fun setAddressFields(address: Address) {
        requireBinding().apply {
            streetInput.setText(address.formatted)
            entranceInput.setText(address.entrance)
            floorInput.setText(address.floor)
            flatInput.setText(address.houseRoom)
            commentInput.setText(address.addressNotes)
        }
    }

    /**
     * This is the only place that changes the sheet mode, so the views stay in step with it. The
     * button row hides only while the street is typed. The overlay catches map taps whenever the
     * sheet is not hidden. Street mode uses full height so the suggestion list has room. The other
     * modes wrap content.
     */
    private fun changeBottomSheetState(state: AddressBottomSheetState) {
        addressBottomSheetState = state
        setVisibleButton(!state.isEnterStreet())
        requireBinding().apply {
            mapViewOverlay.visibility = if (state.isHidden()) View.GONE else View.VISIBLE
            recyclerAddressSuggestions.visibility = if (state.isEnterStreet()) View.VISIBLE else View.GONE
            info.visibility = if (state.isEnterFullAddress()) View.VISIBLE else View.GONE
            buttonNext.text = getString(
                if (state.isEnterFullAddress()) R.string.button_ready else R.string.button_next
            )
        }
        when (state) {
            AddressBottomSheetState.ENTER_FULL_ADDRESS -> {
                Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(AnalyticsScreen.DELIVERY_ADDRESS_CONFIRMATION))
                requireBinding().addressContainer.setupWrapContentHeight()
                addressBottomSheet.expand()
            }
            AddressBottomSheetState.ENTER_STREET -> {
                requireBinding().addressContainer.setupFullHeight()
                addressBottomSheet.expand()
            }
            AddressBottomSheetState.HIDDEN -> {
                requireBinding().addressContainer.setupWrapContentHeight()
                addressBottomSheet.collaps()
            }
        }
    }

    private fun onMapClick() {
        changeBottomSheetState(AddressBottomSheetState.HIDDEN)
    }

    /**
     * The marker lifts 40 while the camera moves and drops back to 0 in onCameraIdle, each over
     * 500.
     */
    private fun onCameraMoveStarted() {
        requireBinding().marker.setAnimationMoveUp(
            value = 40f,
            duration = 500
        )
        presenter.onCameraMoveStarted()
    }

    private fun onCameraIdle() {
        requireBinding().marker.setAnimationMoveDown(
            value = 0f,

            duration = 500
        )
        // With no camera target, no lookup is made.
        map?.target?.also {
            presenter.findAddressByCoordinates(it.latitude, it.longitude)
        }
    }

    /**
     * The default zoom 17 is used for exact addresses. Only moveToDefaultCoordinates passes a
     * wider zoom.
     */
    private fun updateMarkerLocation(
        latitude: Double,
        longitude: Double,
        zoom: Float = 17f
    ) {
        map?.also {
            it.animateCamera(
                SomeCameraUpdate(
                    location = SomeLocation(latitude = latitude, longitude = longitude),
                    zoom = zoom
                )
            )
        }
    }

    private fun setVisibleButton(isVisible: Boolean) {
        requireBinding().buttonContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initBottomSheet() {
        addressBottomSheet = BottomSheetBehavior.from(requireBinding().addressContainer)
        addressBottomSheet.addBottomSheetCallback(createBottomSheetCallback())
    }

    private fun initListeners() {
        requireBinding().apply {
            myLocation.setOnClickListener { requestLocation() }
            showDeliveryZone.setOnClickListener { presenter.showZones() }
            mapViewOverlay.setOnClickListener { onMapClick() }
            // In edit mode the first tap opens the full editor. A tap while the full editor is
            // open saves. Outside edit mode a tap saves at once. The inputs are trimmed before
            // saving.
            buttonNext.setOnClickListener {
                if (!addressBottomSheetState.isEnterFullAddress() && presenter.getEditMode()) {
                    changeBottomSheetState(AddressBottomSheetState.ENTER_FULL_ADDRESS)
                    return@setOnClickListener
                }
                hideKeyboard(root)
                presenter.saveAddress(
                    flatInput.text.toString().trim(),
                    entranceInput.text.toString().trim(),
                    floorInput.text.toString().trim(),
                    commentInput.text.toString().trim(),
                )
            }
        }
    }

    private fun initRecyclerView() {
        requireBinding().apply {
            recyclerAddressSuggestions.addItemDecoration(VerticalSpaceItemDecoration(20))
            recyclerAddressSuggestions.layoutManager = LinearLayoutManager(recyclerAddressSuggestions.context)
            recyclerAddressSuggestions.adapter = addressAdapter
        }
    }

    /**
     * After a 300 ms debounce only the last text of a typing burst reaches the presenter.
     * RxBinding's textChanges also emits the current text on subscribe, so one query also follows
     * setup.
     */
    private fun observeInputs() {
        streetTextWatcher = requireBinding().streetInput.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.findAddressByString(it.toString())
                presenter.addressUpdated()
            }
        // Gaining focus opens street mode and queries right away with the current text, without
        // waiting for the debounce.
        requireBinding().streetInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                changeBottomSheetState(AddressBottomSheetState.ENTER_STREET)
                presenter.findAddressByString(requireBinding().streetInput.text.toString())
            }
        }
    }

    private fun setupMapListeners() {
        map?.setOnCameraIdleListener { onCameraIdle() }
            map?.setOnCameraMoveStartedListener { onCameraMoveStarted() }
    }

    private fun createBottomSheetCallback(): BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            // A collapse from code or from a drag clears focus and hides the keyboard. After a
            // drag the mode is brought back to HIDDEN. The address is refreshed unless a
            // suggestion caused the close. Expanded is ignored, and other states match no branch.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding?.apply {
                        streetInputLayout.clearFocus()
                        hideKeyboard(root)
                        if (!addressBottomSheetState.isHidden()) {
                            changeBottomSheetState(AddressBottomSheetState.HIDDEN)
                        }
                        if (!isClosingBySuggestion) {
                            presenter.updateAddress()
                        }
                        isClosingBySuggestion = false
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> Unit
            }
        }
    }
}
