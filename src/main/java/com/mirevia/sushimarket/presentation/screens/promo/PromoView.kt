/*
 * Declares the commands a promo-code presenter sends to its view. AddToEndSingleStrategy keeps
 * only the latest call of each command, to replay it to a reattached view.
 */
package com.mirevia.sushimarket.presentation.screens.promo

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PromoView : MvpView {
    fun showLoading(show: Boolean)
    fun showPromoDialog(message: String)
    fun showPromoError(@StringRes message: Int)
    fun showPromoError(message: String)
    fun hidePromoDialog()
    fun promoEnterSuccessfully()
}
