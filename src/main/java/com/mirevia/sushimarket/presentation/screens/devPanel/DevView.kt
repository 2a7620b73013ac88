/*
 * Dev panel view: initChangeLocalHost keeps its latest call for replay, while saveSuccess runs
 * once and is not replayed afterwards.
 */
package com.mirevia.sushimarket.presentation.screens.devPanel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DevView : MvpView {
    fun initChangeLocalHost(isChecked: Boolean, host: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveSuccess()
}
