/*
 * With AddToEndSingleStrategy, Moxy keeps only each command's latest call and replays it when the
 * view reattaches.
 */
package com.mirevia.sushimarket.presentation.screens.deleteAccount

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface DeleteAccountView: MvpView {
    fun showLoading(show: Boolean)
    fun showError(message: String)
    fun successfulDelete()
}
