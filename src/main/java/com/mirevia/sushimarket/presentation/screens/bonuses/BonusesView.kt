/*
 * The commands the sheet implements; AddToEndSingleStrategy keeps only the latest call of each
 * method for replay.
 */
package com.mirevia.sushimarket.presentation.screens.bonuses

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusesView: MvpView {
    fun showLoading(show: Boolean)
    fun showQrCode(text: String)
    fun showError(message: String)
}
