/*
 * Runs a full-screen map where the user switches between delivery and pickup and picks a country.
 * A `MapViewImpl` from the binding gets every lifecycle call and its saved state. Once the map is
 * loaded, the intent goes to `MapPresenter`, which drives the screen through the overridden view
 * methods (`initView`, `switchType`, `showCountries`, `changeCountry`, `showBackButton`, `close`).
 * Location and country changes go to whichever `IMapFragment` is in the UI container. The `map`
 * property stays null until the map callback fires.
 */
package com.mirevia.sushimarket.presentation.screens.map

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.isGeoEnabled
import com.mirevia.sushimarket.core.extensions.onItemSelected
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.databinding.ActivityMapBinding
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule
import com.mirevia.sushimarket.presentation.adapters.CountrySpinnerAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.screens.location.DaggerLocationComponent
import com.mirevia.sushimarket.presentation.screens.location.LocationPresenter
import com.mirevia.sushimarket.presentation.screens.location.LocationView
import com.mirevia.sushimarket.presentation.screens.map.base.IMapFragment
import com.mirevia.sushimarket.presentation.screens.map.base.MapHost
import com.mirevia.sushimarket.presentation.screens.map.delivery.DeliveryFragment
import com.mirevia.sushimarket.presentation.screens.map.pickup.PickupFragment
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.permission.LocationPermissionManager
import com.mirevia.sushimarket.viewa.maps.MapViewImpl
import com.mirevia.sushimarket.views.maps.SomeMap
import moxy.presenter.InjectPresenter

/**
 * Through `MapHost`, the hosted fragments reach the map, its view, the last location and the
 * permission request.
 */
class MapActivity: BaseBindingActivity<ActivityMapBinding>(ActivityMapBinding::inflate), LocationView, MapView, MapHost {
    companion object {
        /**
         * Intent extra keys that `getIntent` writes, read back through `intent` and
         * `intent.extras`.
         */
        const val IS_DELIVERY = "is_delivery"
        const val IS_DELIVERY_TYPE_TOGGLE_VISIBLE = "is_delivery_type_toggle_visible"
        const val ADDRESS = "address"

        @JvmStatic
        fun getIntent(
            context: Context,
            isDelivery: Boolean,
            isDeliveryTypeToggleVisible: Boolean = true,
            address: AddressOutput? = null
        ): Intent = Intent(context, MapActivity::class.java).apply {
            putExtra(IS_DELIVERY, isDelivery)
            putExtra(IS_DELIVERY_TYPE_TOGGLE_VISIBLE, isDeliveryTypeToggleVisible)
            // The address key is written even when `address` is null.
            putExtra(ADDRESS, address)
        }
    }
    override val analyticsScreen: AnalyticsScreen? = null
    @InjectPresenter
    lateinit var mapPresenter: MapPresenter

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    /**
     * Built in `onCreate`, so `requestLocation` must not run before it.
     */
    private lateinit var locationPermission: LocationPermissionManager
    /**
     * Stays null until `getMapAsync` delivers a map, and only this class assigns it.
     */
    override var map: SomeMap? = null
        private set
    override val mapView: MapViewImpl get() = requireBinding().mapView
    override val location get() = locationPresenter.location
    override fun requestLocation() {
        locationPermission.checkPermission()
    }

    /**
     * Lazy, so each fragment is created once and reused on every type switch.
     */
    private val pickupFragment : Fragment by lazy { PickupFragment() }
    private val deliveryFragment: Fragment by lazy {
        // Gets the whole extras bundle, including the flags and the address written by
        // `getIntent`.
        DeliveryFragment.newInstance(intent.extras)
    }

    private val countryAdapter: CountrySpinnerAdapter by lazy {
        CountrySpinnerAdapter(this)
    }

