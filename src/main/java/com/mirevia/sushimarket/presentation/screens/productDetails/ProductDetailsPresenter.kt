/*
 * Keeps the product on the details screen and the chosen quantity, and pushes the count, the total
 * price and whether all modifiers are picked to the view each time the count is assigned. The
 * quantity moves in steps of the first pack size, from one pack up to at most 99. setProduct is
 * meant to come first: until then packSize is 1 and the price is zero. Favorite toggling goes
 * through FavoritesManager, and the view and an EventBus event follow.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.isAllModifiersSelected
import com.mirevia.sushimarket.core.extensions.priceWithModifiers
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.events.ProductFavoriteStateChangedEvent
import com.mirevia.sushimarket.managers.FavoritesManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class ProductDetailsPresenter : BasePresenter<ProductDetailsView>() {
    @Inject lateinit var settingsManager: SettingsManager
    @Inject lateinit var favoritesManager: FavoritesManager

    private var product: ProductOutput? = null

    /**
     * Every assignment, including the reset in setProduct and the += / -= steps, re-renders the
     * count and the price.
     */
    var count = 1
        set(value) {
            field = value
            viewState.showCount(count, price, product.isAllModifiersSelected())
        }

    /**
     * This is 1 when there is no product, no packSizes list or an empty list.
     */
    private val packSize
        get() = product?.packSizes?.getOrNull(0) ?: 1

    /**
     * The price is computed on each read, for example priceWithModifiers 2.5 and count 3 give
     * (7.5).formatPrice() followed by a space and the currency sign.
     */
    private val price
        get() = ((product?.priceWithModifiers() ?: 0.0) * count).formatPrice() + " " + settingsManager.currencySign

    init {
        App.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showCount(count, price, product.isAllModifiersSelected())
    }

    fun setProduct(product: ProductOutput?) {
        this.product = product
        // This goes through the setter, so the view gets the new count and price before
        // showProduct.
        count = packSize
        viewState.showProduct(product)
    }

    fun addProduct() {
        // With packSize 4 and count 96, 96 + 4 = 100 is over 99, so the count stays at 96.
        if (count + packSize <= 99)
            count += packSize
    }

    fun removeProduct() {
        // The count never drops below one pack: with packSize 4, a count of 4 stays put and a
        // count of 8 becomes 4.
        if (count - packSize >= packSize)
            count -= packSize
    }

    /**
     * Recomputes the price from the current product state without touching count.
     */
    fun updatePrice() {
        viewState.showCount(count, price, product.isAllModifiersSelected())
    }

    fun onMenuLoaded() {
        // Nothing is shown until a product has been set.
        val product = product ?: return
        viewState.showFavorite(favoritesManager.isProductFavorite(product.id))
    }

    /**
     * Toggles the product among the favorites and tells the product lists.
     */
    fun addToFavoritePressed() {
        val product = product ?: return
        if (favoritesManager.isProductFavorite(product.id)) {
            favoritesManager.removeProduct(product)
            viewState.showFavorite(false)
        } else {
            favoritesManager.addProduct(product)
            viewState.showFavorite(true)
        }
        // The event is posted after either branch, with the same product id.
        EventBus.getDefault().post(ProductFavoriteStateChangedEvent(product.id))
    }
}
