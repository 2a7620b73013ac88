/*
 * Records and forwards every AddressView call so that a presenter can talk to the screen whether
 * or not one is attached. Each view method wraps its arguments in its own ViewCommand subclass and
 * passes it to viewCommands.beforeApply, where AddToEndSingleStrategy queues it. It then calls the
 * same method on every attached view and finally runs afterApply. When no view is attached the
 * method returns after queuing, and the command's apply replays the call on the next view that
 * attaches. The queued commands, holding the latest arguments of each call, are the only state
 * this class keeps.
 */
package com.mirevia.sushimarket.presentation.screens.address

import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.presentation.models.Address
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements AddressView itself, so a presenter calls it exactly as it would call the screen,
 * while MvpViewState supplies views, viewCommands and hasNotView.
 */
class `AddressView$$State` : MvpViewState<AddressView>(), AddressView {

    /**
     * Holds the Address given to fillAddress so apply can repeat that call on a view that attaches
     * after delivery.
     */
    inner class FillAddressCommand(val address: Address) : ViewCommand<AddressView>("fillAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.fillAddress(address)
        }
    }

    override fun fillAddress(address: Address) {
        val command = FillAddressCommand(address)
        // Queuing happens before delivery: AddToEndSingleStrategy drops an earlier command of the
        // same class and appends this one, so only the newest address is kept for replay.
        viewCommands.beforeApply(command)

        // With no attached view nothing is delivered now, and the command just queued is what the
        // next attaching view receives.
        if (hasNotView()) {
            return
        }

        // Attached views are called directly rather than through command.apply, so each one gets
        // the update immediately.
        for (view in views) {
            view.fillAddress(address)
        }

        // Runs only after a real delivery; with AddToEndSingleStrategy it leaves the command in
        // the queue, so it is still replayed on later attachment.
        viewCommands.afterApply(command)
    }

    inner class UpdateAdapterCommand(val data: List<AddressByStringOutput>) : ViewCommand<AddressView>("updateAdapter", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.updateAdapter(data)
        }
    }

    /**
     * The list is stored by reference in the command, so the replay hands a new view the same list
     * object that was passed here.
     */
    override fun updateAdapter(data: List<AddressByStringOutput>) {
        val command = UpdateAdapterCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateAdapter(data)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingStreetTipsCommand(val show: Boolean) : ViewCommand<AddressView>("showLoadingStreetTips", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.showLoadingStreetTips(show)
        }
    }

    override fun showLoadingStreetTips(show: Boolean) {
        val command = ShowLoadingStreetTipsCommand(show)
        // Example: showLoadingStreetTips(true) followed by showLoadingStreetTips(false) leaves
        // only the false command queued, so a view attaching afterwards is not told to show
        // loading.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingStreetTips(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFindByCoordsCommand(val show: Boolean) : ViewCommand<AddressView>("showFindByCoords", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.showFindByCoords(show)
        }
    }

    override fun showFindByCoords(show: Boolean) {
        val command = ShowFindByCoordsCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFindByCoords(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<AddressView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.showLoading(show)
        }
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        // Same single-entry rule as the street tips, kept apart because it uses a different
        // command class and tag.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the street together with its coordinates so a replay restores all three values at
     * once.
     */
    inner class UpdateAddressCommand(val street: String, val latitude: Double, val longitude: Double) : ViewCommand<AddressView>("updateAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.updateAddress(street, latitude, longitude)
        }
    }

    override fun updateAddress(street: String, latitude: Double, longitude: Double) {
        val command = UpdateAddressCommand(street, latitude, longitude)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateAddress(street, latitude, longitude)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Separate class from UpdateAddressCommand even though both use the tag "updateAddress"; it
     * replays the street-only overload, and because queued entries are matched by command class,
     * each overload keeps its own latest entry.
     */
    inner class UpdateAddress1Command(val street: String) : ViewCommand<AddressView>("updateAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.updateAddress(street)
        }
    }

    override fun updateAddress(street: String) {
        val command = UpdateAddress1Command(street)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateAddress(street)
        }

        viewCommands.afterApply(command)
    }

    inner class SaveSuccessfullyCommand : ViewCommand<AddressView>("saveSuccessfully", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.saveSuccessfully()
        }
    }

    /**
     * Has no arguments, and because the command stays queued, a view that attaches after the save
     * also receives saveSuccessfully.
     */
    override fun saveSuccessfully() {
        val command = SaveSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveSuccessfully()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChangeCityDialogCommand(val cityId: String) : ViewCommand<AddressView>("showChangeCityDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.showChangeCityDialog(cityId)
        }
    }

    override fun showChangeCityDialog(cityId: String) {
        // The cityId string is kept unchanged in the command and passed back to the view on
        // replay.
        val command = ShowChangeCityDialogCommand(cityId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showChangeCityDialog(cityId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val messageId: Int) : ViewCommand<AddressView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.showError(messageId)
        }
    }

    override fun showError(messageId: Int) {
        val command = ShowErrorCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays the String overload of showError, while ShowErrorCommand replays the resource-id
     * overload, so both kinds of error can be queued at once.
     */
    inner class ShowError1Command(val message: String) : ViewCommand<AddressView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has its own tag and class, so a save error is queued independently of the general showError
     * commands.
     */
    inner class ShowErrorSaveAddressCommand(val messageId: Int) : ViewCommand<AddressView>("showErrorSaveAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.showErrorSaveAddress(messageId)
        }
    }

    override fun showErrorSaveAddress(messageId: Int) {
        val command = ShowErrorSaveAddressCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorSaveAddress(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class GetUserLocationCommand : ViewCommand<AddressView>("getUserLocation", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressView) {
            mvpView.getUserLocation()
        }
    }

    /**
     * Because the queued command is never removed here, each view that attaches later is asked to
     * run getUserLocation again.
     */
    override fun getUserLocation() {
        val command = GetUserLocationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.getUserLocation()
        }

        viewCommands.afterApply(command)
    }
}
