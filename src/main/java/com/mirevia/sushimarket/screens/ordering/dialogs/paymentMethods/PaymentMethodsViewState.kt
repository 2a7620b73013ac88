/*
 * Records every PaymentMethodsView call as a command object, forwards it to each attached view,
 * and keeps or drops it for replay according to the strategy named in the command. Each override
 * follows the same order: build the command, pass it to viewCommands.beforeApply, stop if no view
 * is attached, call every attached view, then call afterApply. The inner command classes hold the
 * call's arguments, and their apply repeats the call on a view that attaches later.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `PaymentMethodsView$$State` : MvpViewState<PaymentMethodsView>(), PaymentMethodsView {
	/**
	 * beforeApply runs before the view check, so a call made while no view is attached still
	 * enters the replay queue. Under AddToEndSingleStrategy, this showOnlinePayButton replaces any
	 * earlier one.
	 */
	override fun showOnlinePayButton(paymentMethod: OrderPaymentType) {
		val command = ShowOnlinePayButtonCommand(paymentMethod)
		viewCommands.beforeApply(command)

		// Returning here also skips afterApply. The queued command is delivered once a view
		// attaches.
		if (hasNotView()) return

		for (view in this.views) {
			view.showOnlinePayButton(paymentMethod)
		}

		// afterApply lets the strategy adjust the queue after delivery. The command stays queued
		// for views that attach later.
		viewCommands.afterApply(command)
	}

	/**
	 * Example: calling showLoading(true, true) and then showLoading(false, false) while detached
	 * leaves only the second in the queue, so a view that attaches afterwards shows loading off.
	 */
	override fun showLoading(show: Boolean, lockScreen: Boolean) {
		val command = ShowLoadingCommand(show, lockScreen)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.showLoading(show, lockScreen)
		}

		viewCommands.afterApply(command)
	}

	override fun orderCreateSuccessful(
		title: String,
		message: String
	) {
		val command = OrderCreateSuccessfulCommand(title, message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.orderCreateSuccessful(title, message)
		}

		viewCommands.afterApply(command)
	}

	override fun showError(messageId: Int) {
		val command = ShowErrorCommand(messageId)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.showError(messageId)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * This overload takes text. Its command is a separate class, ShowError1Command, though it
	 * carries the same showError tag.
	 */
	override fun showError(message: String) {
		val command = ShowError1Command(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.showError(message)
		}

		viewCommands.afterApply(command)
	}

	override fun showErrorWithGoHistory(messageId: Int) {
		val command = ShowErrorWithGoHistoryCommand(messageId)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.showErrorWithGoHistory(messageId)
		}

		viewCommands.afterApply(command)
	}

	override fun hideError() {
		val command = HideErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.hideError()
		}

		viewCommands.afterApply(command)
	}

	override fun close() {
		val command = CloseCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.close()
		}

		viewCommands.afterApply(command)
	}

	override fun showPaymentMethods(
		isDelivery: Boolean,
		paymentMethods: List<OrderPaymentType>
	) {
		val command = ShowPaymentMethodsCommand(isDelivery, paymentMethods)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.showPaymentMethods(isDelivery, paymentMethods)
		}

		viewCommands.afterApply(command)
	}

	override fun selectPaymentMethodByPosition(index: Int) {
		val command = SelectPaymentMethodByPositionCommand(index)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.selectPaymentMethodByPosition(index)
		}

		viewCommands.afterApply(command)
	}

	override fun goToCardInfo(orderId: String) {
		val command = GoToCardInfoCommand(orderId)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.goToCardInfo(orderId)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * With SkipStrategy, beforeApply queues nothing. If no view is attached, the invoice id and
	 * deeplink are dropped rather than delivered later.
	 */
	override fun payWithSberPay(bankInvoiceId: String, deeplink: String) {
		val command = PayWithSberPayCommand(bankInvoiceId, deeplink)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.payWithSberPay(bankInvoiceId, deeplink)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Same skip behavior as payWithSberPay: the deeplink reaches only views attached at this
	 * moment.
	 */
	override fun payWithSbp(deeplink: String) {
		val command = PayWithSbpCommand(deeplink)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in this.views) {
			view.payWithSbp(deeplink)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Each command's tag is the view method's name, and its strategy class matches the annotation
	 * on that method in PaymentMethodsView.
	 */
	inner class ShowOnlinePayButtonCommand(
		val paymentMethod: OrderPaymentType
	) : ViewCommand<PaymentMethodsView>("showOnlinePayButton", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.showOnlinePayButton(paymentMethod)
		}
	}

	inner class ShowLoadingCommand(
		val show: Boolean,
		val lockScreen: Boolean
	) : ViewCommand<PaymentMethodsView>("showLoading", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.showLoading(show, lockScreen)
		}
	}

	inner class OrderCreateSuccessfulCommand(
		val title: String,
		val message: String
	) : ViewCommand<PaymentMethodsView>("orderCreateSuccessful", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.orderCreateSuccessful(title, message)
		}
	}

	inner class ShowErrorCommand(
		val messageId: Int
	) : ViewCommand<PaymentMethodsView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.showError(messageId)
		}
	}

	/**
	 * Named ShowError1 to stay distinct from ShowErrorCommand, which serves the Int overload of
	 * showError.
	 */
	inner class ShowError1Command(
		val message: String
	) : ViewCommand<PaymentMethodsView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.showError(message)
		}
	}

	inner class ShowErrorWithGoHistoryCommand(
		val messageId: Int
	) : ViewCommand<PaymentMethodsView>("showErrorWithGoHistory", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.showErrorWithGoHistory(messageId)
		}
	}

	inner class HideErrorCommand : ViewCommand<PaymentMethodsView>("hideError",
			AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.hideError()
		}
	}

	/**
	 * close is kept under AddToEndSingleStrategy, so it is replayed to a view that attaches after
	 * the close was requested.
	 */
	inner class CloseCommand : ViewCommand<PaymentMethodsView>("close", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.close()
		}
	}

	/**
	 * Holds the list object it was given, so a replay hands the view that same list.
	 */
	inner class ShowPaymentMethodsCommand(
		val isDelivery: Boolean,
		val paymentMethods: List<OrderPaymentType>
	) : ViewCommand<PaymentMethodsView>("showPaymentMethods", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.showPaymentMethods(isDelivery, paymentMethods)
		}
	}

	inner class SelectPaymentMethodByPositionCommand(
		val index: Int
	) : ViewCommand<PaymentMethodsView>("selectPaymentMethodByPosition", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.selectPaymentMethodByPosition(index)
		}
	}

	inner class GoToCardInfoCommand(
		val orderId: String
	) : ViewCommand<PaymentMethodsView>("goToCardInfo", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.goToCardInfo(orderId)
		}
	}

	/**
	 * Created only to pass through beforeApply and afterApply. Under SkipStrategy it is not kept
	 * for replay.
	 */
	inner class PayWithSberPayCommand(
		val bankInvoiceId: String,
		val deeplink: String
	) : ViewCommand<PaymentMethodsView>("payWithSberPay", SkipStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.payWithSberPay(bankInvoiceId, deeplink)
		}
	}

	inner class PayWithSbpCommand(
		val deeplink: String
	) : ViewCommand<PaymentMethodsView>("payWithSbp", SkipStrategy::class.java) {
		override fun apply(view: PaymentMethodsView) {
			view.payWithSbp(deeplink)
		}
	}
}
