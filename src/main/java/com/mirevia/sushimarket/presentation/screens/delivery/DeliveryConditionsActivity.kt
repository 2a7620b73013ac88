/*
 * Shows delivery zones on a map as colored polygons and places one marker whose info window says
 * whether, and on what terms, the tapped or current point is served. onCreate builds the Dagger
 * component for the presenter and starts the map, and onMapReady stores the map, wires its
 * listeners and asks the presenter for zones. The presenter answers through drawPolygon, which
 * keeps the zones in deliveryZones and draws them, and through setUserLocation, which feeds the
 * location into the same onMapClick path as a tap. onMapClick reads deliveryZones, so a marker
 * placed before zones arrive reports the point as outside every zone.
 */
package com.mirevia.sushimarket.presentation.screens.delivery

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToMargin
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.generateBitmapFromVectorResource
import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity
import com.mirevia.sushimarket.databinding.ActivityDeliveryBinding
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.utils.LocationEntity
import com.mirevia.sushimarket.utils.LocationHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.views.maps.SomeCameraUpdate
import com.mirevia.sushimarket.views.maps.SomeMap
import com.mirevia.sushimarket.views.maps.marker.SomeMarker
import com.mirevia.sushimarket.views.maps.marker.SomeMarkerOptions
import com.mirevia.sushimarket.views.maps.marker.SomePolygonOptions
import com.mirevia.sushimarket.views.maps.model.SomeLocation
import moxy.presenter.InjectPresenter
import kotlin.math.roundToInt

class DeliveryConditionsActivity : BaseBindingActivity<ActivityDeliveryBinding>(ActivityDeliveryBinding::inflate), DeliveryConditionsView {
    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.DELIVERY_CONDITIONS

    @InjectPresenter
    lateinit var presenter: DeliveryConditionsPresenter
    /**
     * Null until onMapReady, so every later call through this field does nothing before then.
     */
    private var map: SomeMap? = null
    private var marker: SomeMarker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here because LocationServiceModule is constructed with this Activity; the
        // presenter receives the component through ingest.
        val deliveryComponent = DaggerDeliveryComponent.builder()
            .appComponent(App.getComponent())
            .locationServiceModule(LocationServiceModule(this))
            .build()

        presenter.ingest(deliveryComponent)

        requireBinding().buttonBack.addSystemWindowInsetToMargin(top = true)
        requireBinding().buttonBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Restores the MapView state that onSaveInstanceState stores under the same key; on first
        // launch the MapView gets null.
        val mapViewBundle = savedInstanceState?.getBundle("map_view_bundle_key")
        requireBinding().mapView.onCreate(mapViewBundle)
        requireBinding().mapView.getMapAsync { onMapReady(it) }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun onMapReady(map: SomeMap) {
        this.map = map
        map.setUiSettings(isCompassEnabled = false, isMapToolbarEnabled = true, isMyLocationButtonEnabled = false)
        // The camera starts over the saved city at zoom 10 only when a city is set; otherwise the
        // map keeps its default position.
        settingsManager.city.let {
            if (it != null) {
                map.moveCamera(
                    SomeCameraUpdate(
                        location = SomeLocation(it.latitude, it.longitude),
                        zoom = 10f
                    )
                )
            }
        }

        map.run {
            this.setOnMapClickListener {
                this@DeliveryConditionsActivity.onMapClick(it)
            }

            // Each info window inflates a fresh layout and fills it from the marker; only the view
            // of the returned pair is used.
            this.setInfoWindowContents {
                val (view) = specifyViewAndSetInfoToPopup(layoutInflater.inflate(R.layout.info_window_layout, null), it)
                return@setInfoWindowContents view
            }

            // Called after this.map is set, so the polygons passed back to drawPolygon have a map
            // to be added to.
            presenter.getPolygons()

            // The location dot is turned on only when both fine and coarse permissions are held;
            // otherwise both are requested and the launcher result decides.
            if (ActivityCompat.checkSelfPermission(
                    this@DeliveryConditionsActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(
                    this@DeliveryConditionsActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                map.setMyLocationEnabled(true)
            } else {
                requestPermissions()
            }

        }

    }

    // Fills the info window layout with the marker's title and snippet
    private fun specifyViewAndSetInfoToPopup(view: View, marker: SomeMarker): Pair<View, TextView> {
        val title = view.findViewById<TextView>(R.id.info_window_title)
        val divider = view.findViewById<View>(R.id.info_window_divider)
        val desc = view.findViewById<TextView>(R.id.info_window_description)

        title.text = marker.title
        // An empty snippet, as for a point outside every zone, hides the divider and description;
        // otherwise the divider is shown and the snippet text set.
        if (marker.snippet.isEmpty()) {
            divider.visibility = View.GONE
            desc.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
            desc.text = marker.snippet
        }

        return Pair(view, desc)
    }

    /**
     * MapView needs each Activity lifecycle callback forwarded to it; these forward before calling
     * super.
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
        requireBinding().mapView.onDestroy()
        super.onDestroy()
    }

    private fun requestPermissions() {
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Registered as a property initializer so it exists before the Activity starts, as
     * registerForActivityResult requires. If any one permission is granted, coarse only for
     * example, the location dot is enabled and the presenter is asked for the location.
     */
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.values.any { isGranted -> isGranted }) {
            map?.setMyLocationEnabled(true)
            presenter.getLocation()

        }
    }

