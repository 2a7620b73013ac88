/*
 * Forwards every call on a card-payment view to whichever views are attached, in the form Moxy
 * uses for generated view states. Each override wraps its arguments in an inner command object and
 * passes it to viewCommands.beforeApply. It then calls the same method on each attached view and
 * passes the command to afterApply. Every command is tied to SkipStrategy. Under Moxy's rules that
 * means a command reaches only the views attached at the moment of the call and is not replayed to
 * a view that attaches later. The inner command classes' apply methods carry the same arguments
 * back to a view.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.cardPayment

import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

open class `CardPaymentView$$State` : MvpViewState<CardPaymentView>(), CardPaymentView {

    /**
     * Forwards the show flag unchanged to each attached view, and nothing is kept for a view that
     * attaches afterwards.
     */
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        // The command goes through beforeApply before the views are checked, so the strategy sees
        // it even when no view is attached; under SkipStrategy it is not queued.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here, so afterApply is never reached and the
        // call is simply dropped.
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(show)
        }
        // afterApply runs only after every attached view has been called, which lets the strategy
        // act on the command after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same forwarding as showLoading but with its own command and flag, so the two
     * indicators can be toggled independently.
     */
    override fun showPaymentLoading(show: Boolean) {
        val command = ShowPaymentLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPaymentLoading(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showCardInfoError() {
        val command = ShowCardInfoErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCardInfoError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int form carries a message id rather than text, and it builds ShowErrorCommand, which is
     * kept apart from the String overload below.
     */
    override fun showError(messageId: Int) {
        val command = ShowErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Forwards the five 3-D Secure values to each attached view in the order they were received.
     */
    override fun show3dsConfirmation(
        redirectUrl: String,
        termUrl: String,
        md: String,
        data: String,
        is3DSVer2: Boolean,
    ) {
        // All five values pass through unchanged. Nothing here checks them or relates them to
        // is3DSVer2.
        val command =
            Show3dsConfirmationCommand(redirectUrl, termUrl, md, data, is3DSVer2)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.show3dsConfirmation(redirectUrl, termUrl, md, data, is3DSVer2)
        }
        viewCommands.afterApply(command)
    }

    override fun show3dsAccept(redirectUrl: String) {
        val command = Show3dsAcceptCommand(redirectUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.show3dsAccept(redirectUrl)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The order id and the PaymentMethod travel in one command, so a view always receives them as
     * a pair.
     */
    override fun openChangePaymentMethodDialog(
        orderId: String,
        paymentMethod: PaymentMethod,
    ) {
        val command =
            OpenChangePaymentMethodDialogCommand(orderId, paymentMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openChangePaymentMethodDialog(orderId, paymentMethod)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String overload of showError builds ShowError1Command; the numeric suffix only tells it
     * apart from the Int overload's command class.
     */
    override fun showError(message: String) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun orderCreateSuccessful(orderId: String) {
        val command = OrderCreateSuccessfulCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.orderCreateSuccessful(orderId)
        }
        viewCommands.afterApply(command)
    }

    override fun goToOrderHistory() {
        val command = GoToOrderHistoryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.goToOrderHistory()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The acquiring value may be null, and null is forwarded to views as is rather than being
     * filtered out.
     */
    override fun setAcquiring(acquiring: AcquiringType?) {
        val command = SetAcquiringCommand(acquiring)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setAcquiring(acquiring)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command keeps the call's arguments in fields so apply can repeat the call on any
     * CardPaymentView; the first constructor argument is the tag that strategies use to identify
     * the command.
     */
    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<CardPaymentView>("showLoading", SkipStrategy::class.java) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.showLoading(show)
        }
    }

    inner class ShowPaymentLoadingCommand(val show: Boolean) :
        ViewCommand<CardPaymentView>(
            "showPaymentLoading",
            SkipStrategy::class.java,
        ) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.showPaymentLoading(show)
        }
    }

    inner class ShowCardInfoErrorCommand :
        ViewCommand<CardPaymentView>("showCardInfoError", SkipStrategy::class.java) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.showCardInfoError()
        }
    }

    /**
     * The tag "showError" is shared with ShowError1Command, so a strategy that matches commands by
     * tag would treat both overloads as the same command.
     */
    inner class ShowErrorCommand(val messageId: Int) :
        ViewCommand<CardPaymentView>("showError", SkipStrategy::class.java) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.showError(messageId)
        }
    }

    /**
     * The fields mirror show3dsConfirmation's parameters one to one, and apply passes them back in
     * the same order.
     */
    inner class Show3dsConfirmationCommand(
        val redirectUrl: String,
        val termUrl: String,
        val md: String,
        val data: String,
        val is3DSVer2: Boolean,
    ) : ViewCommand<CardPaymentView>(
        "show3dsConfirmation",
        SkipStrategy::class.java,
    ) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.show3dsConfirmation(redirectUrl, termUrl, md, data, is3DSVer2)
        }
    }

    inner class Show3dsAcceptCommand(val redirectUrl: String) :
        ViewCommand<CardPaymentView>("show3dsAccept", SkipStrategy::class.java) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.show3dsAccept(redirectUrl)
        }
    }

    inner class OpenChangePaymentMethodDialogCommand(
        val orderId: String,
        val paymentMethod: PaymentMethod,
    ) : ViewCommand<CardPaymentView>(
        "openChangePaymentMethodDialog",
        SkipStrategy::class.java,
    ) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.openChangePaymentMethodDialog(orderId, paymentMethod)
        }
    }

    /**
     * This command carries a String but uses the same "showError" tag as ShowErrorCommand.
     */
    inner class ShowError1Command(val message: String) :
        ViewCommand<CardPaymentView>("showError", SkipStrategy::class.java) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.showError(message)
        }
    }

    inner class OrderCreateSuccessfulCommand(val orderId: String) :
        ViewCommand<CardPaymentView>(
            "orderCreateSuccessful",
            SkipStrategy::class.java,
        ) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.orderCreateSuccessful(orderId)
        }
    }

    inner class GoToOrderHistoryCommand :
        ViewCommand<CardPaymentView>("goToOrderHistory", SkipStrategy::class.java) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.goToOrderHistory()
        }
    }

    /**
     * The nullable field lets a null acquiring value be replayed exactly as it was given.
     */
    inner class SetAcquiringCommand(val acquiring: AcquiringType?) :
        ViewCommand<CardPaymentView>("setAcquiring", SkipStrategy::class.java) {

        override fun apply(mvpView: CardPaymentView) {
            mvpView.setAcquiring(acquiring)
        }
    }
}
