/*
 * Declares the calls a presenter makes on the online payment confirmation screen, with annotations
 * choosing the Moxy strategy that queues each one.
 */
package com.mirevia.sushimarket.screens.ordering

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface OnlinePaymentConfirmationView : MvpView {
    fun setPaymentType(paymentType: OrderPaymentType)

    fun showStatus(paymentCondition: PaymentConditionType)

    fun showLoading(show: Boolean)

    fun showErrorDialog(messageId: Int)

    fun showErrorDialog(message: String)

    fun hideErrorDialog()

    /**
     * Skip: the payment launch reaches only views attached when it is called.
     */
    @StateStrategyType(SkipStrategy::class)
    fun payWithSberPay(bankInvoiceId: String?, deeplink: String?)

    @StateStrategyType(SkipStrategy::class)
    fun openBankAgain(link: String)

    @StateStrategyType(SkipStrategy::class)
    fun payWithSbp(uri: String?, deeplink: String?)

    fun orderCreateSuccessful(title: String, message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToHistoryOrder()
}
