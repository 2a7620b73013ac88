/*
 * Drives the cart screen by sending the cart contents, city, delivery mode and address or pickup
 * store to the server for validation. It then reconciles the local cart with the products,
 * packaging, gifts and presents the server returns, and pushes the resulting lists to the view.
 * Validation reruns when a view attaches, when the cart is cleared, and when the delivery-mode or
 * address flows emit. A cart-sum subscription and the validation loading flag together decide
 * whether the ready button is enabled.
 */
package com.mirevia.sushimarket.presentation.screens.cart

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.GiftOutput
import com.mirevia.sushimarket.core.schemas.PresentOutput
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderRequest
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.rx.RxUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class CartPresenter : BasePresenter<CartView>() {

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    /**
     * Set from the latest cart sum emission: true only when the sum is above 0.0. It is combined
     * with loadingValidateCart, so ready is enabled only with a positive sum and no validation in
     * flight.
     */
    private var validOrderSum: Boolean = false
    private var loadingValidateCart: Boolean = false

    /**
     * These lists cache the last successful validation response. replaceCart and
     * onContinueOrderClicked read them later. A failed request leaves the previous values in
     * place.
     */
    private var validatedProducts: List<ProductOutput> = arrayListOf()
    private var additionalProducts: List<ProductOutput> = arrayListOf()
    private var packagingItems: List<PackagingOutput> = arrayListOf()
    private var gifts: List<GiftOutput> = arrayListOf()
    private var presents: List<PresentOutput> = arrayListOf()

    init {
        App.component.inject(this)
    }

    val isLogin: Boolean
        get() = settingsManager.isAuthorized
    val productsCountInCart: Int
        get() = cartManager.getProductsCount()
    val isDelivery: Boolean
        get() = settingsManager.isDelivery

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateOrderProductCount()
        setDeliveryMethodUpdateListener()
        setDeliveryAddressUpdateListener()
    }

    /**
     * Validation runs on every attach, not only the first, so returning to the screen refreshes
     * prices and availability from the server.
     */
    override fun attachView(view: CartView?) {
        super.attachView(view)
        validateOrder()
    }

    fun clearCart() {
        cartManager.clear()
        validateOrder()
    }

    fun clearCartAlert() {
        viewState.showClearCart()
    }

    fun requestClearButtonVisibility() {
        viewState.showClear(cartManager.getProductsCount() > 0)
    }

    /**
     * With no city, or with delivery chosen but no address, only a dialog is shown. No request is
     * sent and the loading state is left untouched.
     */
    fun validateOrder() {
        val city = settingsManager.city
        if (city == null) {
            viewState.showCartDialog(R.string.activity_ordering_city_is_empty)
            return
        }

        val deliveryAddress = settingsManager.deliveryAddress

        if (isDelivery && deliveryAddress == null) {
            viewState.showEmptyAddressDialog()
            return
        }

        showLoadingValidateCart(true)
        viewState.showFailLoad(false)

        val session = settingsManager.session
        val pickupStore = settingsManager.pickupStore

        // An empty session string is sent as null rather than as an empty value.
        val validateOrderRequest = ValidateOrderRequest(
            session.ifEmpty { null },
            city._id,
            isDelivery,
            cartManager.getValidateOrderItems()
        )

        // The store id is attached only for pickup, and the coordinates only for delivery, so the
        // request carries exactly one location source.
        if (!validateOrderRequest.isDelivery && pickupStore != null) {
            validateOrderRequest.storeId = pickupStore.internalId
        }

        if (validateOrderRequest.isDelivery && deliveryAddress != null) {
            validateOrderRequest.latitude = deliveryAddress.gpsLatitude
            validateOrderRequest.longitude = deliveryAddress.gpsLongitude
        }

        presenterScope.launch {

            val response = serverApiService.validateOrder(validateOrderRequest)

            // Loading is cleared before branching on the result, so both the success and error
            // paths end with the spinner hidden.
            viewState.showMainLoading(false)
            showLoadingValidateCart(false)

            response.onSuccess {
                validatedProducts = it.products.toMutableList()

                additionalProducts = it.additionalProducts.toMutableList()
                packagingItems = it.packagingItems
                gifts = it.gifts
                presents = it.presents

                // This runs before the available and unavailable lists are read, so any
                // replacement it applies immediately is already reflected in what the view
                // receives.
                checkProductsInCart()

                val availableProducts = cartManager.getAvailableProducts()
                val notAvailableProducts = cartManager.getNotAvailableProducts()

                // Suggestions are offered only when the server returned validated products, and
                // items already in the cart are excluded.
                val additionalProductsSet = when {
                    validatedProducts.isNotEmpty() -> removeAddedAdditionalProducts(additionalProducts)
                    else -> emptyList()
                }

                viewState.setItems(
                    availableProducts,
                    notAvailableProducts,
                    additionalProductsSet,
                    cartManager.getGifts(), cartManager.getPresents(),
                    cartManager.getPackagingList()
                )

                viewState.showFailLoad(false)
                viewState.showDataContainer(true)
            }.onError {
                viewState.showFailLoad(true)
                viewState.showDataContainer(false)
            }
        }
    }

    /**
     * Drops suggestions whose id matches a validated product. For example, validated ids {1, 2}
     * and additional ids {2, 3} give only the product with id 3.
     */
    private fun removeAddedAdditionalProducts(
        additionalProducts: List<ProductOutput>
    ): List<ProductOutput> {

        return when {
            validatedProducts.isNotEmpty() && additionalProducts.isNotEmpty() -> {
                val validatedProductsIds = validatedProducts.map { it.id }.toSet()
                additionalProducts.filter { it.id !in validatedProductsIds }
            }
            else -> emptyList()
        }
    }

    private fun checkProductsInCart() {
        val changeProductPosition: Double =
            cartManager.checkProductsInCart(validatedProducts, packagingItems)

        // A result of -1.0 means the server's version is applied without asking. Any other value
        // is passed to the view so the user can confirm the change.
        if (changeProductPosition == -1.0) {
            replaceCart()
            return
        }

        viewState.showChangeProducts(changeProductPosition)
    }

    /**
     * Overwrites the cart products, packaging, gifts and presents with the cached response. Cart
     * listeners are then notified once, after all four have been set.
     */
    fun replaceCart() {
        cartManager.replaceProductInCart(validatedProducts)

        cartManager.setPackagingList(packagingItems)
        cartManager.setGifts(gifts)
        cartManager.setPresents(presents)
        cartManager.notifyCartState()
    }

    fun showNeedLoginDialog(message: String) {
        viewState.showNeedLoginDialog(message)
    }

    /**
     * Flips the delivery mode. Delivery becomes pickup, and pickup becomes delivery only when the
     * current city reports hasDelivery as true; otherwise it stays pickup.
     */
    fun cancelReplaceCart() {
        val delivery = !isDelivery && settingsManager.city?.hasDelivery == true
        settingsManager.isDelivery = delivery
    }

    fun onContinueOrderClicked(needShowDialog: Boolean) {
        // The dialog is skipped if any suggestion is already in the validated cart. For example,
        // suggestions {5, 6} with cart ids {6} go straight to ordering.
        if (needShowDialog && additionalProducts.isNotEmpty()) {
            val validatedProductsIds = validatedProducts.map { it.id }.toSet()
            val hasAddedAdditionalProducts = additionalProducts.any { it.id in validatedProductsIds }

            when {
                hasAddedAdditionalProducts -> viewState.goToOrdering()
                else -> viewState.showAdditionalDialog(additionalProducts)
            }
        } else {
            viewState.goToOrdering()
        }
    }

    private fun showLoadingValidateCart(show: Boolean) {
        // The flag is stored before enableReady is computed, because that expression reads it.
        loadingValidateCart = show

        viewState.showLoadingValidateCart(show)
        viewState.enableReady(validOrderSum && !loadingValidateCart)
    }

    private fun updateOrderProductCount() {
        unSubscribeOnDestroy(
            cartManager.cartProductSumChanged().compose(RxUtils.applySchedulers()).subscribe { sum ->
                validOrderSum = sum > 0.0

                viewState.showSum(sum)
                viewState.enableReady(validOrderSum && !loadingValidateCart)
            }
        )
    }

    private fun setDeliveryAddressUpdateListener() {
        presenterScope.launch {
            settingsManager.addressFlow.collect {
                // Address emissions revalidate only when a city is set, which avoids showing the
                // empty-city dialog on an address change.
                if (settingsManager.city != null) {
                    validateOrder()
                }
            }
        }
    }

    private fun setDeliveryMethodUpdateListener() {
        presenterScope.launch {
            settingsManager.isDeliveryFlow.collect {
                // Every emission of the delivery-mode flow triggers a full validation with the new
                // mode.
                validateOrder()
            }
        }
    }
}
