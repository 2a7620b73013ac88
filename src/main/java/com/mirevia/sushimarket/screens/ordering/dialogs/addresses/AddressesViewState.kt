/*
 * Stands between AddressesPresenter and the dialog. Each method wraps its arguments in a command,
 * records it in viewCommands, then forwards the call to every attached view. With no view
 * attached, the command stays recorded and is applied later, when a view attaches, through its
 * apply method.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.addresses

import com.mirevia.sushimarket.managers.addresses.Address
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AddressesView$$State` : MvpViewState<AddressesView>(), AddressesView {

    override fun showAddresses(addresses: List<Address>, selectedAddress: Address?) {
        val command = ShowAddressesCommand(addresses, selectedAddress)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply; the command is still kept for replay.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAddresses(addresses, selectedAddress)
        }
        viewCommands.afterApply(command)
    }


    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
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
     * Holds the list reference and selection so that a later apply shows the same data.
     */
    inner class ShowAddressesCommand(@JvmField val addresses: List<Address>, @JvmField val selectedAddress: Address?) :
        ViewCommand<AddressesView>("showAddresses", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddressesView) {
            view.showAddresses(addresses, selectedAddress)
        }
    }


    inner class ShowLoadingCommand(@JvmField val show: Boolean) :
        ViewCommand<AddressesView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddressesView) {
            view.showLoading(show)
        }
    }
}