    private inline fun <reified T> getActiveMapFragment() =
        supportFragmentManager.findFragmentById(R.id.map_ui_container) as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component takes this activity for its location services and must be ingested before
        // the permission callback can call `getLocation`.
        val component = DaggerLocationComponent.builder()
            .locationServiceModule(LocationServiceModule(this))
            .appComponent(App.getComponent())
            .build()
        locationPresenter.ingest(component)
        locationPermission = LocationPermissionManager(
            activityResultCaller, this, R.string.location_explanation_dialog_description
        ) {
            if (isGeoEnabled()) locationPresenter.getLocation()
            else enableGeo()
        }
        requireBinding().topBar.addSystemWindowInsetToPadding(top = true)
        requireBinding().buttonBack.setOnClickListener {
            // Goes through the dispatcher so any callback added in `showBackButton` is used.
            this@MapActivity.onBackPressedDispatcher.onBackPressed()
        }
        // Same key as in `saveMapInstanceState`, so the nested map state comes back after
        // recreation.
        val mapViewBundle = savedInstanceState?.getBundle("map_view_bundle_key")
        requireBinding().mapView.onCreate(mapViewBundle)
        // The presenter gets its data only here, so its calls into the view happen once a map
        // exists.
        requireBinding().mapView.getMapAsync {
            onMapReady(it)
        }
    }

    private fun onMapReady(map: SomeMap) {
        this.map = map
        map.setUiSettings(false, false, null, false, false)
        mapPresenter.setData(intent = intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveMapInstanceState(outState)
    }

    /**
     * Each lifecycle forwarder calls the map view before `super`, keeping it in step with the
     * activity.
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

    override fun onStop() {
        requireBinding().mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        requireBinding().mapView.onDestroy()
        super.onDestroy()
    }

    override fun setUserLocation(location: Location?) {
        (supportFragmentManager.findFragmentById(R.id.map_ui_container) as? IMapFragment)
            ?.takeIf { location != null }?.updateLocation(location!!)
    }

    override fun showCountries(countries: List<Country>) {
        countryAdapter.setCountries(countries)
    }

    override fun changeCountry(country: Country) {
        // The index is found by `indexOf`, an equality lookup in the adapter's list, and the
        // selected country is then passed on to the active fragment.
        countryAdapter.countries.indexOf(country).also { index ->
            requireBinding().country.setSelection(index)
        }
        (supportFragmentManager.findFragmentById(R.id.map_ui_container) as? IMapFragment)
            ?.changeCountry(country)
    }

    override fun showBackButton(show: Boolean) {
        requireBinding().buttonBack.isVisible = show
        // Each call adds a new callback bound to this activity's lifecycle, enabled only when
        // `show` is true. The dispatcher runs the most recently added enabled callback, which
        // clears presenter data before finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(show) {
            override fun handleOnBackPressed() {
                mapPresenter.clearData()
                finish()
            }
        })
    }

    override fun initView(isDelivery: Boolean, isDeliveryTypeToggleVisible: Boolean) {
        // Positions map to types through `OrderType.get`, the same ordinal space that
        // `setPosition` uses below.
        requireBinding().deliveryTypeGroup.setOnPositionChangedListener { position ->
            mapPresenter.switchType(OrderType.get(position))
        }
        requireBinding().country.adapter = countryAdapter
        requireBinding().country.onItemSelected {
            // The selected position goes through `toInt` before the adapter lookup.
            mapPresenter.changeCountry(
                countryAdapter.getCountry(it.toInt())
            )
        }
        requireBinding().deliveryTypeGroup.setPosition(
            OrderType.from(isDelivery).ordinal, true
        )
        // `isInvisible` keeps the toggle's layout space even while it is hidden.
        requireBinding().deliveryTypeContainer.isInvisible = !isDeliveryTypeToggleVisible
    }

    override fun showError(message: String) {
    }

    override fun switchType(isDelivery: Boolean) {
        // Swaps the container to the cached fragment for the type, and `commit` applies the change
        // asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(
                requireBinding().mapUiContainer.id,
                if (isDelivery) deliveryFragment else pickupFragment
            )
            .commit()
    }

    private fun saveMapInstanceState(outState: Bundle?) {
        // The map view writes into its own bundle, which is nested under one key in `outState`.
        val mapViewBundle = Bundle()
        requireBinding().mapView.onSaveInstanceState(mapViewBundle)
        outState?.putBundle("map_view_bundle_key", mapViewBundle)
    }

    private fun enableGeo() {
        AlertDialogFactory.show(
            this,
            getString(R.string.enable_geo_dialog_title),
            getString(R.string.enable_geo_dialog_description),
            DialogButton.Positive(getString(R.string.button_go_settings)) {
                // Opens the system location settings, while the cancel button only dismisses the
                // dialog.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            DialogButton.Negative(getString(R.string.button_cancel)) {
            }
        )
    }

    override fun close() {
        // Unlike the back callback, this finishes without calling `clearData`.
        finish()
    }
}
