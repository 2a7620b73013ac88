package com.mirevia.sushimarket.presentation.screens.map.base

import android.location.Location
import com.mirevia.sushimarket.core.schemas.Country

/**
 * A fragment shown over MapActivity's map; the activity passes it the user's location and the
 * chosen country.
 */
interface IMapFragment {
    fun updateLocation(location: Location)
    fun changeCountry(country: Country)
}
