/*
 * Holds and forwards every call a presenter makes on the ordering screen, built on Moxy's
 * MvpViewState. Each OrderingView method wraps its arguments in a matching inner ViewCommand and
 * passes it to viewCommands.beforeApply, so the command's strategy can edit the stored queue. It
 * then calls the same method on every attached view and finally calls afterApply. While no view is
 * attached the method stops after beforeApply, so what is kept depends on the strategy:
 * SkipStrategy commands are lost, AddToEndSingleStrategy keeps only the newest command of each
 * class, and OneExecutionStateStrategy commands wait for the next view. When a view attaches, the
 * queued commands are replayed to it through their apply methods.
 */
package com.mirevia.sushimarket.screens.ordering

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaidDeliveryDialogType
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCryptogramMethodResponse
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import java.util.Date

/**
 * Acts both as the store of pending commands and as the OrderingView object the presenter calls;
 * views and viewCommands are inherited from MvpViewState, and the class declares no state of its
 * own beyond its command classes.
 */
class `OrderingView$$State` : MvpViewState<OrderingView>(), OrderingView {

    /**
     * SkipStrategy never adds this command to the queue, so a loading toggle sent while no view is
     * attached reaches no view, and a view that attaches later is not told the last show value.
     */
    inner class ShowLoadingOrderingCommand(val show: Boolean) :
        ViewCommand<OrderingView>(
            "showLoadingOrdering",
            SkipStrategy::class.java
        ) {
        /**
         * Moxy uses apply when replaying stored commands to an attaching view; since Skip commands
         * are not stored, the direct loop in showLoadingOrdering is what delivers this value.
         */
        override fun apply(view: OrderingView) {
            view.showLoadingOrdering(show)
        }
    }

    override fun showLoadingOrdering(show: Boolean) {
        val command = ShowLoadingOrderingCommand(show)
        // beforeApply has to come before the hasNotView check because it is the only step that
        // records the command; placing the check first would lose every call made while the screen
        // is detached, whatever its strategy. Every method below keeps the same order.
        viewCommands.beforeApply(command)
        // The early return skips both delivery and afterApply, so a strategy that removes its
        // command in afterApply leaves it queued until a view attaches.
        if (hasNotView()) return

        // Every attached view gets the same call with the same arguments; the loop calls the view
        // method directly rather than command.apply, with the same effect.
        for (view in views) view.showLoadingOrdering(show)
        // Runs once, after all views were called, so the strategy sees the command as delivered.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class from the queue and appends
     * this one, so a view attaching later receives only the latest email and isReceivePromos pair.
     */
    inner class OpenPaycheckWindowCommand(
        val email: String,
        val isReceivePromos: Boolean
    ) : ViewCommand<OrderingView>(
        "openPaycheckWindow",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.openPaycheckWindow(email, isReceivePromos)
        }
    }

    override fun openPaycheckWindow(email: String, isReceivePromos: Boolean) {
        val command = OpenPaycheckWindowCommand(email, isReceivePromos)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.openPaycheckWindow(email, isReceivePromos)
        viewCommands.afterApply(command)
    }

