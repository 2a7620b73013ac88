/*
 * Declares what a presenter can tell the online payment confirmation screen to do, and uses Moxy
 * strategy annotations to say how each call is kept for a view that attaches later.
 * OnlinePaymentConfirmationView$$State implements these calls by queuing and forwarding commands.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.onlinePaymentConfirmation

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import tech.telvimex.sbp.model.BankDictionary

/**
 * Gives every method without its own annotation the add-to-end-single strategy, so only the latest
 * call per method is kept and replayed to a newly attached view.
 */
@AddToEndSingle
interface OnlinePaymentConfirmationView : MvpView {

    fun setPaymentType(paymentType: OrderPaymentType)

    fun showPopularBanks(banks: List<BankDictionary>)

    fun showStatus(paymentCondition: PaymentConditionType)

    fun showLoading(show: Boolean)

    fun showErrorDialog(messageId: Int)

    fun showErrorDialog(message: String?)

    fun hideErrorDialog()

    /**
     * With the skip strategy the bank launch is never stored, so a recreated view does not open
     * the bank app again, and a call made with no view attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun payWithSberPay(bankInvoiceId: String, deeplink: String)

    @StateStrategyType(SkipStrategy::class)
    fun openBankAgain(link: String)

    @StateStrategyType(SkipStrategy::class)
    fun payWithSbp(uri: String, deeplink: String)

    fun orderCreateSuccessful(title: String, message: String)

    /**
     * Kept until a view applies it, then dropped, so the navigation runs once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToHistoryOrder()

    fun openChangePaymentMethodDialog(orderId: String, paymentMethod: PaymentMethod)
}
