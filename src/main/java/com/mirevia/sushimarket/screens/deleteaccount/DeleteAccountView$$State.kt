/*
 * Records each DeleteAccountView call as a command and forwards it to the attached views. Each
 * method wraps its arguments in a command and passes it to viewCommands.beforeApply. It returns
 * early when no view is attached, and otherwise calls every view and then afterApply.
 * AddToEndSingleStrategy keeps only the latest command of each kind, so a view that attaches later
 * has the most recent loading state and results replayed.
 */
package com.mirevia.sushimarket.screens.deleteaccount

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DeleteAccountView$$State` : MvpViewState<DeleteAccountView>(), DeleteAccountView {

    override fun showLoading(show: Boolean) {
        val cmd = ShowLoadingCommand(show)
        viewCommands.beforeApply(cmd)

        // With no view attached, the command stays queued from beforeApply and is applied when a
        // view attaches, and afterApply is skipped.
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

    override fun showError(message: String) {
        val cmd = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showError(message)
        }

        viewCommands.afterApply(cmd)
    }

    override fun successfulDelete() {
        val cmd = SuccessfulDeleteCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.successfulDelete()
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * apply replays the stored argument onto a view that attaches after the call.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<DeleteAccountView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeleteAccountView) {
            view.showLoading(show)
        }
    }

    /**
     * Both error commands share the "showError" tag, one for each overload of showError.
     */
    inner class ShowErrorCommand(val messageId: Int) : ViewCommand<DeleteAccountView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeleteAccountView) {
            view.showError(messageId)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<DeleteAccountView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeleteAccountView) {
            view.showError(message)
        }
    }

    /**
     * Has no arguments, so every replay makes the same success call.
     */
    inner class SuccessfulDeleteCommand : ViewCommand<DeleteAccountView>("successfulDelete", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeleteAccountView) {
            view.successfulDelete()
        }
    }
}
