/*
 * Implements DeliveryView as Moxy's command-recording view state. Each method wraps its arguments
 * in an inner command and passes it to viewCommands.beforeApply. There the add-to-end-single rule
 * removes an older queued command of the same class and appends the new one. The method then calls
 * each attached view directly. With no view attached it returns right after queuing, and the
 * command's apply later repeats the call on a view that attaches; afterApply runs only when views
 * got the call.
 */
package com.mirevia.sushimarket.presentation.screens.map.delivery

import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.presentation.models.Address
import com.mirevia.sushimarket.views.maps.model.SomeLocation
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DeliveryView$$State` : MvpViewState<DeliveryView>(), DeliveryView {
    /**
     * A later fillAddress replaces the queued one, so a reattached view gets only the newest
     * address and its editor flag.
     */
    override fun fillAddress(address: Address, showFullAddressEditor: Boolean) {
        val command = FillAddressCommand(address, showFullAddressEditor)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.fillAddress(address, showFullAddressEditor)
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments so the call can be repeated on a view that attaches after it was made.
     */
    inner class FillAddressCommand(val address: Address, val showFullAddressEditor: Boolean) :
        ViewCommand<DeliveryView>("fillAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.fillAddress(address, showFullAddressEditor)
        }
    }

    /**
     * The queued command keeps the same suggestion list object that was passed in, not a copy made
     * here.
     */
    override fun updateAdapter(data: List<AddressByStringOutput>) {
        val command = UpdateAdapterCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateAdapter(data)
        viewCommands.afterApply(command)
    }

    inner class UpdateAdapterCommand(val data: List<AddressByStringOutput>) :
        ViewCommand<DeliveryView>("updateAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.updateAdapter(data)
        }
    }

    /**
     * Example: after showLoadingStreetTips(true) then showLoadingStreetTips(false), only the false
     * command stays queued, so a view attaching later sees just false.
     */
    override fun showLoadingStreetTips(show: Boolean) {
        val command = ShowLoadingStreetTipsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoadingStreetTips(show)
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingStreetTipsCommand(val show: Boolean) :
        ViewCommand<DeliveryView>("showLoadingStreetTips", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.showLoadingStreetTips(show)
        }
    }

    /**
     * The newest visibility of the find-by-coordinates control is what a new view receives.
     */
    override fun showFindByCoords(show: Boolean) {
        val command = ShowFindByCoordsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showFindByCoords(show)
        viewCommands.afterApply(command)
    }

    inner class ShowFindByCoordsCommand(val show: Boolean) :
        ViewCommand<DeliveryView>("showFindByCoords", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.showFindByCoords(show)
        }
    }

    /**
     * This flag is independent of showLoadingStreetTips: the command classes differ, so both stay
     * queued side by side.
     */
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoading(show)
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<DeliveryView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.showLoading(show)
        }
    }

    /**
     * This overload and the street-only one share the "updateAddress" tag but not a class, so each
     * keeps its own latest entry.
     */
    override fun updateAddress(street: String, latitude: Double, longitude: Double) {
        val command = UpdateAddressCommand(street, latitude, longitude)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateAddress(street, latitude, longitude)
        viewCommands.afterApply(command)
    }

    inner class UpdateAddressCommand(val street: String, val latitude: Double, val longitude: Double) :
        ViewCommand<DeliveryView>("updateAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.updateAddress(street, latitude, longitude)
        }
    }

    /**
     * Example: updateAddress("A", 1.0, 2.0) then updateAddress("B") leaves both queued, and a new
     * view receives A with coordinates, then B.
     */
    override fun updateAddress(street: String) {
        val command = UpdateAddress1Command(street)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateAddress(street)
        viewCommands.afterApply(command)
    }

    inner class UpdateAddress1Command(val street: String) :
        ViewCommand<DeliveryView>("updateAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.updateAddress(street)
        }
    }

    /**
     * close is queued too, so a view that attaches after it still receives the close call on
     * replay.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

    inner class CloseCommand :
        ViewCommand<DeliveryView>("close", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.close()
        }
    }

    /**
     * Only the newest requested city id is kept for replay.
     */
    override fun showChangeCityDialog(cityId: String) {
        val command = ShowChangeCityDialogCommand(cityId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showChangeCityDialog(cityId)
        viewCommands.afterApply(command)
    }

    inner class ShowChangeCityDialogCommand(val cityId: String) :
        ViewCommand<DeliveryView>("showChangeCityDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.showChangeCityDialog(cityId)
        }
    }

    /**
     * Resource-id and text errors use separate command classes, so a new error of one kind
     * replaces only the queued one of that kind.
     */
    override fun showError(messageId: Int) {
        val command = ShowErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(messageId)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val messageId: Int) :
        ViewCommand<DeliveryView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.showError(messageId)
        }
    }

    /**
     * A text error leaves a queued resource-id error in place, so a reattaching view can receive
     * both.
     */
    override fun showError(message: String) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val message: String) :
        ViewCommand<DeliveryView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.showError(message)
        }
    }

    /**
     * Save failures keep their own queued entry apart from both showError kinds.
     */
    override fun showErrorSaveAddress(messageId: Int) {
        val command = ShowErrorSaveAddressCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorSaveAddress(messageId)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorSaveAddressCommand(val messageId: Int) :
        ViewCommand<DeliveryView>("showErrorSaveAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.showErrorSaveAddress(messageId)
        }
    }

    /**
     * With no arguments, repeated calls leave one queued command, replayed once to a view that
     * attaches later.
     */
    override fun moveToUserLocation() {
        val command = MoveToUserLocationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.moveToUserLocation()
        viewCommands.afterApply(command)
    }

    inner class MoveToUserLocationCommand :
        ViewCommand<DeliveryView>("moveToUserLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.moveToUserLocation()
        }
    }

    /**
     * The zones button flag and the zone overlay below are queued separately.
     */
    override fun showZonesButton(show: Boolean) {
        val command = ShowZonesButtonCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showZonesButton(show)
        viewCommands.afterApply(command)
    }

    inner class ShowZonesButtonCommand(val show: Boolean) :
        ViewCommand<DeliveryView>("showZonesButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeliveryView) {
            mvpView.showZonesButton(show)
        }
    }

    /**
     * The flag and the zones travel together, so replay restores the overlay's on or off state
     * along with the nested lists as passed.
     */
    override fun showDeliveryZone(show: Boolean, deliveryZones: List<List<SomeLocation>>) {
        val command = ShowDeliveryZoneCommand(show, deliveryZones)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showDeliveryZone(show, deliveryZones)
        viewCommands.afterApply(command)
    }

    inner class ShowDeliveryZoneCommand(val show: Boolean, val deliveryZones: List<List<SomeLocation>>) :
        ViewCommand<DeliveryView>("showDeliveryZone", AddToEndSingleStrategy::class.java) {
        /**
         * Replay hands the stored lists unchanged to the attaching view.
         */
        override fun apply(mvpView: DeliveryView) {
            mvpView.showDeliveryZone(show, deliveryZones)
        }
    }
}
