/*
 * Lets the user pick a point on a Huawei map and submit it for a delivery calculation. onCreate
 * passes any address and index from the intent extras to AddressMapPresenter and starts the map.
 * Once the map is ready, the camera centres on the app's city, DeliveryPresenter is asked for zone
 * polygons, and the location permission is checked. Each camera move rewrites the coordinate
 * label, and the save button sends the camera centre to AddressMapPresenter. The view-interface
 * methods update the screen, and saveSuccessful closes it with RESULT_OK.
 */
package com.mirevia.sushimarket.screens.addressmap

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.PolygonOptions
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity
import com.mirevia.sushimarket.databinding.ActivityAddressMapBinding
import com.mirevia.sushimarket.managers.addresses.Address
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.delivery.DeliveryPresenter
import com.mirevia.sushimarket.screens.delivery.DeliveryView
import com.mirevia.sushimarket.utils.UiUtils
import moxy.presenter.InjectPresenter

class AddressMapActivity : BaseBindingActivity<ActivityAddressMapBinding>(ActivityAddressMapBinding::inflate), DeliveryView, AddressMapView, HuaweiMap.OnCameraMoveListener {
  companion object {
    const val ADDRESS = "address"
    const val ADDRESS_INDEX = "address_index"
    private const val PERMISSIONS_REQUEST = 1
  }

  @InjectPresenter
  lateinit var addressMapPresenter: AddressMapPresenter
  @InjectPresenter
  lateinit var deliveryPresenter: DeliveryPresenter

  private lateinit var map: HuaweiMap
  private var fusedLocationClient: FusedLocationProviderClient? = null

  override fun onCreate(savedInstanceState : Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(requireBinding().root)
    UiUtils.actionBar(supportActionBar, R.string.address_on_map, R.drawable.ic_arrow_left)

    intent?.extras?.let {
      // -1 is the default when the extra is missing, and it is turned into null, so a missing
      // index reaches the presenter as null rather than -1.
      val addressIndex = it.getInt(ADDRESS_INDEX, -1).takeIf { i -> i != -1 }
      val address = it.getSerializable(ADDRESS) as Address?
      addressMapPresenter.setAddress(address, addressIndex)
    }

    MapsInitializer.initialize(applicationContext)

    requireBinding().mapView.onCreate(savedInstanceState)

    // The map field is assigned only inside this callback. If no city is set, the callback returns
    // first: the map stays unassigned, and no polygons, permission check or click listeners are
    // set up.
    requireBinding().mapView.getMapAsync { map ->
      val city = mApplicationSettings.city ?: return@getMapAsync
      val latLng = LatLng(city.latitude, city.longitude)
      this.map = map

      with(map.uiSettings) {
        isCompassEnabled = true
        isZoomControlsEnabled = true
      }
      with(map) {
        isIndoorEnabled = false
        // Fires on every camera move, so the coordinate label follows the map centre while the
        // user drags.
        setOnCameraMoveListener(this@AddressMapActivity)
        moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
      }
      showCoordinates(latLng)

      // This is called only after this.map is assigned, because drawPolygon uses map.
      deliveryPresenter.getPolygons()

      checkSelfPermission()

      requireBinding().myLocation.setOnClickListener {
        checkSelfPermission()
      }

      requireBinding().saveCoordinates.setOnClickListener {
        val cameraPosition = this.map.cameraPosition
        // The chosen point is the centre of the camera, not a tapped location.
        addressMapPresenter.calculateDelivery(cameraPosition.target.latitude, cameraPosition.target.longitude)
      }
    }
  }

  override fun onCameraMove() {
    val cameraPosition = map.cameraPosition
    showCoordinates(cameraPosition.target)
  }

