/*
 * Declares the screen contract a Moxy presenter drives: loading, error and order-list calls use
 * AddToEndSingleStrategy, so only the latest of each is replayed, while goToCart is delivered
 * once.
 */
package com.mirevia.sushimarket.presentation.screens.repeatOrder

import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.models.ViewState
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RepeatOrderView: MvpView {
    fun showLoading(show: Boolean)
    fun showError(message: String)
    fun showOrdersState(state: ViewState<List<Order>>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToCart()
}
