/*
 * Loads the products of one category from the server when the view first attaches, and shows a
 * loading state, then either the list, an empty-list message or the error text. The request draws
 * city, delivery mode, pickup store and delivery coordinates from SettingsManager. A tap on a
 * product opens its details, with edit mode tied to whether the product is on stop.
 */
package com.mirevia.sushimarket.presentation.screens.products

import android.content.Context

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.requests.GetProductsRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ProductsPresenter : BasePresenter<ProductsView>() {
    @Inject lateinit var context: Context
    @Inject lateinit var serverApiService: ServerApiCoroutinesService
    @Inject lateinit var settingsManager: SettingsManager


    /**
     * This must be assigned before the first view attaches, because getProducts reads it only
     * then.
     */
    var categoryId = ""

    init {
        App.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        getProducts()
    }

    private fun getProducts() {
        viewState.showLoading(true)
        // Replaces any earlier message before the request starts.
        viewState.showMessage(R.string.empty)

        val request = GetProductsRequest()
        request.categoryId = categoryId
        // Safe calls send null for a missing city, store or address, and the store and coordinates
        // are both filled regardless of isDelivery.
        request.cityId = settingsManager.city?.supplierId
        request.isDelivery = settingsManager.isDelivery
        request.storeId = settingsManager.pickupStore?.id
        request.latitude = settingsManager.deliveryAddress?.gpsLatitude
        request.longitude = settingsManager.deliveryAddress?.gpsLongitude

        // The coroutine runs in presenterScope, so it is tied to the presenter's lifetime.
        presenterScope.launch {
            val response = serverApiService.getProducts(request)
            // Loading is hidden before the branches, so success and error both end it.
            viewState.showLoading(false)
            response
                .onSuccess { result ->
                    if (result.values!!.isNotEmpty()) {
                        viewState.setProducts(result.values!!)
                    } else {
                        viewState.showMessage(R.string.list_empty)
                    }
                }
                .onError { error ->
                    viewState.showMessage(error.getMessage(context))
                }
        }
    }

    fun productClick(product: ProductOutput) {
        // Edit mode is only true when the product is not on stop.
        viewState.showProductDetails(product, !product.isOnStop)
    }
}
