/*
 * Lists the commands the presenter sends to the scanner screen. AddToEndSingleStrategy keeps only
 * the latest call of each method queued for replay.
 */
package com.mirevia.sushimarket.presentation.screens.qrCodeScanner

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface QrCodeScannerView : MvpView {
    fun showLoading(show: Boolean)
    fun success()
    fun showError(message: String)
}
