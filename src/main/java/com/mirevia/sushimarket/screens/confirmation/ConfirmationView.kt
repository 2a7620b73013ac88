package com.mirevia.sushimarket.screens.confirmation

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface ConfirmationView : MvpView {
    fun showLoading(show: Boolean)
    fun showDescription(isConfirmedByCall: Boolean)
    fun showConfirmationError(message: Int)
    fun showSetDeviceError(message: Int)
    fun hideConfirmationError()
    fun finishRegistration()
    fun finishLogin()
    fun showTimer(show: Boolean, second: Long)
}
