/*
 * Moxy view contract for screens loading payment methods; AddToEndSingleStrategy keeps only the
 * latest call of each command for replay.
 */
package com.mirevia.sushimarket.presentation.base

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BasePaymentMethodsView : MvpView {
    fun showLoadingPaymentMethods(show: Boolean)
    fun showErrorPaymentMethods(message: String)
}
