/*
 * Binds one product to the cart for a view. Each cart action goes to CartManager, and then
 * updateView reads the product's current count back from the manager and shows it. Only
 * addNewProduct posts a ProductStateChangedEvent on the default EventBus. Every add or remove call
 * records an add-to-cart or remove-from-cart analytics event tagged with the supplier id. A
 * setProduct overload must run before any other call, because product is lateinit and every other
 * method reads it.
 */
package com.mirevia.sushimarket.controllers.cartController

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.extensions.toCartProduct
import com.mirevia.sushimarket.core.extensions.toProductOutput
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.events.ProductStateChangedEvent
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.ProductAction
import com.mirevia.sushimarket.utils.analytics.events.ProductAnalyticsEvent
import javax.inject.Inject
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class CartControllerPresenter : BasePresenter<CartControllerView>() {

    @Inject
    lateinit var cartManager: CartManager

    private lateinit var product: ProductOutput

    /**
     * Rebuilt on every access from product and the current delivery setting, so a change of
     * delivery mode is picked up without resetting the product.
     */
    private val cartProduct: CartProductEntity
        get() = product.toCartProduct(settingsManager.isDelivery, true)

    @Inject
    lateinit var settingsManager: SettingsManager

    private enum class Action {
        ADD, REMOVE
    }

    init {
        App.getComponent().inject(this)
    }

    fun setProduct(product:ProductOutput?){
        // A null product is ignored, which leaves the previous product and the shown count in
        // place.
        if (product==null) return
        this.product = product
        updateView()
    }

    fun setProduct(product:CartProductEntity){
        this.product = product.toProductOutput()
        updateView()
    }

    fun addNewProduct(){
        // With no count given, one full pack is added.
        addNewProduct(cartProduct.packSize)
    }

    fun addNewProduct(count : Int){
        cartManager.addProduct(cartProduct, count)
        updateView(true, Action.ADD)
    }

    fun addLastProduct(){
        cartManager.addLastProduct(cartProduct)
        updateView(action = Action.ADD)
    }

    fun decreaseLastProduct(){
        cartManager.decreaseLastProduct(cartProduct)
        updateView(action = Action.REMOVE)
    }

    fun decreaseProduct(){
        cartManager.decreaseProduct(cartProduct)
        updateView(action = Action.REMOVE)
    }

    fun deleteProduct(){
        cartManager.deleteProduct(cartProduct)
        updateView( action = Action.REMOVE)
    }

    fun getTotalCost():Double{
        // Unit price with modifiers times the count stored under the cart id, for example 250.0
        // with 3 in the cart gives 750.0.
        return cartProduct.priceWithModifiers()*cartManager.getProductCountById(cartProduct.id)
    }

    private fun updateView(isNeedSendEvent:Boolean = false, action: Action? = null) {
        val count = cartManager.getProductCount(cartProduct.productId)
        viewState.showCount(count)
        val totalCost = getTotalCost()
        if (isNeedSendEvent){
            EventBus.getDefault().post(ProductStateChangedEvent(cartProduct.productId))
        }
        val supplierId = cartProduct.additionalFields.supplierId
        // Calls from setProduct pass no action, so only cart changes are tracked.
        action?.let { action ->
            Analytics.trackAnalyticsEvent(
                when(action) {
                    Action.ADD -> ProductAnalyticsEvent(ProductAction.ADD_TO_CART, supplierId)
                    Action.REMOVE -> ProductAnalyticsEvent(ProductAction.REMOVE_FROM_CART, supplierId)
                }
            )
        }
    }
}
