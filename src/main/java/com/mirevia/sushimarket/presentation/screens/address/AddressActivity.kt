/*
 * Lets the user pick a delivery address by dragging the map under a fixed marker or by typing a
 * street, then adding flat, entrance, floor and a note before saving. Camera moves and typed text
 * go to AddressPresenter for reverse lookups and suggestions. The presenter answers through the
 * AddressView methods here, which fill fields, move the camera and report loading or errors.
 * DeliveryConditionsPresenter supplies delivery-zone polygons and the device location. A
 * three-mode bottom sheet (hidden, entering street, entering full address) decides which controls
 * show, and every mode change goes through changeBottomSheetState so the sheet, overlay,
 * suggestions and button label stay in step. The map arrives asynchronously, so map calls are
 * null-safe until onMapReady runs.
 */
package com.mirevia.sushimarket.presentation.screens.address

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.widget.RxTextView
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.Const
import com.mirevia.sushimarket.core.extensions.addPolygons
import com.mirevia.sushimarket.core.extensions.collaps
import com.mirevia.sushimarket.core.extensions.expand
import com.mirevia.sushimarket.core.extensions.isGeoEnabled
import com.mirevia.sushimarket.core.extensions.openAppSettings
import com.mirevia.sushimarket.core.extensions.setAnimationMoveDown
import com.mirevia.sushimarket.core.extensions.setAnimationMoveUp
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.core.extensions.setupWrapContentHeight
import com.mirevia.sushimarket.core.extensions.updateMargin
import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity
import com.mirevia.sushimarket.databinding.ActivityAddressBinding
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule
import com.mirevia.sushimarket.presentation.adapters.AutoCompleteAddressAdapterNew
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.BottomSheetDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.presentation.models.Address
import com.mirevia.sushimarket.presentation.screens.delivery.DaggerDeliveryComponent
import com.mirevia.sushimarket.presentation.screens.delivery.DeliveryComponent
import com.mirevia.sushimarket.presentation.screens.delivery.DeliveryConditionsPresenter
import com.mirevia.sushimarket.presentation.screens.delivery.DeliveryConditionsView
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.views.maps.SomeCameraUpdate
import com.mirevia.sushimarket.views.maps.SomeMap
import com.mirevia.sushimarket.views.maps.marker.SomePolygonOptions
import com.mirevia.sushimarket.views.maps.model.SomeLocation
import com.yandex.metrica.YandexMetrica