    /**
     * Zones are appended, not replaced, so deliveryZones keeps the zones from every call. Each
     * pair is read as latitude at index 0 and longitude at index 1; a pair with fewer than two
     * entries throws here.
     */
    override fun drawPolygon(deliveryZones: List<DeliveryZoneByCity>) {
        this.deliveryZones.addAll(deliveryZones)

        deliveryZones.forEach { entity ->
            val latLng = entity.coordinates.map { SomeLocation(it[0], it[1]) }

            val options = SomePolygonOptions(
                locationList = latLng,
                fillColor = getColor(entity.fillColor, entity.fillOpacity),
                strokeColor = getColor(entity.strokeColor, entity.strokeOpacity),
                strokeWidth = entity.strokeWidth
            )
            map?.addPolygon(options)

            // Runs inside forEach, so the presenter is asked for the location once per zone and
            // not at all for an empty list.
            presenter.getLocation()
        }
    }

    override fun setUserLocation(location: Location) {
        onMapClick(SomeLocation(location.latitude, location.longitude))
    }

    private fun onMapClick(latLng: SomeLocation) {
        // Tapping the marker's own location does nothing; any other point removes the old marker,
        // and with no marker yet the removal is skipped and a new one is placed.
        if (marker?.location != latLng) {
            marker?.remove()
        } else return

        var title = getString(R.string.delivery_zone_not_included)
        var snippet = ""

        val iconToRenderBitMap = generateBitmapFromVectorResource(R.drawable.ic_marker_black)
        val options = SomeMarkerOptions(title = title, snippet = snippet, icon = iconToRenderBitMap, position = latLng)


        // Zones are tested in list order and the first one containing the point wins, so with
        // overlapping zones the earlier one decides the text.
        for (deliveryZone in deliveryZones) {
            if (LocationHelper.containsLocation(latLng.latitude, latLng.longitude, deliveryZone.coordinates.map { it.toLocationEntity() }, false)) {
                val currency = settingsManager.currencySign
                val isFreeDelivery = deliveryZone.isFreeDelivery
                val minOrderSum = "${deliveryZone.minAmountOrderSum.toDouble().formatPrice()} $currency"
                val deliverySum = "${deliveryZone.deliveryAmount.toDouble().formatPrice()} $currency"

                // Free delivery puts the minimum order in the title and both sums in the snippet;
                // paid delivery puts the delivery charge in the title and the minimum order in the
                // snippet.
                title = if (isFreeDelivery) {
                    getString(R.string.delivery_zone_info_title).format(minOrderSum)
                } else {
                    getString(R.string.delivery_zone_paid_delivery).format(deliverySum)
                }
                snippet = if (isFreeDelivery) {
                    getString(R.string.delivery_zone_info_snippet_free_delivery).format(deliverySum, minOrderSum)
                } else {
                    getString(R.string.delivery_zone_info_snippet_paid_delivery).format(minOrderSum)
                }

                // options was built before the loop, so the matched zone's text has to be written
                // back into it.
                options.title = title
                options.snippet = snippet

                break
            }
        }

        // With no map the marker stays null, so the camera does not move and no info window opens.
        marker = map?.addMarker(options)

        if (marker != null) {
            moveCamera(latLng)
            marker?.showInfoWindow()
        }
    }

    private fun moveCamera(latLng: SomeLocation) {
        map?.animateCamera(SomeCameraUpdate(latLng))
    }

    /**
     * Filled by drawPolygon and read by onMapClick; nothing in this class clears it.
     */
    private val deliveryZones = mutableListOf<DeliveryZoneByCity>()

    /**
     * A nine-character string such as "#11223380" is taken as #RRGGBBAA and reordered to the
     * alpha-first "#80112233" that Color.parseColor reads, ignoring opacity. Otherwise opacity,
     * expected in 0..1, becomes the alpha: 0.5 gives 127.5, rounded to 128, hex "80", so "#112233"
     * becomes "#80112233"; 0.02 gives 5, padded to "05".
     */
    private fun getColor(stringColor: String, opacity: Float): Int {
        return if (stringColor.length == 9) {
            val color = stringColor.substring(1, 7)
            val opacityString = stringColor.substring(7, 9)
            Color.parseColor("#${opacityString}$color")
        } else {
            val actualOpacity = opacity * 100 / 100.0
            val opacityHex = Integer.toHexString((actualOpacity * 255).roundToInt())
                .uppercase()
            val correctedOpacity = if (opacityHex.length == 1) "0$opacityHex" else opacityHex
            return Color.parseColor("#${correctedOpacity}${stringColor.replaceFirst("#", "")}")
        }
    }

    /**
     * A missing latitude or longitude becomes 0.0 instead of throwing, unlike the index reads in
     * drawPolygon.
     */
    private fun List<Double>.toLocationEntity(): LocationEntity {
        return LocationEntity(
            this.getOrElse(0) { 0.toDouble() },
            this.getOrElse(1) { 0.toDouble() },
        )
    }
}
