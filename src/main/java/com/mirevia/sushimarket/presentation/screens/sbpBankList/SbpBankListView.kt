/*
 * Contract for the SBP bank sheet. Every method uses AddToEndSingleStrategy, so only each method's
 * latest call is replayed to a reattached view.
 */
package com.mirevia.sushimarket.presentation.screens.sbpBankList

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import tech.telvimex.sbp.model.BankDictionary

@StateStrategyType(AddToEndSingleStrategy::class)
interface SbpBankListView: MvpView {

    fun showLoading(show: Boolean)

    fun showError(messageId: Int)

    fun showBankList(banks: List<BankDictionary>)
}
