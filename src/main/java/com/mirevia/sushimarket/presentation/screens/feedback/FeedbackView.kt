package com.mirevia.sushimarket.presentation.screens.feedback

import android.net.Uri
import com.mirevia.sushimarket.core.schemas.StoreOutput
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The Moxy feedback screen's view: attachments by Uri, the send result, errors as string
 * resources, the pickup stores to choose from and the like/improvement mode.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedbackView : MvpView {
    fun setAttach(mediaContent: List<Uri>)
    fun deleteAttach(attachUri: List<Uri>)
    fun showSendSuccessPositive()
    fun showSendSuccessNegative()
    fun showError(error: Int)
    fun hideDialog()
    fun showProgressBar(show: Boolean)

    fun showShopsLoading(show: Boolean)
    fun setShops(shops: List<StoreOutput>)
    fun setSelectedShop(shop: StoreOutput)
    fun hideShopsDialog()
    fun changeWayGetting(isPicUp: Boolean, isGoodScore: Boolean)
}
