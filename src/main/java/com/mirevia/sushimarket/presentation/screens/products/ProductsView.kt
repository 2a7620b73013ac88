/*
 * Declares the product list screen's commands: all except showProductDetails use
 * AddToEndSingleStrategy, so a reattached view gets them replayed, while opening details runs
 * once.
 */
package com.mirevia.sushimarket.presentation.screens.products

import com.mirevia.sushimarket.core.schemas.ProductOutput

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProductsView: MvpView {
    fun setProducts(products: List<ProductOutput>)
    fun showLoading(show: Boolean)
    fun showMessage(message: String)
    fun showMessage(message: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductDetails(product: ProductOutput, editMode: Boolean)
}
