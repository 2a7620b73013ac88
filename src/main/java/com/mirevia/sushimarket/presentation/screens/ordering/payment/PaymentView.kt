package com.mirevia.sushimarket.presentation.screens.ordering.payment

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Navigation runs once. Every other method keeps only its latest call in the view state and
 * replays it to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentView : MvpView {
    fun showPaymentError(messageId: Int)
    fun showPaymentError(message: String)
    fun hideDialog()
    fun showPaymentLoading(show: Boolean)
    fun showPaymentLoading(orderId: String, show: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToCardPayment(orderId: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToPaymentStatus(orderId: String, paymentType: OrderPaymentType)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun orderCreateSuccessful(orderId: String)
}
