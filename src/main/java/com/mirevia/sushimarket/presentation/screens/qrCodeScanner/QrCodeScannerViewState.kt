/*
 * Sits between the presenter and any attached views. Each view method wraps its call in a command,
 * records it in the command queue, forwards it to every attached view and then reports it as
 * applied. Commands recorded while no view is attached stay queued, so a view that attaches later
 * gets them replayed through each command's apply.
 */
package com.mirevia.sushimarket.presentation.screens.qrCodeScanner

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `QrCodeScannerView$$State` :
    MvpViewState<QrCodeScannerView>(), QrCodeScannerView {
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        // beforeApply must run before the early return. Otherwise calls made while no view is
        // attached would be lost instead of replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    override fun success() {
        val command = SuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.success()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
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
     * The method name passed as the tag lets AddToEndSingleStrategy drop an earlier showLoading
     * command when a newer one arrives.
     */
    inner class ShowLoadingCommand internal constructor(val show: Boolean) :
        ViewCommand<QrCodeScannerView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrCodeScannerView) {
            mvpView.showLoading(show)
        }
    }

    inner class SuccessCommand internal constructor() :
        ViewCommand<QrCodeScannerView>("success", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrCodeScannerView) {
            mvpView.success()
        }
    }

    inner class ShowErrorCommand internal constructor(val message: String) :
        ViewCommand<QrCodeScannerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrCodeScannerView) {
            mvpView.showError(message)
        }
    }
}
