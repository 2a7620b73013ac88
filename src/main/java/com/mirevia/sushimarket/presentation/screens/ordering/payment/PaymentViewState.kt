/*
 * Records each PaymentView call as a command in the Moxy view-state queue, then forwards it to
 * every attached view. Each method runs in the same order. It builds the command and hands it to
 * viewCommands.beforeApply, which updates the queue under the command's strategy. It returns early
 * when no view is attached. Otherwise it calls the views directly and finishes with afterApply. A
 * view that attaches later gets the queued commands through their apply methods, so the queue is
 * what outlasts a detached view.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.payment

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Состояние PaymentView для Moxy: сохраняет команды и передаёт их подключённым view
 * */
class `PaymentView$$State` : MvpViewState<PaymentView>(), PaymentView {

    override fun showPaymentError(messageId: Int) {
        val command = ShowPaymentErrorCommand(messageId)
        // beforeApply runs before the no-view check, so the error is queued even when no view is
        // attached. Under AddToEndSingleStrategy it first drops an earlier command of the same
        // class.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, and the queued command is what a later view will
        // receive.
        if (hasNotView()) {
            return
        }
        // Attached views are called directly rather than through command.apply, with the same
        // argument.
        for (view in views) {
            view.showPaymentError(messageId)
        }

        // afterApply lets the strategy trim the queue after delivery. Under AddToEndSingleStrategy
        // the command stays queued.
        viewCommands.afterApply(command)
    }

    override fun showPaymentError(message: String) {
        // This is a different command class from the Int overload's. A text error and a resource
        // error are each replaced only by their own kind, so both can stay queued.
        val command = ShowPaymentError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaymentError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideDialog() {
        val command = HideDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentLoading(show: Boolean) {
        // For example, showPaymentLoading(true) then showPaymentLoading(false) leaves only the
        // false command queued, so a view attaching later ends in the not-loading state.
        val command = ShowPaymentLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaymentLoading(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentLoading(orderId: String, show: Boolean) {
        // This is its own command class, so it does not displace the one-argument loading command,
        // and that command does not displace it.
        val command = ShowPaymentLoading1Command(orderId, show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaymentLoading(orderId, show)
        }

        viewCommands.afterApply(command)
    }

    override fun goToCardPayment(orderId: String) {
        val command = GoToCardPaymentCommand(orderId)
        viewCommands.beforeApply(command)

        // With no view, the navigation command stays queued because afterApply never runs, and the
        // first view to attach then opens card payment.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.goToCardPayment(orderId)
        }

        // Under OneExecutionStateStrategy, afterApply removes the command, so a view attaching
        // afterwards does not navigate again.
        viewCommands.afterApply(command)
    }

    override fun goToPaymentStatus(orderId: String, paymentType: OrderPaymentType) {
        val command = GoToPaymentStatusCommand(orderId, paymentType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.goToPaymentStatus(orderId, paymentType)
        }

        viewCommands.afterApply(command)
    }

    override fun orderCreateSuccessful(orderId: String) {
        val command = OrderCreateSuccessfulCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.orderCreateSuccessful(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPaymentErrorCommand internal constructor(val messageId: Int)
        : ViewCommand<PaymentView>("showPaymentError", AddToEndSingleStrategy::class.java) {

        /**
         * This is the replay path when queued state is restored to a view, and it passes the value
         * captured at call time.
         */
        override fun apply(mvpView: PaymentView) {
            mvpView.showPaymentError(messageId)
        }
    }

    /**
     * The 1 suffix only sets this class apart from the Int overload's command; both use the tag
     * showPaymentError.
     */
    inner class ShowPaymentError1Command internal constructor(val message: String)
        : ViewCommand<PaymentView>("showPaymentError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentView) {
            mvpView.showPaymentError(message)
        }
    }

    inner class HideDialogCommand internal constructor(): ViewCommand<PaymentView>("hideDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentView) {
            mvpView.hideDialog()
        }
    }

    inner class ShowPaymentLoadingCommand internal constructor(val show: Boolean)
        : ViewCommand<PaymentView>("showPaymentLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentView) {
            mvpView.showPaymentLoading(show)
        }
    }

    inner class ShowPaymentLoading1Command internal constructor(val orderId: String, val show: Boolean)
        : ViewCommand<PaymentView>("showPaymentLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PaymentView) {
            mvpView.showPaymentLoading(orderId, show)
        }
    }

    /**
     * Stays queued only until a view applies it, so card payment opens once.
     */
    inner class GoToCardPaymentCommand internal constructor(val orderId: String)
        : ViewCommand<PaymentView>("goToCardPayment", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PaymentView) {
            mvpView.goToCardPayment(orderId)
        }
    }

    /**
     * Keeps paymentType with the order id so the status screen opens for the same payment method.
     */
    inner class GoToPaymentStatusCommand internal constructor(val orderId: String, val paymentType: OrderPaymentType)
        : ViewCommand<PaymentView>("goToPaymentStatus", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PaymentView) {
            mvpView.goToPaymentStatus(orderId, paymentType)
        }
    }

    /**
     * Applied once like the navigation commands, using the orderId from the latest call.
     */
    inner class OrderCreateSuccessfulCommand internal constructor(val orderId: String)
        : ViewCommand<PaymentView>("orderCreateSuccessful", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PaymentView) {
            mvpView.orderCreateSuccessful(orderId)
        }
    }
}
