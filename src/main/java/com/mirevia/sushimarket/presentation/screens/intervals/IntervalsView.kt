/*
 * Declares the two state outputs of the intervals screen. AddToEndSingleStrategy keeps only the
 * latest command of each method, so a reattached view receives one dates state and one intervals
 * state.
 */
package com.mirevia.sushimarket.presentation.screens.intervals

import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.presentation.models.ViewState
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IntervalsView : MvpView {
    fun showDatesState(state: ViewState<List<String>>)
    fun showIntervalsState(state: ViewState<List<IntervalOutput>>)
}
