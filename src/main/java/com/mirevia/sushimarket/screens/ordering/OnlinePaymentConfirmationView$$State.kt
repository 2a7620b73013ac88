/*
 * Records every call made on OnlinePaymentConfirmationView as a command object and forwards it to
 * each attached view through Moxy's MvpViewState queue. Each interface method first builds its
 * command and hands it to viewCommands.beforeApply, so the command's strategy can store, replace
 * or skip it. The method then returns early when no view is attached; otherwise it calls the same
 * method on every view and finishes with afterApply, so the strategy can drop commands meant to
 * run once. Stored commands are replayed through their apply methods when a view attaches, so each
 * command's tag and strategy decide what a re-created screen shows.
 */
package com.mirevia.sushimarket.screens.ordering

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OnlinePaymentConfirmationView$$State` : MvpViewState<OnlinePaymentConfirmationView>(),
    OnlinePaymentConfirmationView {
    override fun setPaymentType(paymentType: OrderPaymentType) {
        val command = SetPaymentTypeCommand(paymentType)
        // beforeApply runs before the view check so that, with no view attached, AddToEndSingle
        // and OneExecution commands still enter the queue and are replayed on attach. If this call
        // sat below the early return, such calls would be lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPaymentType(paymentType)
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
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(messageId: Int) {
        val command = ShowErrorDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(message: String) {
        val command = ShowErrorDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorDialog(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideErrorDialog() {
        val command = HideErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun payWithSberPay(bankInvoiceId: String?, deeplink: String?) {
        val command = PayWithSberPayCommand(bankInvoiceId, deeplink)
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

    override fun payWithSbp(uri: String?, deeplink: String?) {
        val command = PayWithSbpCommand(uri, deeplink)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.payWithSbp(uri, deeplink)
        }

        viewCommands.afterApply(command)
    }

    override fun orderCreateSuccessful(title: String, message: String) {
        val command = OrderCreateSuccessfulCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.orderCreateSuccessful(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun goToHistoryOrder() {
        val command = GoToHistoryOrderCommand()
        viewCommands.beforeApply(command)

        // With no view attached, the OneExecution navigation command stays queued because
        // afterApply is skipped. It runs when the next view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.goToHistoryOrder()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class holds the call's arguments so that apply can repeat the call on a view
     * attached later. The string is the tag that strategies match commands by.
     */
    inner class SetPaymentTypeCommand(val paymentType: OrderPaymentType) : ViewCommand<OnlinePaymentConfirmationView>(
            "setPaymentType", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.setPaymentType(paymentType)
        }
    }

    inner class ShowStatusCommand(val paymentCondition: PaymentConditionType) :
        ViewCommand<OnlinePaymentConfirmationView>(
            "showStatus", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.showStatus(paymentCondition)
        }
    }

    /**
     * Under AddToEndSingle, a later showLoading(false) removes a queued showLoading(true) and
     * takes its place. A re-attached view therefore replays only false.
     */
    inner class ShowLoadingCommand(val show: Boolean) :
            ViewCommand<OnlinePaymentConfirmationView>(
                    "showLoading", AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.showLoading(show)
        }
    }

    inner class ShowErrorDialogCommand(val messageId: Int) :
            ViewCommand<OnlinePaymentConfirmationView>(
                    "showErrorDialog", AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.showErrorDialog(messageId)
        }
    }

    /**
     * Shares the showErrorDialog tag with ShowErrorDialogCommand, so under AddToEndSingle a text
     * message replaces a queued resource-id message and the reverse. Only the newer dialog is
     * replayed.
     */
    inner class ShowErrorDialog1Command(val message: String) :
            ViewCommand<OnlinePaymentConfirmationView>(
                    "showErrorDialog", AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.showErrorDialog(message)
        }
    }

    /**
     * Its tag differs from showErrorDialog, so hiding does not remove a queued show command. After
     * a show and then a hide, the queue replays show and then hide. A later show moves to the end
     * and is replayed last.
     */
    inner class HideErrorDialogCommand :
            ViewCommand<OnlinePaymentConfirmationView>(
                    "hideErrorDialog", AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.hideErrorDialog()
        }
    }

    /**
     * SkipStrategy stores nothing, so if no view is attached the payment call is dropped. A view
     * that attaches later never re-runs it.
     */
    inner class PayWithSberPayCommand(val bankInvoiceId: String?, val deeplink: String?) :
        ViewCommand<OnlinePaymentConfirmationView>(
            "payWithSberPay", SkipStrategy::class.java
        ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.payWithSberPay(bankInvoiceId, deeplink)
        }
    }

    /**
     * Same SkipStrategy rule: the link reaches only views attached at the time of the call.
     */
    inner class OpenBankAgainCommand(val link: String) :
        ViewCommand<OnlinePaymentConfirmationView>(
            "openBankAgain", SkipStrategy::class.java
        ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.openBankAgain(link)
        }
    }

    /**
     * Same SkipStrategy rule as the other payment commands.
     */
    inner class PayWithSbpCommand(val uri: String?, val deeplink: String?) :
        ViewCommand<OnlinePaymentConfirmationView>(
            "payWithSbp", SkipStrategy::class.java
        ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.payWithSbp(uri, deeplink)
        }
    }

    /**
     * AddToEndSingle keeps the latest title and message queued. The success result is shown again
     * on every re-attach until another orderCreateSuccessful call replaces it.
     */
    inner class OrderCreateSuccessfulCommand(val title: String, val message: String) :
        ViewCommand<OnlinePaymentConfirmationView>(
            "orderCreateSuccessful", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.orderCreateSuccessful(title, message)
        }
    }

    /**
     * Navigation is kept only until a view applies it, so it runs once.
     */
    inner class GoToHistoryOrderCommand :
        ViewCommand<OnlinePaymentConfirmationView>(
            "goToHistoryOrder", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: OnlinePaymentConfirmationView) {
            view.goToHistoryOrder()
        }
    }
}
