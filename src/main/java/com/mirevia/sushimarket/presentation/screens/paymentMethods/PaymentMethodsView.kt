/*
 * Declares the calls the payment-method presenter can make on its screen. The interface-level
 * annotation keeps only the latest call per tag for replay. processPayment is marked to run once,
 * so reattaching views do not start a second payment.
 */
package com.mirevia.sushimarket.presentation.screens.paymentMethods

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.presentation.base.paymentMethod.BasePaymentMethodsView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentMethodsView : BasePaymentMethodsView {

    fun showOnlinePayButton(paymentMethod: OrderPaymentType)
    fun showLoading(show: Boolean)
    fun showError(messageId: Int)
    fun showError(message: String)
    fun showErrorWithGoHistory(messageId: Int)
    fun close()

    fun showPaymentMethods(
        paymentMethods: List<PaymentMethod.BasePayment>,
        savedCards: List<PaymentMethod.SavedCardPayment>,
        selectedItem: PaymentMethod?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun processPayment(orderId: String, paymentMethod: PaymentMethod)
}
