/*
 * Lists the calls MyCardPresenter can make on the card sheet. With AddToEndSingleStrategy, moxy
 * keeps only the latest call of each method and replays it to a view that attaches later.
 */
package com.mirevia.sushimarket.screens.profile.mycard

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyCardView : MvpView {
    fun showLoading(show: Boolean)
    fun showError(show: Boolean)
    fun showEmpty()
}
