/*
 * Contract for the delivery screen view: the class-level SkipStrategy means both calls reach only
 * the views attached at that moment and are never replayed.
 */
package com.mirevia.sushimarket.presentation.screens.delivery

import android.location.Location
import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface DeliveryConditionsView : MvpView {

    fun drawPolygon(deliveryZones: List<DeliveryZoneByCity>)

    fun setUserLocation(location: Location)
}
