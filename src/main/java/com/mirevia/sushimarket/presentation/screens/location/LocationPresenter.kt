/*
 * Gets the device's last known location and passes it to the view. ingest must run with a
 * LocationComponent before getLocation; otherwise the lateinit locationService is unset and access
 * throws.
 */
package com.mirevia.sushimarket.presentation.screens.location

import android.location.Location
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.services.LocationService
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LocationPresenter : BasePresenter<LocationView>() {

    /**
     * Holds the most recent result, or null after an unavailable result; it can only be set from
     * inside this class.
     */
    var location: Location? = null
        private set

    @Inject
    lateinit var locationService: LocationService

    fun ingest(component: LocationComponent) {
        component.inject(this)
    }

    fun getLocation() {
        locationService.requestLastLocation(object : LocationService.LocationServiceListener {
            override fun onLocationUpdate(location: Location) {
                // The field is updated before the view is notified, so a view that reads
                // presenter.location during the callback sees the new value.
                this@LocationPresenter.location = location
                viewState.setUserLocation(location)
            }

            override fun onLocationUnavailable() {
                this@LocationPresenter.location = null
                viewState.setUserLocation(null)
            }
        })
    }

}
