/*
 * Sits between the presenter and any attached PaymentStatusView instances, turning each call into
 * a command object, running it through the view-state command queue, then forwarding it to every
 * attached view. Commands built with AddToEndSingleStrategy stay queued, so a view that attaches
 * later or is recreated receives the latest of each. The three bank-launch commands use
 * SkipStrategy and reach only views present at call time. Every override keeps the same order:
 * build the command, beforeApply, check for views, call each view, afterApply.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import tech.telvimex.sbp.model.BankDictionary

// Records every view call as a command so it can be replayed to views attached later
class `PaymentStatusView$$State` : MvpViewState<PaymentStatusView>(), PaymentStatusView {

    /**
     * The command is queued before the view check, so the state survives even when nothing is
     * attached to receive it now.
     */
    override fun setPaymentType(paymentType: OrderPaymentType, isDeeplink: Boolean) {
        val command = SetPaymentTypeCommand(paymentType, isDeeplink)
        // Under AddToEndSingleStrategy this drops any earlier command of the same type and appends
        // this one.
        viewCommands.beforeApply(command)

        // With no attached view the method returns here: the queued command is delivered on the
        // next attach, and afterApply is not run.
        if (hasNotView()) return

        // More than one view may be attached; each one receives the same arguments.
        for (view in views) {
            view.setPaymentType(paymentType, isDeeplink)
        }

        // Lets the strategy adjust the queue once the command has been applied.
        viewCommands.afterApply(command)
    }

    override fun showBankLoading(show: Boolean) {
        val command = ShowBankLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBankLoading(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showPopularBanks(banks: List<BankDictionary>) {
        val command = ShowPopularBanksCommand(banks)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPopularBanks(banks)
        }

        viewCommands.afterApply(command)
    }

    override fun showStatus(paymentCondition: PaymentConditionType) {
        val command = ShowStatusCommand(paymentCondition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showStatus(paymentCondition)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(show: Boolean) {
        // Example: showLoading(true) then showLoading(false) with no view attached leaves only the
        // false command, so a view attaching later is told just false.
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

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
        // The text overload builds its own command class, separate from the ShowErrorCommand built
        // by showError(messageId).
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun payWithSberPay(bankInvoiceId: String, deeplink: String) {
        val command = PayWithSberPayCommand(bankInvoiceId, deeplink)
        // SkipStrategy leaves the queue unchanged, so if no view is attached below, this SberPay
        // hand-off is lost rather than replayed.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.payWithSberPay(bankInvoiceId, deeplink)
        }

        viewCommands.afterApply(command)
    }

    override fun openBankAgain(link: String) {
        val command = OpenBankAgainCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openBankAgain(link)
        }

        viewCommands.afterApply(command)
    }

    override fun payWithSbp(uri: String, deeplink: String) {
        // Skips the queue like payWithSberPay, so the SBP uri and deeplink reach only views
        // attached right now.
        val command = PayWithSbpCommand(uri, deeplink)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.payWithSbp(uri, deeplink)
        }

        viewCommands.afterApply(command)
    }

    override fun openCardPaymentForm(redirectUrl: String, termUrl: String) {
        // Unlike the bank launches, the card-form request is kept by AddToEndSingleStrategy, so a
        // recreated view is sent the latest redirectUrl and termUrl again.
        val command = OpenCardPaymentFormCommand(redirectUrl, termUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCardPaymentForm(redirectUrl, termUrl)
        }

        viewCommands.afterApply(command)
    }

    override fun orderCreateSuccessful(orderId: String) {
        // Kept in the queue, so a view that attaches after success still receives the order id.
        val command = OrderCreateSuccessfulCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.orderCreateSuccessful(orderId)
        }

        viewCommands.afterApply(command)
    }

    override fun goToOrderHistory() {
        // Takes no arguments, so every call builds an equivalent command and only the newest stays
        // queued.
        val command = GoToOrderHistoryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToOrderHistory()
        }

        viewCommands.afterApply(command)
    }

    override fun openChangePaymentMethodDialog(orderId: String, paymentMethod: PaymentMethod) {
        // Kept like the other AddToEndSingle commands, so the change-payment-method dialog request
        // replays to a newly attached view.
        val command = OpenChangePaymentMethodDialogCommand(orderId, paymentMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openChangePaymentMethodDialog(orderId, paymentMethod)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores the call's arguments as fields; the tag string and strategy class
     * passed to ViewCommand decide how the queue treats it.
     */
    inner class SetPaymentTypeCommand(
        val paymentType: OrderPaymentType,
        val isDeeplink: Boolean
    ) : ViewCommand<PaymentStatusView>("setPaymentType", AddToEndSingleStrategy::class.java) {
        /**
         * Called when the queue replays this command to a view, repeating the original call with
         * the stored arguments.
         */
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.setPaymentType(paymentType, isDeeplink)
        }
    }

    inner class ShowBankLoadingCommand(
        val show: Boolean
    ) : ViewCommand<PaymentStatusView>("showBankLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.showBankLoading(show)
        }
    }

    inner class ShowPopularBanksCommand(
        val banks: List<BankDictionary>
    ) : ViewCommand<PaymentStatusView>("showPopularBanks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.showPopularBanks(banks)
        }
    }

    inner class ShowStatusCommand(
        val paymentCondition: PaymentConditionType
    ) : ViewCommand<PaymentStatusView>("showStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.showStatus(paymentCondition)
        }
    }

    inner class ShowLoadingCommand(
        val show: Boolean
    ) : ViewCommand<PaymentStatusView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.showLoading(show)
        }
    }

    inner class ShowErrorCommand(
        val messageId: Int
    ) : ViewCommand<PaymentStatusView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.showError(messageId)
        }
    }

    /**
     * It has the same tag as ShowErrorCommand but is a different class, and it carries the text
     * overload's message.
     */
    inner class ShowError1Command(
        val message: String
    ) : ViewCommand<PaymentStatusView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.showError(message)
        }
    }

    /**
     * Built with SkipStrategy, so it is never added to the queue and cannot be replayed to a later
     * view.
     */
    inner class PayWithSberPayCommand(
        val bankInvoiceId: String,
        val deeplink: String
    ) : ViewCommand<PaymentStatusView>("payWithSberPay", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.payWithSberPay(bankInvoiceId, deeplink)
        }
    }

    inner class OpenBankAgainCommand(
        val link: String
    ) : ViewCommand<PaymentStatusView>("openBankAgain", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.openBankAgain(link)
        }
    }

    inner class PayWithSbpCommand(
        val uri: String,
        val deeplink: String
    ) : ViewCommand<PaymentStatusView>("payWithSbp", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.payWithSbp(uri, deeplink)
        }
    }

    inner class OpenCardPaymentFormCommand(
        val redirectUrl: String,
        val termUrl: String
    ) : ViewCommand<PaymentStatusView>("openCardPaymentForm", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.openCardPaymentForm(redirectUrl, termUrl)
        }
    }

    inner class OrderCreateSuccessfulCommand(
        val orderId: String
    ) : ViewCommand<PaymentStatusView>("orderCreateSuccessful", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.orderCreateSuccessful(orderId)
        }
    }

    /**
     * It has no fields and, when applied, only repeats the navigation to order history.
     */
    inner class GoToOrderHistoryCommand : ViewCommand<PaymentStatusView>("goToOrderHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.goToOrderHistory()
        }
    }

    inner class OpenChangePaymentMethodDialogCommand(
        val orderId: String,
        val paymentMethod: PaymentMethod
    ) : ViewCommand<PaymentStatusView>("openChangePaymentMethodDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentStatusView) {
            mvpView.openChangePaymentMethodDialog(orderId, paymentMethod)
        }
    }
}
