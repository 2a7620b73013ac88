/*
 * Stands between the address dialog's presenter and its views. Each view method first records a
 * command object, then calls the same method on every attached view, if there is one, and then
 * reports the command as applied. A command's strategy decides whether it is kept for views that
 * attach later. AddToEndSingle keeps only the newest command with each tag, and Skip keeps
 * nothing. So loading flags, the button state, the no-delivery flag and autocomplete data are
 * replayed after a view is re-created, while errors, alerts and the save result reach only the
 * views attached when they fire.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.address

import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.managers.addresses.Address
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so the presenter calls it exactly as it would call a view.
 */
class `AddEditAddressView$$State` : MvpViewState<AddEditAddressView>(), AddEditAddressView {

    override fun initStreetFieldWithAuthoComplete() {
        val cmd = InitStreetFieldWithAuthoCompleteCommand()
        // beforeApply runs even with no view attached, so a kept command is still queued for the
        // next view; the early return skips only the live calls and afterApply.
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.initStreetFieldWithAuthoComplete()
        }

        // afterApply lets the command's strategy adjust the queue once the command has reached the
        // attached views.
        viewCommands.afterApply(cmd)
    }

    override fun updateAutoCompleteAdapter(data: List<AddressByStringOutput>) {
        // The command holds this same list object, so a later change to the list also changes what
        // a re-attached view receives.
        val cmd = UpdateAutoCompleteAdapterCommand(data)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.updateAutoCompleteAdapter(data)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showLoadingStreet(show: Boolean) {
        val cmd = ShowLoadingStreetCommand(show)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showLoadingStreet(show)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showLoading(show: Boolean) {
        val cmd = ShowLoadingCommand(show)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showLoading(show)
        }

        viewCommands.afterApply(cmd)
    }

    override fun enableSaveButton(enable: Boolean) {
        val cmd = EnableSaveButtonCommand(enable)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.enableSaveButton(enable)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showError(message: Int) {
        // Under Skip, an error raised while no view is attached is lost rather than shown later.
        val cmd = ShowErrorCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showError(message)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showError(message: String) {
        val cmd = ShowError2Command(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showError(message)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showNoDeliveryThisAddress(show: Boolean) {
        val cmd = ShowNoDeliveryThisAddressCommand(show)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showNoDeliveryThisAddress(show)
        }

        viewCommands.afterApply(cmd)
    }

    override fun saveSuccessfully() {
        // A save result that arrives while the dialog has no view is dropped and not delivered on
        // the next attach.
        val cmd = SaveSuccessfullyCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.saveSuccessfully()
        }

        viewCommands.afterApply(cmd)
    }

    override fun showAlert(address: Address) {
        val cmd = ShowAlertCommand(address)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showAlert(address)
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * Each tag is the method's name, so under AddToEndSingle a new call replaces the queued one
     * with the same tag, and only the last call of each method is replayed.
     */
    inner class InitStreetFieldWithAuthoCompleteCommand() : ViewCommand<AddEditAddressView>("initStreetFieldWithAuthoComplete", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.initStreetFieldWithAuthoComplete()
        }
    }

    inner class UpdateAutoCompleteAdapterCommand(val data: List<AddressByStringOutput>) : ViewCommand<AddEditAddressView>("updateAutoCompleteAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.updateAutoCompleteAdapter(data)
        }
    }

    inner class ShowLoadingStreetCommand(val show: Boolean) : ViewCommand<AddEditAddressView>("showLoadingStreet", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.showLoadingStreet(show)
        }
    }

    /**
     * showLoading and showLoadingStreet have separate tags, so each spinner keeps its own last
     * value.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<AddEditAddressView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.showLoading(show)
        }
    }

    /**
     * A re-attached view gets the save button state from the last call, not from each earlier one.
     */
    inner class EnableSaveButtonCommand(val enable: Boolean) : ViewCommand<AddEditAddressView>("enableSaveButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.enableSaveButton(enable)
        }
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<AddEditAddressView>("showError", SkipStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.showError(message)
        }
    }

    /**
     * This class has its own name only so that it differs from the Int overload's class; both
     * share the "showError" tag and Skip.
     */
    inner class ShowError2Command(val message: String) : ViewCommand<AddEditAddressView>("showError", SkipStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.showError(message)
        }
    }

    inner class ShowNoDeliveryThisAddressCommand(val show: Boolean) : ViewCommand<AddEditAddressView>("showNoDeliveryThisAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.showNoDeliveryThisAddress(show)
        }
    }

    inner class SaveSuccessfullyCommand() : ViewCommand<AddEditAddressView>("saveSuccessfully", SkipStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.saveSuccessfully()
        }
    }

    /**
     * The alert for an address is shown only to views attached at that moment and is never
     * replayed.
     */
    inner class ShowAlertCommand(val address: Address) : ViewCommand<AddEditAddressView>("showAlert", SkipStrategy::class.java) {
        override fun apply(view: AddEditAddressView) {
            view.showAlert(address)
        }
    }
}
