/*
 * Sits between AddressesPresenter and the attached AddressesView instances. Each method wraps its
 * arguments in a ViewCommand, lets the command queue record it under that command's strategy, then
 * forwards the call to every attached view. When no view is attached, the call stops after it is
 * recorded, and stored commands are replayed when a view attaches. Each inner command class holds
 * one call's arguments and makes that call again in apply. goToNewAddress uses SkipStrategy and
 * all the others use AddToEndSingleStrategy, matching the annotations on AddressesView.
 */
package com.mirevia.sushimarket.presentation.screens.addresses

import com.mirevia.sushimarket.core.schemas.AddressOutput
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AddressesView$$State`: MvpViewState<AddressesView>(), AddressesView {

    /**
     * Under SkipStrategy the command is not stored, so a request made while no view is attached is
     * never delivered.
     */
    override fun goToNewAddress(address: AddressOutput?) {
        val command: ViewCommand<AddressesView> =
            GoToNewAddressCommand(
                address
            )
        // beforeApply runs before the view check, so the strategy can store the command even when
        // no view is attached.
        viewCommands.beforeApply(command)
        // With no view, afterApply is skipped as well, and the stored command waits to be
        // replayed.
        if (hasNotView())
            return
        for (view in views) {
            view.goToNewAddress(address)
        }
        // afterApply lets the strategy act on the queue after every view has handled the call.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops an earlier stored showLoading, so a view that attaches later
     * replays only the latest value, for example false after true.
     */
    override fun showLoading(show: Boolean) {
        val command: ViewCommand<AddressesView> =
            ShowLoadingCommand(
                show
            )
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept separate from showLoading, so the stored loading and failure states replay
     * independently.
     */
    override fun showFailLoad(show: Boolean) {
        val command: ViewCommand<AddressesView> =
            ShowFailLoadCommand(
                show
            )
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showFailLoad(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The stored dialog command replays on a later attach until another showChangeCityDialog
     * replaces it.
     */
    override fun showChangeCityDialog(address: AddressOutput) {
        val command: ViewCommand<AddressesView> =
            ShowChangeCityDialogCommand(
                address
            )
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showChangeCityDialog(address)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries a string resource id, which the sheet turns into text with getString.
     */
    override fun showError(messageId: Int) {
        val command: ViewCommand<AddressesView> =
            ShowErrorCommand(
                messageId
            )
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showError(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries a ready message. Its command uses the same "showError" tag as the resource-id
     * version but is a different class.
     */
    override fun showError(message: String) {
        val command: ViewCommand<AddressesView> =
            ShowError1Command(
                message
            )
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the full list with the selected id, and a later showAddresses replaces it, so an
     * attaching view redraws only the newest list.
     */
    override fun showAddresses(addresses: List<AddressOutput>, selectAddressId: String) {
        val command: ViewCommand<AddressesView> =
            ShowAddressesCommand(
                addresses,
                selectAddressId
            )
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showAddresses(addresses, selectAddressId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stored like the others, so a view that attaches later replays the latest selection.
     */
    override fun selectAddress(address: AddressOutput?) {
        val command: ViewCommand<AddressesView> =
            SelectAddressCommand(
                address
            )
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.selectAddress(address)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest deletion is kept, so a view that attaches after two deletions replays just
     * the second.
     */
    override fun deleteAddress(address: AddressOutput) {
        val command: ViewCommand<AddressesView> =
            DeleteAddressCommand(
                address
            )
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.deleteAddress(address)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The address is null when the sheet's add button starts the request.
     */
    inner class GoToNewAddressCommand(
        val address: AddressOutput?
    ) : ViewCommand<AddressesView>("goToNewAddress", SkipStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.goToNewAddress(address)
        }

    }

    inner class ShowLoadingCommand(
        val show: Boolean
    ) : ViewCommand<AddressesView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showLoading(show)
        }

    }

    inner class ShowFailLoadCommand(
        val show: Boolean
    ) : ViewCommand<AddressesView>("showFailLoad", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showFailLoad(show)
        }

    }

    inner class ShowChangeCityDialogCommand(
        val address: AddressOutput
    ) : ViewCommand<AddressesView>("showChangeCityDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showChangeCityDialog(address)
        }

    }

    /**
     * Holds a resource id, which is resolved only when apply reaches the view.
     */
    inner class ShowErrorCommand(
        val messageId: Int
    ) : ViewCommand<AddressesView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showError(messageId)
        }

    }

    /**
     * Holds text that is already resolved, so replay shows the same string.
     */
    inner class ShowError1Command(
        val message: String
    ) : ViewCommand<AddressesView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showError(message)
        }

    }

    /**
     * Holds the list and the selected id together, so they are replayed as one pair.
     */
    inner class ShowAddressesCommand(
        val addresses: List<AddressOutput>,
        val selectAddressId: String
    ) : ViewCommand<AddressesView>("showAddresses", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showAddresses(addresses, selectAddressId)
        }

    }

    inner class SelectAddressCommand(
        val address: AddressOutput?
    ) : ViewCommand<AddressesView>("selectAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.selectAddress(address)
        }

    }

    inner class DeleteAddressCommand(
        val address: AddressOutput
    ) : ViewCommand<AddressesView>("deleteAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddressesView) {
            mvpView.deleteAddress(address)
        }

    }

}