import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import moxy.presenter.InjectPresenter

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class AddressActivity : BaseBindingActivity<ActivityAddressBinding>(ActivityAddressBinding::inflate), DeliveryConditionsView, AddressView {

    companion object {
        const val ADDRESS_FIND_DELAY = 500L
        /**
         * Extra key written by getIntent; the intent extras reach the presenter in onMapReady.
         */
        const val ADDRESS = "address"

        /**
         * Builds the launch intent. With no address the extra is stored as null, and a non-null
         * address must be Serializable or the cast throws.
         */
        @JvmStatic
        @JvmOverloads
        fun getIntent(activity: Activity, address: AddressOutput? = null): Intent {
            return Intent(activity, AddressActivity::class.java).apply {
                putExtra(ADDRESS, address as Serializable?)
            }
        }
    }

    /**
     * Set once in onCreate from addressContainer; every later expand or collapse goes through it.
     */
    private lateinit var addressBottomSheet: BottomSheetBehavior<LinearLayout>

    @InjectPresenter
    lateinit var deliveryPresenter: DeliveryConditionsPresenter

    override val analyticsScreen: AnalyticsScreen? = null

    @InjectPresenter
    lateinit var addressPresenter: AddressPresenter

    /**
     * Delivery-zone toggle. It stays true even while polygons is empty, so the zones appear once
     * drawPolygon delivers them.
     */
    private var isShowPolygons = false
    /**
     * Null until getMapAsync delivers the map, so camera and polygon calls made before then are
     * skipped.
     */
    private var map: SomeMap? = null
    /**
     * Debounced street-input stream, held so onDestroy can unsubscribe it.
     */
    private var streetSubscription: Subscription? = null
    /**
     * Cached zone shapes, rebuilt by drawPolygon and re-added after each map clear.
     */
    private val polygons: MutableList<SomePolygonOptions> = mutableListOf()
    /**
     * Mirrors the sheet mode last set by changeBottomSheetState. The next button and showLoading
     * read it to choose their behaviour and labels.
     */
    private var addressBottomSheetState: AddressBottomSheetState = AddressBottomSheetState.HIDDEN

    /**
     * Picking a suggestion hides the sheet and asks the presenter to geocode the chosen name.
     */
    private val addressAdapter =
        AutoCompleteAddressAdapterNew { address ->
            changeBottomSheetState(AddressBottomSheetState.HIDDEN)
            addressPresenter.findCoordinatesByAddress(address.name)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen-open event is reported before super.onCreate.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenAddressScreen.identifier)
        super.onCreate(savedInstanceState)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.grey)

        // The component is built with a location module tied to this activity and passed to the
        // delivery presenter, which the location button and polygon loading rely on later.
        val component: DeliveryComponent = DaggerDeliveryComponent.builder()
            .locationServiceModule(LocationServiceModule(this))
            .appComponent(Application.getComponent())
            .build()
        deliveryPresenter.ingest(component)

        requireBinding().myLocation.setOnClickListener { getUserLocation() }

        requireBinding().showDeliveryZone.setOnClickListener { showPolygons(!isShowPolygons) }

        requireBinding().buttonBack.setOnClickListener { finish() }

        requireBinding().mapViewOverlay.setOnClickListener { onMapClick() }

        // In edit mode the first tap only opens the full-address form and a second tap saves.
        // Outside edit mode a tap saves at once. Saved fields are trimmed, so input made only of
        // whitespace becomes empty.
        requireBinding().buttonNext.setOnClickListener {
            if (addressBottomSheetState.isEnterFullAddress() || !addressPresenter.editMode) {
                KeyboardHelper.hideKeyboard(this, requireBinding().root)

                addressPresenter.saveAddress(
                    requireBinding().flatInput.text.toString().trim(), requireBinding().entranceInput.text.toString().trim(),
                    requireBinding().floorInput.text.toString().trim(), requireBinding().commentInput.text.toString().trim()
                )
            } else {
                changeBottomSheetState(AddressBottomSheetState.ENTER_FULL_ADDRESS)
            }
        }

        // Restores map state under the same key that onSaveInstanceState writes; a mismatch would
        // drop the saved map state.
        var mapViewBundle: Bundle? = null
        savedInstanceState?.let {
            mapViewBundle = it.getBundle("map_view_bundle_key")
        }
        requireBinding().mapView.onCreate(mapViewBundle)
        requireBinding().mapView.getMapAsync { onMapReady(it) }

        addressBottomSheet = BottomSheetBehavior.from(requireBinding().addressContainer)
        // Starts collapsed to match the HIDDEN initial mode.
        addressBottomSheet.collaps()

        requireBinding().recyclerAddressSuggestions.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = addressAdapter
        }

        // Searches after 300 ms without typing and delivers on the main thread. Text set in code,
        // as in fillAddress or updateAddress, also passes through here and starts a search.
        streetSubscription = RxTextView.textChanges(requireBinding().streetInput)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                addressPresenter.findAddressByString(it.toString())
                addressPresenter.addressUpdated()
            }

        // Gaining focus opens street mode and searches at once with the current text, without
        // waiting for the debounce.
        requireBinding().streetInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                changeBottomSheetState(AddressBottomSheetState.ENTER_STREET)
                addressPresenter.findAddressByString(requireBinding().streetInput.text.toString())
            }
        }

        addressBottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        addressBottomSheetState.isEnterFullAddress()
                    }
                    // A collapse can come from a user drag as well as from code, so focus and
                    // keyboard are cleared here and the stored mode is synced to HIDDEN. The check
                    // skips changeBottomSheetState when the mode is already HIDDEN. The binding is
                    // read null-safely, so a callback with no binding does nothing.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        _binding?.apply {
                            streetInputLayout.clearFocus()
                            KeyboardHelper.hideKeyboard(this@AddressActivity, root)

                            if (!addressBottomSheetState.isHidden()) {
                                changeBottomSheetState(AddressBottomSheetState.HIDDEN)
                            }

                            addressPresenter.updateAddress()
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    /**
     * Stores the map, then defers sizing until the sheet has been laid out and its height is
     * known.
     */
    private fun onMapReady(map: SomeMap) {
        this.map = map
        // The posted block runs after layout; reading the height earlier could give 0. The map's
        // bottom padding equals the sheet height, so the camera target that onCameraIdle geocodes
        // sits in the visible area. The marker container gets the same padding so the marker is
        // drawn over that target.
        requireBinding().addressContainer.post {
            addressBottomSheet.peekHeight = requireBinding().addressContainer.height
            map.setPadding(0, 0, 0, requireBinding().addressContainer.height)
            requireBinding().markerContainer.setPadding(
                requireBinding().markerContainer.paddingLeft, requireBinding().markerContainer.paddingTop,
                requireBinding().markerContainer.paddingRight, requireBinding().addressContainer.height
            )
            requireBinding().markerContainer.visibility = View.VISIBLE

            // The buttons stack above the sheet. For example, a 300 px sheet with 16dp converting
            // to 32 px gives myLocation a bottom margin of 332 px. showDeliveryZone sits higher
            // still, at 332 px plus the 41dp and 16dp conversions.
            val margin = requireBinding().addressContainer.height +
                    UiUtils.convertDpToPixels(this, 16)
            requireBinding().myLocation.updateMargin(bottom = margin)
            requireBinding().showDeliveryZone.updateMargin(
                bottom = margin + UiUtils.convertDpToPixels(
                    this,
                    41
                ) + UiUtils.convertDpToPixels(this, 16)
            )

            // Intent extras reach the presenter only after the padding and margins are set.
            addressPresenter.setData(intent.extras)
        }
        map.setUiSettings(false, false, null, false, false)
        // A camera move lifts the marker; when the camera goes idle the marker drops and the
        // address at the centre is looked up.
        map.setOnCameraIdleListener { onCameraIdle() }
        map.setOnCameraMoveStartedListener {
            onCameraMoveStarted()
        }
        deliveryPresenter.getPolygons()
        // Without a saved city the camera stays where the map starts.
        Application.getComponent().provideApplicationSettings().city?.apply {
            map.moveCamera(SomeCameraUpdate(SomeLocation(this.latitude, this.longitude), 12f))
        }
    }

    /**
     * Only the first result is checked, which is the fine-location entry from
     * requestLocationPermissions. An empty array, as when the request is cancelled, shows the
     * settings explanation.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            Const.LOCATION_PERMISSIONS_REQUEST -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isGeoEnabled())
                        deliveryPresenter.getLocation()
                    else
                        enableGeo()
                } else showExplanationDialog()
            }
        }
    }

    /**
     * Map view lifecycle calls are forwarded before the matching super call.
     */
    override fun onStart() {
        requireBinding().mapView.onStart()
        super.onStart()
    }

    override fun onResume() {
        requireBinding().mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        requireBinding().mapView.onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        requireBinding().mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mapViewBundle = Bundle()
        requireBinding().mapView.onSaveInstanceState(mapViewBundle)
        outState.putBundle("map_view_bundle_key", mapViewBundle)
    }

    override fun onStop() {
        requireBinding().mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // The subscription ends first, so no debounced search reaches the presenter during
        // teardown.
        streetSubscription?.unsubscribe()
        requireBinding().mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Replaces the cached shapes. Each coordinate pair is read as latitude then longitude. Fill
     * and stroke colours combine the zone's colour string with its opacity through getColor.
     */
    override fun drawPolygon(deliveryZones: List<DeliveryZoneByCity>) {
        polygons.clear()
        deliveryZones.map { zone ->
            polygons.add(
                SomePolygonOptions(
                    zone.coordinates.map { SomeLocation(it[0], it[1]) },
                    getColor(zone.fillColor, zone.fillOpacity),
                    getColor(zone.strokeColor, zone.strokeOpacity),
                    zone.strokeWidth
                )
            )
        }
        // Redraws with the current toggle, so fresh zones appear if the user has already switched
        // them on.
        showPolygons(isShowPolygons)
    }

    override fun setUserLocation(location: Location) {
        updateMarkerLocation(location.latitude, location.longitude)
    }

    /**
     * Fills every field from a stored address, centres the camera on its coordinates and opens the
     * full-address form. Setting the street text also feeds the debounced search stream.
     */
    override fun fillAddress(address: Address) = with(requireBinding()) {
        streetInput.setText(address.formatted)
        entranceInput.setText(address.entrance)
        floorInput.setText(address.floor)
        flatInput.setText(address.houseRoom)
        commentInput.setText(address.addressNotes)
        updateMarkerLocation(address.gpsLatitude, address.gpsLongitude)
        changeBottomSheetState(AddressBottomSheetState.ENTER_FULL_ADDRESS)
    }

    override fun updateAdapter(data: List<AddressByStringOutput>) = addressAdapter.setAddress(data)

    override fun showLoadingStreetTips(show: Boolean) {
        requireBinding().progressBarStreetTips.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * While a coordinate lookup runs, the progress bar and filled marker appear. The back button,
     * info, sheet, buttons and location controls are hidden, and all of them return when show is
     * false.
     */
    override fun showFindByCoords(show: Boolean) {
        requireBinding().apply {
            progressBarMarker.visibility = if (show) View.VISIBLE else View.GONE
            imageMarker.setImageResource(
                if (show) R.drawable.ic_marker_delivery_filled
                else R.drawable.ic_marker_delivery
            )
            buttonBack.visibility = if (!show) View.VISIBLE else View.GONE
            mapInfo.visibility = if (!show) View.VISIBLE else View.GONE
            addressContainer.visibility = if (!show) View.VISIBLE else View.GONE
            buttonContainer.visibility = if (!show) View.VISIBLE else View.GONE
            showDeliveryZone.visibility = if (!show) View.VISIBLE else View.GONE
            myLocation.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    /**
     * While loading, the next button is disabled and blank. Afterwards its label follows the sheet
     * mode: done in full-address mode, next otherwise.
     */
    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        requireBinding().buttonNext.isEnabled = !show
        requireBinding().buttonNext.text =
            if (show) "" else getString(if (addressBottomSheetState.isEnterFullAddress()) R.string.button_done else R.string.button_next)
    }

    /**
     * Applies a chosen suggestion: it sets the text, clears the suggestions, moves the camera and
     * hides the sheet. The camera move ends in onCameraIdle, which starts a reverse lookup of the
     * new centre.
     */
    override fun updateAddress(street: String, latitude: Double, longitude: Double) {
        requireBinding().streetInput.setText(street)
        addressAdapter.setAddress(emptyList())
        updateMarkerLocation(latitude, longitude)
        changeBottomSheetState(AddressBottomSheetState.HIDDEN)
    }

    /**
     * Sets only the text, then tells the presenter the address from coordinates has been applied.
     */
    override fun updateAddress(street: String) {
        requireBinding().streetInput.setText(street)
        addressPresenter.addressCoordinatesUpdated()
    }

    override fun saveSuccessfully() = finish()

    /**
     * OK asks the presenter for the new city; cancel has no action.
     */
    override fun showChangeCityDialog(cityId: String) {
        AlertDialogFactory.show(
            this, getString(R.string.attention),
            getString(R.string.activity_cities_attention_for_change_city),
            getString(R.string.button_ok), getString(R.string.button_cancel),
            {
                addressPresenter.getCity(cityId)
            },
            null
        )
    }

    override fun showError(messageId: Int) = showError(getString(messageId))

    override fun showError(message: String) {
        Snackbars.showDarkSnackbar(this, requireBinding().root, message)
    }

    /**
     * The close button adds no action of its own.
     */
    override fun showErrorSaveAddress(messageId: Int) {
        BottomSheetDialogFactory.show(
            this, getString(messageId),
            R.drawable.ic_location_error,
            DialogButton.Positive(getString(R.string.button_close), DialogButtonClick { })
        )
    }

    /**
     * Needs both fine and coarse permission. If both are granted and location services are on, the
     * delivery presenter fetches the location, which returns through setUserLocation. If services
     * are off, the user is offered the system settings. Otherwise permissions are requested and
     * the answer arrives in onRequestPermissionsResult.
     */
    override fun getUserLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            if (isGeoEnabled())
                deliveryPresenter.getLocation()
            else
                enableGeo()
        } else requestLocationPermissions()
    }

    /**
     * map.clear removes every drawn shape, so the zones are re-added only when they are shown and
     * present. If show is true but there are no polygons, the icon reads disabled while the flag
     * stays true.
     */
    private fun showPolygons(show: Boolean) {
        isShowPolygons = show
        map?.clear()
        if (show && polygons.isNotEmpty()) {
            map?.addPolygons(polygons)
            requireBinding().showDeliveryZone.setImageResource(R.drawable.ic_delivery_zone_enabled)
        } else {
            requireBinding().showDeliveryZone.setImageResource(R.drawable.ic_delivery_zone_disabled)
        }
    }

    /**
     * The single place where the sheet mode changes. ENTER_STREET takes full height and hides the
     * button row to make room for suggestions. ENTER_FULL_ADDRESS wraps its content and shows the
     * info block with a done label. HIDDEN wraps and collapses. The overlay is visible in both
     * open modes, so a map tap returns to HIDDEN.
     */
    private fun changeBottomSheetState(state: AddressBottomSheetState) {
        addressBottomSheetState = state
        setVisibleButton(!addressBottomSheetState.isEnterStreet())
        requireBinding().mapViewOverlay.visibility = if (!state.isHidden()) View.VISIBLE else View.GONE
        requireBinding().recyclerAddressSuggestions.visibility = if (state.isEnterStreet()) View.VISIBLE else View.GONE
        requireBinding().info.visibility = if (state.isEnterFullAddress()) View.VISIBLE else View.GONE
        requireBinding().buttonNext.text = getString(if (state.isEnterFullAddress()) R.string.button_done else R.string.button_next)

        when (state) {
            AddressBottomSheetState.HIDDEN -> {
                requireBinding().addressContainer.setupWrapContentHeight()
                addressBottomSheet.collaps()
            }
            AddressBottomSheetState.ENTER_STREET -> {
                requireBinding().addressContainer.setupFullHeight()
                addressBottomSheet.expand()
            }
            AddressBottomSheetState.ENTER_FULL_ADDRESS -> {
                requireBinding().addressContainer.setupWrapContentHeight()
                addressBottomSheet.expand()
            }
        }
    }

    private fun onMapClick() {
        changeBottomSheetState(AddressBottomSheetState.HIDDEN)
    }

    /**
     * The marker rises by 40 over 500 ms while the camera moves and falls back on idle.
     */
    private fun onCameraMoveStarted() {
        requireBinding().marker.setAnimationMoveUp(40f, 500L)
        addressPresenter.onCameraMoveStarted()
    }

    private fun onCameraIdle() {
        requireBinding().marker.setAnimationMoveDown(0f, 500L)
        // Uses the map target, which the bottom padding keeps in the visible area above the sheet.
        map?.target?.let { addressPresenter.findAddressByCoordinates(it.latitude, it.longitude) }
    }

    /**
     * Zooms to 17, closer than the zoom of 12 used for the city at start. The idle event that
     * follows starts a reverse lookup.
     */
    private fun updateMarkerLocation(latitude: Double, longitude: Double) =
        map?.animateCamera(SomeCameraUpdate(SomeLocation(latitude, longitude), 17f))

    /**
     * Shown after a denial. The positive button opens this app's settings and cancel does nothing.
     */
    private fun showExplanationDialog() {
        AlertDialogFactory.show(
            this,
            getString(R.string.location_explanation_dialog_title),
            getString(R.string.location_explanation_dialog_description),
            getString(R.string.button_go_settings),
            getString(R.string.button_cancel),
            { openAppSettings() }, {})
    }

    private fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            Const.LOCATION_PERMISSIONS_REQUEST
        )
    }

    /**
     * While the button row is visible, 80dp of bottom padding keeps the sheet content clear of it;
     * the padding is zero when the row is hidden.
     */
    private fun setVisibleButton(isVisible: Boolean) {
        requireBinding().buttonContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        val height = if (isVisible) UiUtils.convertDpToPixels(this, 80) else 0
        requireBinding().addressContainer.setPadding(
            requireBinding().addressContainer.paddingLeft, requireBinding().addressContainer.paddingTop,
            requireBinding().addressContainer.paddingRight, height
        )
    }

    /**
     * Returns an ARGB int. A 9-character string is read as #RRGGBBAA and reordered to #AARRGGBB,
     * so "#11223380" becomes "#80112233". Otherwise the alpha comes from opacity: 0.5 gives 127.5,
     * which rounds to 128, hex "80". A single hex digit is padded, so 0.02 gives 5 and then "05".
     * The colour's leading # is removed before the alpha is prefixed.
     */
    private fun getColor(stringColor: String, opacity: Float): Int {
        return if (stringColor.length == 9) {
            val color = stringColor.substring(1, 7)
            val opacityHex = stringColor.substring(7, 9)
            Color.parseColor("#${opacityHex}${color}")
        } else {
            val hex = Integer.toHexString(((opacity * 100 / 100.0) * 255).roundToInt()).uppercase(Locale.ROOT)
            val alpha = if (hex.length == 1) "0$hex" else hex
            Color.parseColor("#${alpha}${stringColor.replaceFirst("#", "")}")
        }
    }

    /**
     * Opens the system location-source settings; cancel has no action.
     */
    private fun enableGeo() {
        AlertDialogFactory.show(
            this,
            getString(R.string.enable_geo_dialog_title),
            getString(R.string.enable_geo_dialog_description),
            getString(R.string.button_go_settings),
            getString(R.string.button_cancel),
            { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }, null)
    }

    private fun setWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().buttonBack) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top + UiUtils.convertDpToPixels(this@AddressActivity, 16)
            }

            requireBinding().mapInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top + UiUtils.convertDpToPixels(this@AddressActivity, 16)
            }
            WindowInsetsCompat.CONSUMED
        }
    }
}
