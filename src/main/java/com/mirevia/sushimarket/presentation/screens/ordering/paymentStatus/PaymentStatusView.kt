/*
 * Declares what a presenter can tell the payment-status screen: loading flags, a bank list,
 * payment status, errors, and hand-offs to bank apps, a card form, order history or a
 * payment-method dialog. Methods without their own strategy take the interface-wide AddToEndSingle
 * one, so their latest call is kept for reattached views.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import tech.telvimex.sbp.model.BankDictionary

@AddToEndSingle
interface PaymentStatusView: MvpView {
    fun setPaymentType(paymentType: OrderPaymentType, isDeeplink: Boolean)
    fun showBankLoading(show: Boolean)
    fun showPopularBanks(banks: List<BankDictionary>)
    fun showStatus(paymentCondition: PaymentConditionType)
    fun showLoading(show: Boolean)
    fun showError(messageId: Int)
    fun showError(message: String)

    /**
     * Skip means this bank launch reaches only views attached at call time and is never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun payWithSberPay(bankInvoiceId: String, deeplink: String)

    @StateStrategyType(SkipStrategy::class)
    fun openBankAgain(link: String)

    @StateStrategyType(SkipStrategy::class)
    fun payWithSbp(uri: String, deeplink: String)
    fun openCardPaymentForm(redirectUrl: String, termUrl: String)
    fun orderCreateSuccessful(orderId: String)
    fun goToOrderHistory()
    fun openChangePaymentMethodDialog(orderId: String, paymentMethod: PaymentMethod)
}
