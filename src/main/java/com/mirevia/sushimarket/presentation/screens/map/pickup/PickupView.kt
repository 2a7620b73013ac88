package com.mirevia.sushimarket.presentation.screens.map.pickup

import com.mirevia.sushimarket.core.schemas.Store
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PickupView : MvpView {
    fun showStores(stores: List<Store>)
    fun showLoading(show: Boolean)
    fun showError(message: String)
    fun showStore(store: Store)
    fun close()
    fun goToCart()
}
