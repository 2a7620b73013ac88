/*
 * Relays PaymentMethodsView calls from the presenter to every attached view and records each call
 * as a ViewCommand. A view that attaches or reattaches later is brought up to date by replaying
 * each queued command's apply. Every method follows the same order: build the command, queue it
 * through viewCommands.beforeApply, return early if no view is attached, call each view, then let
 * afterApply drop what the strategy no longer keeps. The strategy named in each command decides
 * what stays queued.
 */
package com.mirevia.sushimarket.presentation.screens.paymentMethods

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * This class serves as viewState. Every call becomes a command that is kept and replayed to views
 * that attach later, except processPayment, which runs once.
 */
open class `PaymentMethodsView$$State` : MvpViewState<PaymentMethodsView>(), PaymentMethodsView {

    override fun showOnlinePayButton(paymentMethod: OrderPaymentType) {
        val command = ShowOnlinePayButtonCommand(paymentMethod)
        // The command is queued before the view check, so a call made while no view is attached
        // still reaches the next view to attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOnlinePayButton(paymentMethod)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached, and the early return leaves the command
        // waiting in the queue.
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(messageId: Int) {
        val command = ShowErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorWithGoHistory(messageId: Int) {
        val command = ShowErrorWithGoHistoryCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorWithGoHistory(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        // Close is kept like the other commands, so a view attaching after close() is closed again
        // on replay.
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    override fun showPaymentMethods(
        paymentMethods: List<PaymentMethod.BasePayment>,
        savedCards: List<PaymentMethod.SavedCardPayment>,
        selectedItem: PaymentMethod?
    ) {
        val command = ShowPaymentMethodsCommand(paymentMethods, savedCards, selectedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPaymentMethods(paymentMethods, savedCards, selectedItem)
        }
        viewCommands.afterApply(command)
    }

    override fun processPayment(orderId: String, paymentMethod: PaymentMethod) {
        // This command stays queued only until a view applies it, so the payment starts once.
        val command = ProcessPaymentCommand(orderId, paymentMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.processPayment(orderId, paymentMethod)
        }
        // With no view attached, the early return skips this step, so the one-shot command waits
        // for the next view instead of being dropped.
        viewCommands.afterApply(command)
    }

    override fun showLoadingPaymentMethods(show: Boolean) {
        val command = ShowLoadingPaymentMethodsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingPaymentMethods(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorPaymentMethods(message: String) {
        val command = ShowErrorPaymentMethodsCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorPaymentMethods(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the tag that AddToEndSingleStrategy matches on. A new
     * showOnlinePayButton call removes the queued one, so only the latest button state is
     * replayed.
     */
    inner class ShowOnlinePayButtonCommand(
        val paymentMethod: OrderPaymentType
    ) : ViewCommand<PaymentMethodsView>("showOnlinePayButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.showOnlinePayButton(paymentMethod)
        }
    }

    /**
     * Example: showLoading(true) followed by showLoading(false) leaves only the false command
     * queued, so a view attaching after the request finishes shows no spinner.
     */
    inner class ShowLoadingCommand(
        val show: Boolean
    ) : ViewCommand<PaymentMethodsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.showLoading(show)
        }
    }

    inner class ShowErrorCommand(
        val messageId: Int
    ) : ViewCommand<PaymentMethodsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.showError(messageId)
        }
    }

    /**
     * This command shares the "showError" tag with ShowErrorCommand. Under AddToEndSingleStrategy,
     * a text error replaces a queued resource-id error and the reverse, so only the latest error
     * of either kind is replayed.
     */
    inner class ShowError1Command(
        val message: String
    ) : ViewCommand<PaymentMethodsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.showError(message)
        }
    }

    inner class ShowErrorWithGoHistoryCommand(
        val messageId: Int
    ) : ViewCommand<PaymentMethodsView>("showErrorWithGoHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.showErrorWithGoHistory(messageId)
        }
    }

    inner class CloseCommand : ViewCommand<PaymentMethodsView>("close", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.close()
        }
    }

    /**
     * Only the most recent lists and selection are replayed, since each call replaces the previous
     * command with this tag.
     */
    inner class ShowPaymentMethodsCommand(
        val paymentMethods: List<PaymentMethod.BasePayment>,
        val savedCards: List<PaymentMethod.SavedCardPayment>,
        val selectedItem: PaymentMethod?
    ) : ViewCommand<PaymentMethodsView>("showPaymentMethods", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.showPaymentMethods(paymentMethods, savedCards, selectedItem)
        }
    }

    /**
     * Carries orderId and the method itself, so a queued payment starts for the values given at
     * call time even if the presenter's fields change before a view attaches.
     */
    inner class ProcessPaymentCommand(
        val orderId: String,
        val paymentMethod: PaymentMethod
    ) : ViewCommand<PaymentMethodsView>("processPayment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.processPayment(orderId, paymentMethod)
        }
    }

    inner class ShowLoadingPaymentMethodsCommand(
        val show: Boolean
    ) : ViewCommand<PaymentMethodsView>("showLoadingPaymentMethods", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.showLoadingPaymentMethods(show)
        }
    }

    /**
     * Nothing here clears this command. A view attaching later sees the last message again until
     * another call with this tag replaces it.
     */
    inner class ShowErrorPaymentMethodsCommand(
        val message: String
    ) : ViewCommand<PaymentMethodsView>("showErrorPaymentMethods", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentMethodsView) {
            mvpView.showErrorPaymentMethods(message)
        }
    }
}
