/*
 * Loads the delivery zones for the chosen city from the server and the device's last known
 * location, then passes each one to the view through its view state. Dagger fills the three fields
 * when ingest receives a DeliveryComponent, so ingest must run before getPolygons or getLocation
 * uses them. The server request runs in presenterScope, so it is cancelled when the presenter is
 * destroyed.
 */
package com.mirevia.sushimarket.presentation.screens.delivery

import android.location.Location
import com.mirevia.sushimarket.core.schemas.requests.GetDeliveryZonesByCityRequest
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.services.LocationService
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class DeliveryConditionsPresenter : BasePresenter<DeliveryConditionsView>() {

    @Inject
    lateinit var locationService: LocationService

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    fun ingest(component: DeliveryComponent) {
        component.inject(this)
    }

    fun getPolygons() {
        val body = GetDeliveryZonesByCityRequest().apply {
            // cityId stays null when settings hold no city.
            cityId = settingsManager.city?._id

        }
        presenterScope.launch {
            val result = serverApiService.getDeliveryZonesByCity(body)
            // The view is updated only on a successful result, and it draws the zones held in the
            // response's values.
            result.onSuccess {
                viewState.drawPolygon(it.values)
            }
        }
    }

    fun getLocation() {
        locationService.requestLastLocation(object : LocationService.LocationServiceListener {
            override fun onLocationUpdate(location: Location) {
                viewState.setUserLocation(location)
            }

            override fun onLocationUnavailable() {

            }
        })
    }

}
