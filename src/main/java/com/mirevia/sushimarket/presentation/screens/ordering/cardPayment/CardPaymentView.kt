/*
 * Declares the contract for the card-payment screen's view, covering loading indicators, errors,
 * 3-D Secure steps, a payment-method dialog and post-order navigation. CardPaymentView$$State
 * implements it to forward each call to the attached views.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.cardPayment

import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method inherits SkipStrategy, so a call reaches only the views attached at that moment and
 * none is restored later.
 */
@StateStrategyType(SkipStrategy::class)
interface CardPaymentView : MvpView {
    fun showLoading(show: Boolean)
    fun showPaymentLoading(show: Boolean)
    fun showCardInfoError()
    fun showError(messageId: Int)
    fun show3dsConfirmation(
        redirectUrl: String,
        termUrl: String,
        md: String,
        data: String,
        is3DSVer2: Boolean,
    )

    fun show3dsAccept(redirectUrl: String)
    fun openChangePaymentMethodDialog(
        orderId: String,
        paymentMethod: PaymentMethod,
    )

    /**
     * This overload of showError takes text where the other takes a message id.
     */
    fun showError(message: String)
    fun orderCreateSuccessful(orderId: String)
    fun goToOrderHistory()
    /**
     * A null acquiring value is allowed here and passed through by the view state.
     */
    fun setAcquiring(acquiring: AcquiringType?)
}