  override fun drawPolygon(deliveryZones: List<DeliveryZoneByCity>?) {
    // The list must be non-null; null throws a NullPointerException at the !! operator.
    deliveryZones!!.forEach { deliveryZone ->
      val points = ArrayList<LatLng>()
      deliveryZone.coordinates.forEach { coordinate ->
        points.add(LatLng(coordinate[0], coordinate[1]))
      }

      val fillColor = getColor(deliveryZone.fillColor, deliveryZone.fillOpacity)
      val strokeColor = getColor(deliveryZone.strokeColor, deliveryZone.strokeOpacity)

      val polygonOptions = PolygonOptions()
        .addAll(points)
        .fillColor(fillColor)
        .strokeColor(strokeColor)
        .strokeWidth(deliveryZone.strokeWidth)
        .clickable(true)
      val polygon = map.addPolygon(polygonOptions)
      // Each polygon is tagged with its zone id.
      polygon.tag = deliveryZone.id
    }
  }

  override fun showAddress(address: Address?) {
    // INVISIBLE keeps the label's layout space when there is no address, unlike GONE.
    requireBinding().address.visibility = if (address == null) View.INVISIBLE else View.VISIBLE
    requireBinding().address.text = address?.getAddress(this)
  }

  override fun showLoading(show: Boolean) {
    requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
    // Disabling save while loading stops a second request from starting during the first.
    requireBinding().saveCoordinates.isEnabled = !show
  }

  override fun showError(messageId: Int) {
    AlertDialogFactory.show(this, getString(R.string.attention), getString(messageId), getString(R.string.button_ok), null, null, null)
  }

  override fun setUserLocation(location: Location?) {
  }

  override fun saveSuccessful() {
    // Returns the launching intent itself, with its original extras, as the result.
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun onStart() {
    // The MapView only gets lifecycle events if the activity forwards each one to it.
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

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    if (requestCode == PERMISSIONS_REQUEST) {
      // Only the first result, the fine-location grant, is checked.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        setMyLocation()
      }
    }
  }

  private fun checkSelfPermission() {
    // setMyLocation runs only when both fine and coarse location are already granted; otherwise
    // both are requested.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
      ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      setMyLocation()
    } else {
      ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSIONS_REQUEST)
    }
  }

  private fun moveCamera(latLng: LatLng) {
    // Animates the move, unlike the instant moveCamera used when the map is first set up, and uses
    // the same zoom of 17.
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    showCoordinates(latLng)
  }

  private fun showCoordinates(latLng: LatLng) {
    // Six decimals, separated by "; ". For example, 55.75 and 37.6 show as "55.750000; 37.600000".
    // The decimal mark follows the default locale.
    requireBinding().coordinates.text = String.format("%.6f; %.6f", latLng.latitude, latLng.longitude)
  }

  private fun setMyLocation() {
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    // If no location is cached, lastLocation gives null and the camera stays where it is.
    fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
      if (location != null) {
        moveCamera(LatLng(location.latitude, location.longitude))
      }
    }
  }

  // Converts "#RRGGBBAA" to "#AARRGGBB"; otherwise prefixes the color with an alpha derived from opacity
  private fun getColor(stringColor: String, opacity: Float): Int {
    // Length 9 counts the '#'. For example, "#11223380" splits into "112233" and "80", giving
    // "#80112233".
    return if (stringColor.length == 9) {
      val color = stringColor.substring(1, 7)
      val alphaHex = stringColor.substring(7, 9)
      Color.parseColor("#$alphaHex$color")
    } else {
      // Opacity 0.5 gives 127 (0x7f), and 0.05 gives 12, padded to "0c". Any opacity above 0.6
      // gives a fixed alpha of "99".
      val alphaHex = if (opacity > 0.6) "99" else Integer.toHexString((opacity * 255).toInt()).padStart(2, '0')
      // Only the first '#' is removed, so "#ff0000" and "ff0000" both become "#7fff0000" with
      // alpha "7f".
      Color.parseColor("#" + alphaHex + Regex("#").replaceFirst(stringColor, ""))
    }
  }
}
