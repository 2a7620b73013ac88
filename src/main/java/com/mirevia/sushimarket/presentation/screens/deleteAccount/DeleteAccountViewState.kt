/*
 * Records DeleteAccountView calls as Moxy commands and forwards them to attached views. Each
 * method builds a command and lets the queue apply the add-to-end-single rule, which drops an
 * earlier command of the same class. It then calls every attached view directly. With no view
 * attached it returns early, leaving the command queued so its apply repeats the call when a view
 * attaches.
 */
package com.mirevia.sushimarket.presentation.screens.deleteAccount

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DeleteAccountView$$State` : MvpViewState<DeleteAccountView>(), DeleteAccountView {
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoading(show)
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<DeleteAccountView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeleteAccountView) {
            mvpView.showLoading(show)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<DeleteAccountView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeleteAccountView) {
            mvpView.showError(message)
        }
    }

    /**
     * successfulDelete is queued like the others, so a view attaching later still receives it.
     */
    override fun successfulDelete() {
        val command = SuccessfulDeleteCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.successfulDelete()
        viewCommands.afterApply(command)
    }

    inner class SuccessfulDeleteCommand :
        ViewCommand<DeleteAccountView>("successfulDelete", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DeleteAccountView) {
            mvpView.successfulDelete()
        }
    }
}
