/*
 * Screen operations the presenter drives. The interface-wide AddToEndSingleStrategy keeps only the
 * latest call of each command for replay.
 */
package com.mirevia.sushimarket.screens.deleteaccount

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DeleteAccountView : MvpView {
    fun showLoading(show: Boolean)

    fun showError(messageId: Int)

    fun showError(message: String)

    fun successfulDelete()
}
