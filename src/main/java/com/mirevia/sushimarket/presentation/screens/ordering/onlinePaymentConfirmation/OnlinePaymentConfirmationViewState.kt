/*
 * Stands between the presenter and any attached OnlinePaymentConfirmationView, recording each call
 * as a command in Moxy's queue and forwarding it to the attached views. Every override follows the
 * same order: build the command, let viewCommands apply its strategy through beforeApply, stop if
 * no view is attached, call each view, then let afterApply finish the strategy. A view that
 * attaches later receives the queued commands, so each command's strategy decides whether a call
 * is replayed, replaced or dropped.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.onlinePaymentConfirmation

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import tech.telvimex.sbp.model.BankDictionary

/**
 * Implements the view interface itself, so the presenter can call it like a view; views holds the
 * views currently attached through MvpViewState.
 */
class `OnlinePaymentConfirmationView$$State` : MvpViewState<OnlinePaymentConfirmationView>(),
    OnlinePaymentConfirmationView {

    override fun setPaymentType(paymentType: OrderPaymentType) {
        val command = SetPaymentTypeCommand(paymentType)
        // beforeApply runs before the no-view check, so under add-to-end-single the command is
        // queued even when no view is attached and reaches the view once it attaches.
        viewCommands.beforeApply(command)

        // With no view attached, the call is not forwarded and afterApply is skipped; the queued
        // command waits for replay.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPaymentType(paymentType)
        }
        // afterApply runs only after every attached view got the call, which lets strategies such
        // as one-execution remove the command afterwards.
        viewCommands.afterApply(command)
    }

    override fun showPopularBanks(banks: List<BankDictionary>) {
        val command = ShowPopularBanksCommand(banks)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPopularBanks(banks)
        }
        viewCommands.afterApply(command)
    }

    override fun showStatus(paymentCondition: PaymentConditionType) {
        val command = ShowStatusCommand(paymentCondition)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showStatus(paymentCondition)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload and the String one share the tag "showErrorDialog", so under add-to-end-single
     * a call to either removes the other's queued command and only the most recent error survives.
     */
    override fun showErrorDialog(messageId: Int) {
        val command = ShowErrorDialogCommand(messageId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(message: String?) {
        val command = ShowErrorDialog1Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorDialog(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideErrorDialog has its own tag, so it does not evict a queued error: show then hide leaves
     * the queue as show, hide, while hide then show leaves hide, show, and a new view replays them
     * in that order.
     */
    override fun hideErrorDialog() {
        val command = HideErrorDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideErrorDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under the skip strategy the command is never queued, so with no view attached the SberPay
     * launch is dropped rather than replayed later.
     */
    override fun payWithSberPay(bankInvoiceId: String, deeplink: String) {
        val command = PayWithSberPayCommand(bankInvoiceId, deeplink)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.payWithSberPay(bankInvoiceId, deeplink)
        }
        viewCommands.afterApply(command)
    }

    override fun openBankAgain(link: String) {
        val command = OpenBankAgainCommand(link)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openBankAgain(link)
        }
        viewCommands.afterApply(command)
    }

    override fun payWithSbp(uri: String, deeplink: String) {
        val command = PayWithSbpCommand(uri, deeplink)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.payWithSbp(uri, deeplink)
        }
        viewCommands.afterApply(command)
    }

    override fun orderCreateSuccessful(title: String, message: String) {
        val command = OrderCreateSuccessfulCommand(title, message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.orderCreateSuccessful(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With one-execution, if no view is attached the command stays queued and runs on the next
     * attach; otherwise afterApply removes it once the views have navigated.
     */
    override fun goToHistoryOrder() {
        val command = GoToHistoryOrderCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.goToHistoryOrder()
        }
        viewCommands.afterApply(command)
    }

    override fun openChangePaymentMethodDialog(orderId: String, paymentMethod: PaymentMethod) {
        val command = OpenChangePaymentMethodDialogCommand(orderId, paymentMethod)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openChangePaymentMethodDialog(orderId, paymentMethod)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "setPaymentType" identifies this command to the strategy, so a later call replaces
     * it and an attaching view sees only the latest payment type.
     */
    inner class SetPaymentTypeCommand(val paymentType: OrderPaymentType) :
        ViewCommand<OnlinePaymentConfirmationView>("setPaymentType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.setPaymentType(paymentType)
        }
    }

    inner class ShowPopularBanksCommand(val banks: List<BankDictionary>) :
        ViewCommand<OnlinePaymentConfirmationView>("showPopularBanks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.showPopularBanks(banks)
        }
    }

    inner class ShowStatusCommand(val paymentCondition: PaymentConditionType) :
        ViewCommand<OnlinePaymentConfirmationView>("showStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.showStatus(paymentCondition)
        }
    }

    /**
     * Queued with add-to-end-single, so a view that attaches mid-request replays only the last
     * flag: calls with true then false leave just false.
     */
    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<OnlinePaymentConfirmationView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.showLoading(show)
        }
    }

    inner class ShowErrorDialogCommand(val messageId: Int) :
        ViewCommand<OnlinePaymentConfirmationView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.showErrorDialog(messageId)
        }
    }

    /**
     * Shares the tag "showErrorDialog" with ShowErrorDialogCommand, which is what lets the two
     * overloads replace each other in the queue; message reaches the view as is, null included.
     */
    inner class ShowErrorDialog1Command(val message: String?) :
        ViewCommand<OnlinePaymentConfirmationView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.showErrorDialog(message)
        }
    }

    inner class HideErrorDialogCommand :
        ViewCommand<OnlinePaymentConfirmationView>("hideErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.hideErrorDialog()
        }
    }

    inner class PayWithSberPayCommand(val bankInvoiceId: String, val deeplink: String) :
        ViewCommand<OnlinePaymentConfirmationView>("payWithSberPay", SkipStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.payWithSberPay(bankInvoiceId, deeplink)
        }
    }

    /**
     * Not queued under the skip strategy, so the bank link opens only on views attached at the
     * moment of the call.
     */
    inner class OpenBankAgainCommand(val link: String) :
        ViewCommand<OnlinePaymentConfirmationView>("openBankAgain", SkipStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.openBankAgain(link)
        }
    }

    /**
     * Like the SberPay command, this SBP launch is skipped rather than stored, so reattaching a
     * view never repeats the payment redirect.
     */
    inner class PayWithSbpCommand(val uri: String, val deeplink: String) :
        ViewCommand<OnlinePaymentConfirmationView>("payWithSbp", SkipStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.payWithSbp(uri, deeplink)
        }
    }

    inner class OrderCreateSuccessfulCommand(val title: String, val message: String) :
        ViewCommand<OnlinePaymentConfirmationView>("orderCreateSuccessful", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.orderCreateSuccessful(title, message)
        }
    }

    /**
     * Kept in the queue only until a view applies it, so the navigation runs once.
     */
    inner class GoToHistoryOrderCommand :
        ViewCommand<OnlinePaymentConfirmationView>("goToHistoryOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.goToHistoryOrder()
        }
    }

    /**
     * Queued with add-to-end-single, so until another call replaces it, each view that attaches
     * again reopens the change-payment-method dialog with the same order id and method.
     */
    inner class OpenChangePaymentMethodDialogCommand(val orderId: String, val paymentMethod: PaymentMethod) :
        ViewCommand<OnlinePaymentConfirmationView>("openChangePaymentMethodDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentConfirmationView) {
            mvpView.openChangePaymentMethodDialog(orderId, paymentMethod)
        }
    }
}
