/*
 * Implements RepeatOrderView as Moxy's command buffer between presenter and screen. Each call
 * wraps its arguments in a command, queues it by strategy, forwards it to every attached view,
 * then finishes the command. When no view is attached, the queued command waits and is replayed on
 * the next attach.
 */
package com.mirevia.sushimarket.presentation.screens.repeatOrder

import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.models.ViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls this object, never the view directly, so calls made while the screen is
 * detached are not lost.
 */
open class `RepeatOrderView$$State`: MvpViewState<RepeatOrderView>(), RepeatOrderView {
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        // For AddToEndSingleStrategy this drops any earlier queued command with the same tag and
        // appends this one, so a second showLoading(false) replaces a prior showLoading(true).
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showLoading(show)
        }
        // For the add-to-end strategies this leaves the command queued for later reattaches.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showOrdersState(state: ViewState<List<Order>>) {
        val command = ShowOrdersStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showOrdersState(state)
        }
        viewCommands.afterApply(command)
    }

    override fun goToCart() {
        // Navigation is kept only until a view applies it, so the cart opens once.
        val command = GoToCartCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.goToCart()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string must match the method name so the strategy can find and replace earlier
     * commands of the same kind.
     */
    inner class ShowLoadingCommand(
        val show: Boolean
    ):ViewCommand<RepeatOrderView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RepeatOrderView) {
            view.showLoading(show)
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ):ViewCommand<RepeatOrderView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RepeatOrderView) {
            view.showError(message)
        }
    }

    inner class ShowOrdersStateCommand(
        val state: ViewState<List<Order>>
    ):ViewCommand<RepeatOrderView>("showOrdersState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RepeatOrderView) {
            view.showOrdersState(state)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply once a view has run it.
     */
    inner class GoToCartCommand():ViewCommand<RepeatOrderView>("goToCart", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RepeatOrderView) {
            view.goToCart()
        }
    }
}
