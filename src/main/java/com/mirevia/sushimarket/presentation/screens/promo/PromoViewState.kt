/*
 * Sits between PromoPresenter and the attached PromoView, turning each PromoView call into a
 * command. Each method builds its command and records it through viewCommands.beforeApply. If no
 * view is attached, the method stops there and the command waits to be replayed. Otherwise the
 * command is applied to every attached view, followed by afterApply. All commands use
 * AddToEndSingleStrategy, so the queue keeps only the latest command for each tag.
 */
package com.mirevia.sushimarket.presentation.screens.promo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PromoView$$State` : MvpViewState<PromoView>(), PromoView {

    override fun showLoading(show: Boolean) {

        val command = ShowLoadingCommand(show)
        // Recording happens before the attached check, so a call made while the sheet is detached
        // still reaches it once it reattaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoading(show) }

        viewCommands.afterApply(command)
    }

    override fun showPromoDialog(message: String) {

        val command = ShowPromoDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPromoDialog(message) }

        viewCommands.afterApply(command)
    }

    override fun showPromoError(message: Int) {

        val command = ShowPromoErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPromoError(message) }

        viewCommands.afterApply(command)
    }

    override fun showPromoError(message: String) {

        val command = ShowPromoError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPromoError(message) }

        viewCommands.afterApply(command)
    }

    override fun hidePromoDialog() {

        val command = HidePromoDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hidePromoDialog() }

        viewCommands.afterApply(command)
    }

    override fun promoEnterSuccessfully() {

        val command = PromoEnterSuccessfullyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.promoEnterSuccessfully() }

        viewCommands.afterApply(command)
    }

    /**
     * Example: showLoading(true) followed by showLoading(false) leaves only the false command
     * queued, because both use the tag showLoading.
     */
    inner class ShowLoadingCommand(val show:Boolean) : ViewCommand<PromoView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoView) {
            mvpView.showLoading(show)
        }
    }

    inner class ShowPromoDialogCommand(val message:String) : ViewCommand<PromoView>("showPromoDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoView) {
            mvpView.showPromoDialog(message)
        }
    }

    inner class ShowPromoErrorCommand(val message:Int) : ViewCommand<PromoView>("showPromoError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoView) {
            mvpView.showPromoError(message)
        }
    }

    /**
     * It shares the tag showPromoError with the Int variant, so a String error replaces a queued
     * resource error and the reverse.
     */
    inner class ShowPromoError1Command(val message:String) : ViewCommand<PromoView>("showPromoError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoView) {
            mvpView.showPromoError(message)
        }
    }

    inner class HidePromoDialogCommand : ViewCommand<PromoView>("hidePromoDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoView) {
            mvpView.hidePromoDialog()
        }
    }

    /**
     * The command stays queued after it runs, so a view that attaches later also receives it.
     */
    inner class PromoEnterSuccessfullyCommand : ViewCommand<PromoView>("promoEnterSuccessfully", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoView) {
            mvpView.promoEnterSuccessfully()
        }
    }
}
