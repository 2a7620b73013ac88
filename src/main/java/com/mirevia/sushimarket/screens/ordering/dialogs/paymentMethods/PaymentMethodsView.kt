/*
 * Declares the commands the payment-methods presenter sends to its screen, which Moxy records and
 * replays. The class-level AddToEndSingleStrategy keeps only the latest call of each command for a
 * view that attaches later.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentMethodsView : MvpView {
	fun showOnlinePayButton(paymentMethod: OrderPaymentType)

	fun showLoading(show: Boolean, lockScreen: Boolean)

	fun orderCreateSuccessful(title: String, message: String)

	fun showError(messageId: Int)

	fun showError(message: String)

	fun showErrorWithGoHistory(messageId: Int)

	fun hideError()

	fun close()

	fun showPaymentMethods(isDelivery: Boolean, paymentMethods: List<OrderPaymentType>)

	fun selectPaymentMethodByPosition(index: Int)

	fun goToCardInfo(orderId: String)

	/**
	 * SkipStrategy means the bank-app handoffs reach only a view attached at call time and are
	 * never replayed later.
	 */
	@StateStrategyType(SkipStrategy::class) fun payWithSberPay(bankInvoiceId: String, deeplink: String)
	@StateStrategyType(SkipStrategy::class) fun payWithSbp(deeplink: String)
}
