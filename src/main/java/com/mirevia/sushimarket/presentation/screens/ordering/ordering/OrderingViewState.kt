/*
 * Records each call the presenter makes on the ordering screen as a command object and forwards it
 * to the views attached at that moment. A view that attaches later can then be brought up to date
 * from the stored commands. Each override builds its command and lets the command's strategy
 * update the stored queue through viewCommands.beforeApply. It returns early when no view is
 * attached; otherwise it calls the same method on every attached view and then runs afterApply,
 * which lets the strategy drop commands meant to run once. The inner command classes hold the
 * arguments and name the strategy that decides how long each command is kept.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.ordering

import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.PaidDeliveryDialogType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.presentation.models.ViewState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts as the OrderingView the presenter talks to; views and viewCommands come from MvpViewState.
 * Each override must pass the same arguments to its command and to the views, or a replayed call
 * would differ from the one first shown.
 */
class `OrderingView$$State`: MvpViewState<OrderingView>(), OrderingView {

    /**
     * With no view attached, showSum(10.0) followed by showSum(12.5) leaves only
     * ShowSumCommand(12.5) queued, because AddToEndSingleStrategy removes the earlier command of
     * the same class before adding the new one. The view that attaches then sees 12.5 once. A null
     * sum is stored and passed on unchanged.
     */
    override fun showSum(sum: Double?) {
        val command = ShowSumCommand(sum)
        // beforeApply runs before the view check so the command is queued even when nothing is
        // attached. If it were placed after the return, calls made while the screen is detached
        // would be lost.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so run-once commands stay queued until a view
        // attaches and they are replayed.
        if (hasNotView()) return
        views.forEach { it.showSum(sum) }
        // This is where OneExecutionStateStrategy removes its command from the queue; for
        // AddToEndSingleStrategy it changes nothing, and the command stays for later replay.
        viewCommands.afterApply(command)
    }

