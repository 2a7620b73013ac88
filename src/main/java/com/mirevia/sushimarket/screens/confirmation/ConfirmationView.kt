/*
 * Lists the calls the confirmation screen accepts. The interface-level SkipStrategy covers every
 * method without its own annotation. As a result, only showDescription is replayed after a view
 * reattaches, and the two finish calls run once, even if first sent while no view is attached.
 */
package com.mirevia.sushimarket.screens.confirmation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface ConfirmationView : MvpView {
    fun showLoading(show: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDescription(isConfirmedByCall: Boolean)
    fun showConfirmationError(message: Int)
    fun showSetDeviceError(message: Int)
    fun hideConfirmationError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishRegistration()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishLogin()
    fun showTimer(show: Boolean, second: Long)
}
