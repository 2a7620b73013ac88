/*
 * Declares the commands a presenter sends to the feedback screen: attached files, send results,
 * errors, progress, the shop list and selection, and the changeWayGetting flags. Moxy's
 * AddToEndSingleStrategy keeps the latest of each command queued, so a view attached later still
 * receives it.
 */
package com.mirevia.sushimarket.screens.feedback

import com.mirevia.sushimarket.core.schemas.StoreOutput
import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedbackView : MvpView {
    fun setAttach(mediaContent: List<File>)
    fun deleteAttach(attachFile: List<File>)
    fun showSendSuccessPositive()
    fun showSendSuccessNegative()
    fun showError(error: Int)
    fun showError(message: String)
    fun hideDialog()
    fun showProgressBar(show: Boolean)

    fun showShopsLoading(show: Boolean)
    fun setShops(shops: List<StoreOutput>)
    fun setSelectedShop(shop: StoreOutput)
    fun hideShopsDialog()
    fun changeWayGetting(isPicUp: Boolean, isGoodScore: Boolean)
}
