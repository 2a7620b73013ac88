/*
 * Moxy view state for the delivery screen. Each view method wraps its arguments in a command and
 * lets the command queue apply the command's strategy. It then forwards the call to every attached
 * view.
 */
package com.mirevia.sushimarket.presentation.screens.delivery

import android.location.Location
import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `DeliveryConditionsView$$State` : MvpViewState<DeliveryConditionsView>(), DeliveryConditionsView {

    inner class DrawPolygonCommand(val deliveryZones: List<DeliveryZoneByCity>) :
        ViewCommand<DeliveryConditionsView>("drawPolygon", SkipStrategy::class.java) {
        override fun apply(view: DeliveryConditionsView) {
            view.drawPolygon(deliveryZones)
        }
    }

    override fun drawPolygon(deliveryZones: List<DeliveryZoneByCity>) {
        var command: DrawPolygonCommand = DrawPolygonCommand(deliveryZones)
        this.viewCommands.beforeApply(command)

        // Both commands use SkipStrategy, which keeps nothing in the queue, so a call made while
        // no view is attached is lost rather than replayed on the next attach.
        if (this.hasNotView()) return

        for (view in this.views) {
            view.drawPolygon(deliveryZones)
        }

        // afterApply lets the strategy clean up after delivery, and under SkipStrategy there is
        // nothing stored to remove.
        this.viewCommands.afterApply(command)
    }

    inner class SetUserLocationCommand(val location: Location) :
        ViewCommand<DeliveryConditionsView>("setUserLocation", SkipStrategy::class.java) {
        override fun apply(view: DeliveryConditionsView) {
            view.setUserLocation(location)
        }
    }

    override fun setUserLocation(location: Location) {
        var command: SetUserLocationCommand = SetUserLocationCommand(location)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in this.views) {
            view.setUserLocation(location)
        }

        this.viewCommands.afterApply(command)
    }

}