    /**
     * email is nullable and stored as given, so a replay can deliver null.
     */
    inner class ShowPaycheckOptionCommand(val email: String?) :
        ViewCommand<OrderingView>(
            "showPaycheckOption",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showPaycheckOption(email)
        }
    }

    override fun showPaycheckOption(email: String?) {
        val command = ShowPaycheckOptionCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showPaycheckOption(email)
        viewCommands.afterApply(command)
    }

    inner class ShowPaycheckSectionCommand(val show: Boolean) :
        ViewCommand<OrderingView>(
            "showPaycheckSection",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showPaycheckSection(show)
        }
    }

    /**
     * Example: showPaycheckSection(true) then showPaycheckSection(false) while detached leaves one
     * queued command with show = false, and the attaching view gets only that call.
     */
    override fun showPaycheckSection(show: Boolean) {
        val command = ShowPaycheckSectionCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showPaycheckSection(show)
        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent paymentMethod survives in the queue, since each new command of this
     * class replaces the previous one.
     */
    inner class ShowOnlinePayButtonCommand(val paymentMethod: OrderPaymentType) :
        ViewCommand<OrderingView>(
            "showOnlinePayButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showOnlinePayButton(paymentMethod)
        }
    }

    override fun showOnlinePayButton(paymentMethod: OrderPaymentType) {
        val command = ShowOnlinePayButtonCommand(paymentMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showOnlinePayButton(paymentMethod)
        viewCommands.afterApply(command)
    }

    /**
     * date arrives already as a String and nearestTimeMinutes as an Int; both sit in one command,
     * so a replay restores the pair exactly as last sent and never combines values from different
     * calls.
     */
    inner class UpdateDateCommand(
        val date: String,
        val nearestTimeMinutes: Int
    ) : ViewCommand<OrderingView>(
        "updateDate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.updateDate(date, nearestTimeMinutes)
        }
    }

    override fun updateDate(date: String, nearestTimeMinutes: Int) {
        val command = UpdateDateCommand(date, nearestTimeMinutes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.updateDate(date, nearestTimeMinutes)
        viewCommands.afterApply(command)
    }

    /**
     * Dialog requests like this one use SkipStrategy: a call made while detached is not queued,
     * and the dialog is not opened again when a view detaches and attaches later.
     */
    inner class ShowSelectOrderDateDialogCommand(val title: String) :
        ViewCommand<OrderingView>(
            "showSelectOrderDateDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showSelectOrderDateDialog(title)
        }
    }

    override fun showSelectOrderDateDialog(title: String) {
        val command = ShowSelectOrderDateDialogCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showSelectOrderDateDialog(title)
        viewCommands.afterApply(command)
    }

    /**
     * city and store may be null; all five values are passed to the view unchanged.
     */
    inner class ShowOrderDateDialogCommand(
        val orderDate: Date,
        val city: CityOutput?,
        val store: StoreOutput?,
        val delivery: Boolean,
        val nearestTimeMinutes: Int
    ) : ViewCommand<OrderingView>(
        "showOrderDateDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.showOrderDateDialog(orderDate, city, store, delivery, nearestTimeMinutes)
        }
    }

    override fun showOrderDateDialog(
        orderDate: Date,
        city: CityOutput?,
        store: StoreOutput?,
        delivery: Boolean,
        nearestTimeMinutes: Int
    ) {
        val command = ShowOrderDateDialogCommand(orderDate, city, store, delivery, nearestTimeMinutes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showOrderDateDialog(orderDate, city, store, delivery, nearestTimeMinutes)
        viewCommands.afterApply(command)
    }

    inner class SetDeliveryTypeCommand(val isDelivery: Boolean) :
        ViewCommand<OrderingView>(
            "setDeliveryType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.setDeliveryType(isDelivery)
        }
    }

    override fun setDeliveryType(isDelivery: Boolean) {
        val command = SetDeliveryTypeCommand(isDelivery)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.setDeliveryType(isDelivery)
        viewCommands.afterApply(command)
    }

    /**
     * Both showOrderError overloads use the tag "showOrderError" but have separate command
     * classes; with SkipStrategy neither is ever queued, so the shared tag does not make one
     * replace the other.
     */
    inner class ShowOrderErrorCommand(val messageId: Int) :
        ViewCommand<OrderingView>(
            "showOrderError",
            SkipStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showOrderError(messageId)
        }
    }

    override fun showOrderError(messageId: Int) {
        val command = ShowOrderErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showOrderError(messageId)
        viewCommands.afterApply(command)
    }

    /**
     * The 1 suffix only separates this String overload's class from the Int one; apply calls
     * view.showOrderError, and Kotlin picks the overload from the type of message.
     */
    inner class ShowOrderError1Command(val message: String) :
        ViewCommand<OrderingView>(
            "showOrderError",
            SkipStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showOrderError(message)
        }
    }

    override fun showOrderError(message: String) {
        val command = ShowOrderError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showOrderError(message)
        viewCommands.afterApply(command)
    }

    inner class ShowStoreAddressCommand(
        val address: String
    ) : ViewCommand<OrderingView>(
        "showStoreAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.showStoreAddress(address)
        }
    }

    override fun showStoreAddress(address: String) {
        val command = ShowStoreAddressCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showStoreAddress(address)
        viewCommands.afterApply(command)
    }

    /**
     * showStoreAddress and fillDeliveryAddress are separate command classes, so both addresses can
     * be queued and replayed at once.
     */
    inner class FillDeliveryAddressCommand(
        val address: String
    ) : ViewCommand<OrderingView>(
        "fillDeliveryAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.fillDeliveryAddress(address)
        }
    }

    override fun fillDeliveryAddress(address: String) {
        val command = FillDeliveryAddressCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.fillDeliveryAddress(address)
        viewCommands.afterApply(command)
    }

    /**
     * sum and deliveryPrice are nullable and kept together with isDeliveryAvailable in one
     * command. A newer call replaces the stored one whole: (true, 1500, 200) followed by (false,
     * null, null) replays only (false, null, null), never a mix of the two.
     */
    inner class ShowDeliveryPriceCommand(
        val isDeliveryAvailable: Boolean,
        val sum: Int?,
        val deliveryPrice: Int?
    ) : ViewCommand<OrderingView>(
        "showDeliveryPrice",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.showDeliveryPrice(isDeliveryAvailable, sum, deliveryPrice)
        }
    }

    override fun showDeliveryPrice(isDeliveryAvailable: Boolean, sum: Int?, deliveryPrice: Int?) {
        val command = ShowDeliveryPriceCommand(isDeliveryAvailable, sum, deliveryPrice)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showDeliveryPrice(isDeliveryAvailable, sum, deliveryPrice)
        viewCommands.afterApply(command)
    }

    inner class ShowZoneInStopListCommand(
        val inStopList: Boolean
    ) : ViewCommand<OrderingView>(
        "showZoneInStopList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.showZoneInStopList(inStopList)
        }
    }

    override fun showZoneInStopList(inStopList: Boolean) {
        val command = ShowZoneInStopListCommand(inStopList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showZoneInStopList(inStopList)
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the date and time dialogs, this dialog request uses AddToEndSingleStrategy, so the
     * latest message and type remain queued and are delivered again to each view that attaches.
     */
    inner class ShowPaidDeliveryDialogCommand(
        val message: String,
        val type: PaidDeliveryDialogType
    ) : ViewCommand<OrderingView>(
        "showPaidDeliveryDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.showPaidDeliveryDialog(message, type)
        }
    }

    override fun showPaidDeliveryDialog(
        message: String,
        type: PaidDeliveryDialogType
    ) {
        val command = ShowPaidDeliveryDialogCommand(message, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showPaidDeliveryDialog(message, type)
        viewCommands.afterApply(command)
    }

    inner class ShowReadyEnableCommand(val enable: Boolean) :
        ViewCommand<OrderingView>(
            "showReadyEnable",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showReadyEnable(enable)
        }
    }

    override fun showReadyEnable(enable: Boolean) {
        val command = ShowReadyEnableCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showReadyEnable(enable)
        viewCommands.afterApply(command)
    }

    /**
     * type is a bare Int forwarded unchanged; this class gives no meaning to its values.
     */
    inner class SetTimeTypeCommand(val type: Int) :
        ViewCommand<OrderingView>(
            "setTimeType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.setTimeType(type)
        }
    }

    override fun setTimeType(type: Int) {
        val command = SetTimeTypeCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.setTimeType(type)
        viewCommands.afterApply(command)
    }

    inner class ShowInvalidTimeAlertCommand(val message: String) :
        ViewCommand<OrderingView>(
            "showInvalidTimeAlert",
            SkipStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showInvalidTimeAlert(message)
        }
    }

    override fun showInvalidTimeAlert(message: String) {
        val command = ShowInvalidTimeAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showInvalidTimeAlert(message)
        viewCommands.afterApply(command)
    }

    /**
     * afterThat is a callback object from AlertDialogFactory. Because SkipStrategy stores nothing,
     * this state keeps no reference to it once the call returns, and a view attaching later never
     * receives it.
     */
    inner class ShowPickupInvalidTimeAlertCommand(
        val message: String,
        val afterThat: AlertDialogFactory.DialogPositiveButtonsClick
    ) : ViewCommand<OrderingView>(
        "showPickupInvalidTimeAlert",
        SkipStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.showPickupInvalidTimeAlert(message, afterThat)
        }
    }

    override fun showPickupInvalidTimeAlert(
        message: String,
        afterThat: AlertDialogFactory.DialogPositiveButtonsClick
    ) {
        val command = ShowPickupInvalidTimeAlertCommand(message, afterThat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // With several views attached, each receives the same afterThat instance.
        for (view in views) view.showPickupInvalidTimeAlert(message, afterThat)
        viewCommands.afterApply(command)
    }

    inner class ShowDeliveryInvalidTimeAlertForTimePickerCommand(
        val message: String,
        val afterThat: AlertDialogFactory.DialogPositiveButtonsClick
    ) : ViewCommand<OrderingView>(
        "showDeliveryInvalidTimeAlertForTimePicker",
        SkipStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.showDeliveryInvalidTimeAlertForTimePicker(message, afterThat)
        }
    }

    override fun showDeliveryInvalidTimeAlertForTimePicker(
        message: String,
        afterThat: AlertDialogFactory.DialogPositiveButtonsClick
    ) {
        val command = ShowDeliveryInvalidTimeAlertForTimePickerCommand(message, afterThat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showDeliveryInvalidTimeAlertForTimePicker(message, afterThat)
        viewCommands.afterApply(command)
    }

    /**
     * Having no arguments, any two instances do the same thing, yet AddToEndSingleStrategy still
     * moves the command: with showShops, setDeliveryType(true) and showShops called in that order
     * while detached, the first showShops is removed and replay runs setDeliveryType(true) then
     * showShops.
     */
    inner class ShowShopsCommand :
        ViewCommand<OrderingView>(
            "showShops",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showShops()
        }
    }

    override fun showShops() {
        val command = ShowShopsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showShops()
        viewCommands.afterApply(command)
    }

    /**
     * This and showStoreAddressView are separate command classes, so queuing one does not remove
     * the other; both stay queued and replay in the order of their latest calls.
     */
    inner class ShowDeliveryAddressViewCommand :
        ViewCommand<OrderingView>(
            "showDeliveryAddressView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showDeliveryAddressView()
        }
    }

    override fun showDeliveryAddressView() {
        val command = ShowDeliveryAddressViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showDeliveryAddressView()
        viewCommands.afterApply(command)
    }

    inner class ShowStoreAddressViewCommand :
        ViewCommand<OrderingView>(
            "showStoreAddressView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showStoreAddressView()
        }
    }

    override fun showStoreAddressView() {
        val command = ShowStoreAddressViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showStoreAddressView()
        viewCommands.afterApply(command)
    }

    /**
     * A notice sent while no view is attached is lost, since SkipStrategy queues nothing.
     */
    inner class ShowDeliveryNotCalculatedCommand :
        ViewCommand<OrderingView>(
            "showDeliveryNotCalculated",
            SkipStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showDeliveryNotCalculated()
        }
    }

    override fun showDeliveryNotCalculated() {
        val command = ShowDeliveryNotCalculatedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showDeliveryNotCalculated()
        viewCommands.afterApply(command)
    }

    inner class ShowCityStopListDialogCommand(val onStopReason: String) :
        ViewCommand<OrderingView>(
            "showCityStopListDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showCityStopListDialog(onStopReason)
        }
    }

    override fun showCityStopListDialog(onStopReason: String) {
        val command = ShowCityStopListDialogCommand(onStopReason)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showCityStopListDialog(onStopReason)
        viewCommands.afterApply(command)
    }

    /**
     * userStore is non-null here, unlike the nullable store passed to showOrderDateDialog.
     */
    inner class ShowStoreOnStopAlertCommand(
        val userStore: StoreOutput,
        val isShowChoseOtherStoreOption: Boolean
    ) : ViewCommand<OrderingView>(
        "showStoreOnStopAlert",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.showStoreOnStopAlert(userStore, isShowChoseOtherStoreOption)
        }
    }

    override fun showStoreOnStopAlert(userStore: StoreOutput, isShowChoseOtherStoreOption: Boolean) {
        val command = ShowStoreOnStopAlertCommand(userStore, isShowChoseOtherStoreOption)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showStoreOnStopAlert(userStore, isShowChoseOtherStoreOption)
        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndSingleStrategy, so after a call the command stays in the state and is
     * applied to each view that attaches later.
     */
    inner class BackToCartCommand :
        ViewCommand<OrderingView>(
            "backToCart",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.backToCart()
        }
    }

    override fun backToCart() {
        val command = BackToCartCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.backToCart()
        viewCommands.afterApply(command)
    }

    /**
     * Stores the list reference it receives; no copy is made here.
     */
    inner class ShowPaymentMethodsCommand(val paymentMethods: List<OrderPaymentType>) :
        ViewCommand<OrderingView>(
            "showPaymentMethods",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showPaymentMethods(paymentMethods)
        }
    }

    override fun showPaymentMethods(paymentMethods: List<OrderPaymentType>) {
        val command = ShowPaymentMethodsCommand(paymentMethods)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showPaymentMethods(paymentMethods)
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoadingOrdering, this loading flag and showLoadingPayment are queued, so a view
     * attaching mid-request receives the last show value sent.
     */
    inner class ShowNearestTimeLoadingCommand(val show: Boolean) :
        ViewCommand<OrderingView>(
            "showNearestTimeLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showNearestTimeLoading(show)
        }
    }

    override fun showNearestTimeLoading(show: Boolean) {
        val command = ShowNearestTimeLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showNearestTimeLoading(show)
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingPaymentCommand(val show: Boolean) :
        ViewCommand<OrderingView>(
            "showLoadingPayment",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showLoadingPayment(show)
        }
    }

    override fun showLoadingPayment(show: Boolean) {
        val command = ShowLoadingPaymentCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showLoadingPayment(show)
        viewCommands.afterApply(command)
    }

    /**
     * orderId is nullable and forwarded as given alongside title and message.
     */
    inner class OrderCreateSuccessfulCommand(
        val title: String,
        val message: String,
        val orderId: String?
    ) : ViewCommand<OrderingView>(
        "orderCreateSuccessful",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.orderCreateSuccessful(title, message, orderId)
        }
    }

    override fun orderCreateSuccessful(title: String, message: String, orderId: String?) {
        val command = OrderCreateSuccessfulCommand(title, message, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.orderCreateSuccessful(title, message, orderId)
        viewCommands.afterApply(command)
    }

    /**
     * price, currencyType and publicId are Strings forwarded without parsing or checks by this
     * class.
     */
    inner class PayWithGooglePayCommand(
        val price: String,
        val currencyType: String,
        val publicId: String
    ) : ViewCommand<OrderingView>(
        "payWithGooglePay",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.payWithGooglePay(price, currencyType, publicId)
        }
    }

    override fun payWithGooglePay(price: String, currencyType: String, publicId: String) {
        val command = PayWithGooglePayCommand(price, currencyType, publicId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.payWithGooglePay(price, currencyType, publicId)
        viewCommands.afterApply(command)
    }

    /**
     * This and payWithSbp use SkipStrategy, so a payment hand-off requested while no view is
     * attached is never delivered, not even when a view attaches later.
     */
    inner class PayWithSberPayCommand(
        val bankInvoiceId: String,
        val deeplink: String
    ) : ViewCommand<OrderingView>(
        "payWithSberPay",
        SkipStrategy::class.java
    ) {
        override fun apply(view: OrderingView) {
            view.payWithSberPay(bankInvoiceId, deeplink)
        }
    }

    override fun payWithSberPay(bankInvoiceId: String, deeplink: String) {
        val command = PayWithSberPayCommand(bankInvoiceId, deeplink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.payWithSberPay(bankInvoiceId, deeplink)
        viewCommands.afterApply(command)
    }

    inner class PayWithSbpCommand(val deeplink: String) :
        ViewCommand<OrderingView>(
            "payWithSbp",
            SkipStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.payWithSbp(deeplink)
        }
    }

    override fun payWithSbp(deeplink: String) {
        val command = PayWithSbpCommand(deeplink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.payWithSbp(deeplink)
        viewCommands.afterApply(command)
    }

    inner class ShowInvalidOrderItemsErrorCommand :
        ViewCommand<OrderingView>(
            "showInvalidOrderItemsError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.showInvalidOrderItemsError()
        }
    }

    override fun showInvalidOrderItemsError() {
        val command = ShowInvalidOrderItemsErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showInvalidOrderItemsError()
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply,
     * so it stays queued only while it has not yet reached a view.
     */
    inner class GoToCardInfoCommand(val orderId: String) :
        ViewCommand<OrderingView>(
            "goToCardInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.goToCardInfo(orderId)
        }
    }

    /**
     * This and goToHistoryOrder run once each. Neither is kept in the state or replayed to a
     * view that attaches later.
     */
    override fun goToCardInfo(orderId: String) {
        val command = GoToCardInfoCommand(orderId)
        viewCommands.beforeApply(command)
        // With no view attached, this return skips afterApply, so the command stays queued; the
        // next view to attach runs goToCardInfo(orderId) once and the strategy then removes it.
        // With a view attached, afterApply below removes it at once, so later attaches do not
        // repeat it.
        if (hasNotView()) return

        for (view in views) view.goToCardInfo(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * Same one-time handling as goToCardInfo, but orderId may be null.
     */
    inner class GoToHistoryOrderCommand(val orderId: String?) :
        ViewCommand<OrderingView>(
            "goToHistoryOrder",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.goToHistoryOrder(orderId)
        }
    }

    override fun goToHistoryOrder(orderId: String?) {
        val command = GoToHistoryOrderCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.goToHistoryOrder(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * amount is a Double and currency a String, both forwarded as given.
     */
    inner class OpenEnteringChangeDialogCommand(val amount: Double, val currency: String) :
        ViewCommand<OrderingView>(
            "openEnteringChangeDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.openEnteringChangeDialog(amount, currency)
        }
    }

    override fun openEnteringChangeDialog(amount: Double, currency: String) {
        val command = OpenEnteringChangeDialogCommand(amount, currency)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.openEnteringChangeDialog(amount, currency)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the latest result object for replay; a newer call of this command replaces it.
     */
    inner class Show3dsConfirmationCommand(val result: CreatePaymentByCryptogramMethodResponse.Result) :
        ViewCommand<OrderingView>(
            "show3dsConfirmation",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.show3dsConfirmation(result)
        }
    }

    override fun show3dsConfirmation(result: CreatePaymentByCryptogramMethodResponse.Result) {
        val command = Show3dsConfirmationCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.show3dsConfirmation(result)
        viewCommands.afterApply(command)
    }

    /**
     * index is not checked against the list last sent by showPaymentMethods. Both commands are
     * queued and replay follows the order of their latest calls, so calling showPaymentMethods
     * after selectPaymentMethodByPosition replays the selection before the list.
     */
    inner class SelectPaymentMethodByPositionCommand(val index: Int) :
        ViewCommand<OrderingView>(
            "selectPaymentMethodByPosition",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderingView) {
            view.selectPaymentMethodByPosition(index)
        }
    }

    override fun selectPaymentMethodByPosition(index: Int) {
        val command = SelectPaymentMethodByPositionCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.selectPaymentMethodByPosition(index)
        viewCommands.afterApply(command)
    }
}
