/*
 * Stands between AddressMapPresenter and the map screen. Each call becomes a command that is
 * handed to the command queue, then run on every attached view if there is one, and finally
 * reported back to the queue. showAddress and showLoading keep only their latest command, which is
 * replayed when a view attaches later. showError and saveSuccessful use SkipStrategy and are not
 * kept, so they reach only the views attached at the moment of the call.
 */
package com.mirevia.sushimarket.screens.addressmap

import com.mirevia.sushimarket.managers.addresses.Address
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AddressMapView$$State` : MvpViewState<AddressMapView>(), AddressMapView {

    override fun showAddress(address: Address?) {
        val cmd = ShowAddressCommand(address)
        // The queue sees the command first, so under the strategy rules it is recorded even when
        // no view is attached and the method returns early.
        viewCommands.beforeApply(cmd)

        // With no view attached nothing is delivered and afterApply is skipped; only what
        // beforeApply stored remains for later replay.
        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showAddress(address)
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

    override fun showError(messageId: Int) {
        val cmd = ShowErrorCommand(messageId)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showError(messageId)
        }

        viewCommands.afterApply(cmd)
    }

    override fun saveSuccessful() {
        val cmd = SaveSuccessfulCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.saveSuccessful()
        }

        viewCommands.afterApply(cmd)
    }

    inner class ShowAddressCommand(val address: Address?) : ViewCommand<AddressMapView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressMapView) {
            view.showAddress(address)
        }
    }

    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<AddressMapView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressMapView) {
            view.showLoading(show)
        }
    }

    inner class ShowErrorCommand(val messageId: Int) : ViewCommand<AddressMapView>("showError", SkipStrategy::class.java) {
        override fun apply(view: AddressMapView) {
            view.showError(messageId)
        }
    }

    inner class SaveSuccessfulCommand() : ViewCommand<AddressMapView>("saveSuccessful", SkipStrategy::class.java) {
        override fun apply(view: AddressMapView) {
            view.saveSuccessful()
        }
    }
}
