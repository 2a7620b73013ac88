/*
 * Moxy view contract for screens that load payment methods. AddToEndSingle keeps only the latest
 * call of each command to replay on reattach.
 */
package com.mirevia.sushimarket.presentation.base.paymentMethod

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BasePaymentMethodsView : MvpView {

    fun showErrorPaymentMethods(message: String)

    fun showLoadingPaymentMethods(show: Boolean)
}