    override fun showDeliveryPrice(
        isDeliveryAvailable: Boolean,
        sum: Double?,
        deliveryPrice: Double?
    ) {
        // All three values travel in one command. Replay therefore shows availability, sum and
        // price as they were last set together, never values mixed from different calls.
        val command = ShowDeliveryPriceCommand(isDeliveryAvailable, sum, deliveryPrice)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDeliveryPrice(isDeliveryAvailable, sum, deliveryPrice) }
        viewCommands.afterApply(command)
    }

    override fun showDeliveryPriceLoading(show: Boolean) {
        val command = ShowDeliveryPriceLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDeliveryPriceLoading(show) }
        viewCommands.afterApply(command)
    }

    override fun showPaidDeliveryDialog(message: String, type: PaidDeliveryDialogType) {
        val command = ShowPaidDeliveryDialogCommand(message, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPaidDeliveryDialog(message, type) }
        viewCommands.afterApply(command)
    }

    override fun showReadyEnable(enable: Boolean) {
        val command = ShowReadyEnableCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showReadyEnable(enable) }
        viewCommands.afterApply(command)
    }

    override fun setOrderType(isDelivery: Boolean) {
        val command = SetOrderTypeCommand(isDelivery)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setOrderType(isDelivery) }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither stores nor removes anything, so this notice reaches only views attached
     * at the moment of the call. With none attached, the call has no effect.
     */
    override fun showDeliveryNotCalculated() {
        val command = ShowDeliveryNotCalculatedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDeliveryNotCalculated() }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy the latest BackToCartCommand stays in the queue and is applied
     * again to each view that attaches afterwards.
     */
    override fun backToCart() {
        val command = BackToCartCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.backToCart() }
        viewCommands.afterApply(command)
    }

    override fun showAddress(address: String) {
        val command = ShowAddressCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAddress(address) }
        viewCommands.afterApply(command)
    }

    override fun showPaymentLoading(show: Boolean) {
        val command = ShowPaymentLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPaymentLoading(show) }
        viewCommands.afterApply(command)
    }

    override fun showInvalidOrderItemsError() {
        val command = ShowInvalidOrderItemsErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInvalidOrderItemsError() }
        viewCommands.afterApply(command)
    }

    /**
     * The latest isDelivery value replaces any earlier picker request in the queue and is replayed
     * on attach.
     */
    override fun goToAddressPicker(isDelivery: Boolean) {
        val command = GoToAddressPickerCommand(isDelivery)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToAddressPicker(isDelivery) }
        viewCommands.afterApply(command)
    }

    /**
     * The command is queued while no view is attached and runs once on the next attach; after the
     * view applies it, afterApply removes it.
     */
    override fun goToOrderHistory() {
        val command = GoToOrderHistoryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToOrderHistory() }
        viewCommands.afterApply(command)
    }

    override fun goToMenu() {
        val command = GoToMenuCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToMenu() }
        viewCommands.afterApply(command)
    }

    override fun openEnteringChangeDialog(amount: Double, currency: String) {
        val command = OpenEnteringChangeDialogCommand(amount, currency)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openEnteringChangeDialog(amount, currency) }
        viewCommands.afterApply(command)
    }

    override fun openEnteringSelectedAddressDialog() {
        val command = OpenEnteringSelectedAddressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openEnteringSelectedAddressDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds both lists and the current selection, which may be null. A newer dialog
     * request replaces the older one in the queue, so only the last set of choices is replayed.
     */
    override fun openSelectPaymentMethodDialog(
        paymentMethods: List<PaymentMethod.BasePayment>,
        savedCards: List<PaymentMethod.SavedCardPayment>,
        selectedPaymentType: PaymentMethod?
    ) {
        val command = OpenSelectPaymentMethodDialogCommand(paymentMethods, savedCards, selectedPaymentType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openSelectPaymentMethodDialog(paymentMethods, savedCards, selectedPaymentType) }
        viewCommands.afterApply(command)
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethod) {
        val command = SetPaymentMethodCommand(paymentMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPaymentMethod(paymentMethod) }
        viewCommands.afterApply(command)
    }

    /**
     * A payment requested while the view is detached starts once on the next attach. After that,
     * OneExecutionStateStrategy removes the command, so later replays do not repeat it.
     */
    override fun processPayment(orderId: String, paymentMethod: PaymentMethod, acquiring: AcquiringType) {
        val command = ProcessPaymentCommand(orderId, paymentMethod, acquiring)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.processPayment(orderId, paymentMethod, acquiring) }
        viewCommands.afterApply(command)
    }

    /**
     * This method is not declared in OrderingView but comes through BasePaymentMethodsView. It is
     * still recorded the same way, under the strategy named by ShowLoadingPaymentMethodsCommand.
     */
    override fun showLoadingPaymentMethods(show: Boolean) {
        val command = ShowLoadingPaymentMethodsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingPaymentMethods(show) }
        viewCommands.afterApply(command)
    }

    override fun showErrorPaymentMethods(message: String) {
        val command = ShowErrorPaymentMethodsCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPaymentMethods(message) }
        viewCommands.afterApply(command)
    }

    override fun showLoadingOrdering(show: Boolean) {
        val command = ShowLoadingOrderingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingOrdering(show) }
        viewCommands.afterApply(command)
    }

    override fun openPaycheckWindow(email: String, isReceivePromos: Boolean) {
        val command = OpenPaycheckWindowCommand(email, isReceivePromos)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openPaycheckWindow(email, isReceivePromos) }
        viewCommands.afterApply(command)
    }

    override fun showPaycheckOption(email: String?) {
        val command = ShowPaycheckOptionCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPaycheckOption(email) }
        viewCommands.afterApply(command)
    }

    override fun showPaycheckSection(show: Boolean) {
        val command = ShowPaycheckSectionCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPaycheckSection(show) }
        viewCommands.afterApply(command)
    }

    override fun showOnlinePayButton(paymentMethod: PaymentMethod) {
        val command = ShowOnlinePayButtonCommand(paymentMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOnlinePayButton(paymentMethod) }
        viewCommands.afterApply(command)
    }

    override fun showIntervalsState(state: ViewState<List<IntervalOutput>>) {
        val command = ShowIntervalsStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showIntervalsState(state) }
        viewCommands.afterApply(command)
    }

    override fun showIntervalsDialog() {
        val command = ShowIntervalsDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showIntervalsDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * The toast is shown once by the current or the next attached view and then removed from the
     * queue.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * This overload takes a resource id and is recorded as ShowOrderErrorCommand.
     */
    override fun showOrderError(messageId: Int) {
        val command = ShowOrderErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOrderError(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * The text overload needs its own command class, ShowOrderError1Command, because both
     * overloads share the name showOrderError.
     */
    override fun showOrderError(message: String) {
        val command = ShowOrderError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOrderError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag and the second is the strategy class
     * that viewCommands consults in beforeApply and afterApply. apply repeats the original call on
     * a view, whether it was attached at the time or attaches later.
     */
    inner class ShowLoadingOrderingCommand(val show: Boolean) :
        ViewCommand<OrderingView>("showLoadingOrdering", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showLoadingOrdering(show)
        }
    }

    /**
     * Keeps the email and promo flag of the latest request, so the paycheck window is opened again
     * for each newly attached view until another openPaycheckWindow call replaces the command.
     */
    inner class OpenPaycheckWindowCommand(val email: String, val isReceivePromos: Boolean) :
        ViewCommand<OrderingView>("openPaycheckWindow", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.openPaycheckWindow(email, isReceivePromos)
        }
    }

    /**
     * A null email is kept as is and passed to the view on replay.
     */
    inner class ShowPaycheckOptionCommand(val email: String?) :
        ViewCommand<OrderingView>("showPaycheckOption", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showPaycheckOption(email)
        }
    }

    inner class ShowPaycheckSectionCommand(val show: Boolean) :
        ViewCommand<OrderingView>("showPaycheckSection", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showPaycheckSection(show)
        }
    }

    inner class ShowOnlinePayButtonCommand(val paymentMethod: PaymentMethod) :
        ViewCommand<OrderingView>("showOnlinePayButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showOnlinePayButton(paymentMethod)
        }
    }

    /**
     * Only the latest interval state is kept. A loading state followed by a loaded list leaves
     * just the list-carrying command to replay.
     */
    inner class ShowIntervalsStateCommand(val state: ViewState<List<IntervalOutput>>) :
        ViewCommand<OrderingView>("showIntervalsState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showIntervalsState(state)
        }
    }

    /**
     * Without arguments, a second showIntervalsDialog call only replaces the queued command and
     * does not add another.
     */
    inner class ShowIntervalsDialogCommand :
        ViewCommand<OrderingView>("showIntervalsDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showIntervalsDialog()
        }
    }

    /**
     * Unlike most commands here, this one runs once and is then dropped.
     */
    inner class ShowToastCommand(val messageId: Int) :
        ViewCommand<OrderingView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * Stored separately from ShowOrderError1Command because the two classes differ, even though
     * they share the tag showOrderError.
     */
    inner class ShowOrderErrorCommand(val messageId: Int) :
        ViewCommand<OrderingView>("showOrderError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showOrderError(messageId)
        }
    }

    /**
     * The numbered name keeps this class apart from ShowOrderErrorCommand. Each overload therefore
     * keeps its own latest entry in the queue.
     */
    inner class ShowOrderError1Command(val message: String) :
        ViewCommand<OrderingView>("showOrderError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showOrderError(message)
        }
    }

    inner class ShowAddressCommand(val address: String): ViewCommand<OrderingView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showAddress(address)
        }
    }

    inner class ShowSumCommand(val sum: Double?): ViewCommand<OrderingView>("showSum", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showSum(sum)
        }
    }

    /**
     * Carries the same three values that showDeliveryPrice received, in the same order, so apply
     * reproduces that call exactly.
     */
    inner class ShowDeliveryPriceCommand(val isDeliveryAvailable: Boolean, val sum: Double?, val deliveryPrice: Double?): ViewCommand<OrderingView>("showDeliveryPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showDeliveryPrice(isDeliveryAvailable, sum, deliveryPrice)
        }
    }

    /**
     * Only the last flag survives. Calling true then false while detached leaves false, so the
     * attaching view does not show a spinner that has already ended.
     */
    inner class ShowDeliveryPriceLoadingCommand(val show: Boolean): ViewCommand<OrderingView>("showDeliveryPriceLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showDeliveryPriceLoading(show)
        }
    }

    /**
     * Message and dialog type are stored together, and the latest pair replaces any earlier one.
     */
    inner class ShowPaidDeliveryDialogCommand(val message: String, val type: PaidDeliveryDialogType): ViewCommand<OrderingView>("showPaidDeliveryDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showPaidDeliveryDialog(message, type)
        }
    }

    /**
     * The attaching view receives the last enable value, so the ready control matches the
     * presenter's latest decision.
     */
    inner class ShowReadyEnableCommand(val enable: Boolean) : ViewCommand<OrderingView> ("showReadyEnable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showReadyEnable(enable)
        }
    }

    inner class SetOrderTypeCommand(val isDelivery: Boolean) : ViewCommand<OrderingView>("setOrderType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setOrderType(isDelivery)
        }
    }

    /**
     * The command object is built, but SkipStrategy never stores it, so this apply runs only for
     * views attached at the time of the call.
     */
    inner class ShowDeliveryNotCalculatedCommand: ViewCommand<OrderingView>("showDeliveryNotCalculated", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showDeliveryNotCalculated()
        }
    }

    /**
     * This navigation command stays in the queue after it is applied and is applied again to each
     * later view until another backToCart replaces it.
     */
    inner class BackToCartCommand: ViewCommand<OrderingView>("backToCart", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.backToCart()
        }
    }

    /**
     * The payment loading flag is independent of the ordering flag; each has its own command
     * class, so both are replayed.
     */
    inner class ShowPaymentLoadingCommand(val show: Boolean) : ViewCommand<OrderingView>("showPaymentLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showPaymentLoading(show)
        }
    }

    inner class ShowInvalidOrderItemsErrorCommand : ViewCommand<OrderingView>("showInvalidOrderItemsError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showInvalidOrderItemsError()
        }
    }

    /**
     * The stored flag tells the picker which order type it was opened for.
     */
    inner class GoToAddressPickerCommand(val isDelivery: Boolean) : ViewCommand<OrderingView>("goToAddressPicker", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.goToAddressPicker(isDelivery)
        }
    }

    /**
     * This command runs once and is removed after it is applied.
     */
    inner class GoToOrderHistoryCommand : ViewCommand<OrderingView>("goToOrderHistory", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.goToOrderHistory()
        }
    }

    /**
     * Like BackToCartCommand, this command stays queued after it is applied and is replayed on
     * attach.
     */
    inner class GoToMenuCommand : ViewCommand<OrderingView>("goToMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.goToMenu()
        }
    }

    /**
     * Amount and currency are kept exactly as passed, and the latest pair is shown again to a
     * newly attached view.
     */
    inner class OpenEnteringChangeDialogCommand(val amount: Double, val currency: String) : ViewCommand<OrderingView>("openEnteringChangeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.openEnteringChangeDialog(amount, currency)
        }
    }

    inner class OpenEnteringSelectedAddressDialogCommand : ViewCommand<OrderingView>("openEnteringSelectedAddressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.openEnteringSelectedAddressDialog()
        }
    }

    /**
     * The lists and the selection are held as constructor properties, so the dialog is rebuilt
     * from them on replay.
     */
    inner class OpenSelectPaymentMethodDialogCommand(
        val paymentMethods: List<PaymentMethod.BasePayment>,
        val savedCards: List<PaymentMethod.SavedCardPayment>,
        val selectedPaymentType: PaymentMethod?
    ) : ViewCommand<OrderingView>("openSelectPaymentMethodDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.openSelectPaymentMethodDialog(paymentMethods, savedCards, selectedPaymentType)
        }
    }

    /**
     * Only the most recently chosen method is kept for replay.
     */
    inner class SetPaymentMethodCommand(val paymentMethod: PaymentMethod) : ViewCommand<OrderingView>("setPaymentMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setPaymentMethod(paymentMethod)
        }
    }

    /**
     * All three arguments are kept together until a view applies the command once, with the same
     * order id, payment method and acquiring type.
     */
    inner class ProcessPaymentCommand(val orderId: String, val paymentMethod: PaymentMethod, val acquiring: AcquiringType) : ViewCommand<OrderingView>("processPayment", OneExecutionStateStrategy::class.java) {
        /**
         * After a view has run this, OneExecutionStateStrategy removes the command in afterApply,
         * so it cannot run again.
         */
        override fun apply(mvpView: OrderingView) {
            mvpView.processPayment(orderId, paymentMethod, acquiring)
        }
    }

    /**
     * Follows the usual loading pattern: the last show flag replaces earlier ones.
     */
    inner class ShowLoadingPaymentMethodsCommand(val show: Boolean) : ViewCommand<OrderingView>("showLoadingPaymentMethods", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showLoadingPaymentMethods(show)
        }
    }

    /**
     * The latest error message replaces any earlier one and is shown again to each view that
     * attaches.
     */
    inner class ShowErrorPaymentMethodsCommand(val message: String) : ViewCommand<OrderingView>("showErrorPaymentMethods", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showErrorPaymentMethods(message)
        }
    }

}
