/*
 * Sits between the presenter and the attached views. Each method wraps its arguments in a command,
 * queues it under that method's name, and then forwards the call to every attached view. With no
 * view attached, the command is only queued, to be replayed when a view attaches.
 */
package com.mirevia.sushimarket.presentation.screens.bonuses

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `BonusesView$$State`: MvpViewState<BonusesView>(), BonusesView {

    /**
     * Holds the argument so that the same call can be replayed onto a view attached later.
     */
    inner class ShowLoadingCommand(val show: Boolean): ViewCommand<BonusesView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BonusesView) {
            mvpView.showLoading(show)
        }
    }

    override fun showLoading(show: Boolean) {
        val value = ShowLoadingCommand(show)
        // Recording comes first, so a view attached later still receives this call; AddToEndSingle
        // drops the earlier showLoading command and keeps only the latest.
        viewCommands.beforeApply(value)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(value)
    }

    inner class ShowQrCodeCommand(val text: String): ViewCommand<BonusesView>("showQrCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BonusesView) {
            mvpView.showQrCode(text)
        }
    }

    override fun showQrCode(text: String) {
        val value = ShowQrCodeCommand(text)
        viewCommands.beforeApply(value)
        if (hasNotView()) return
        for (view in views) {
            view.showQrCode(text)
        }
        viewCommands.afterApply(value)
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<BonusesView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BonusesView) {
            mvpView.showError(message)
        }
    }

    override fun showError(message: String) {
        val value = ShowErrorCommand(message)
        viewCommands.beforeApply(value)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(value)
    }
}
