/*
 * Loads menu categories for the city, delivery mode and pickup store held in SettingsManager, and
 * pushes them to the Moxy view state together with loading, refresh, empty and error states. The
 * first attach loads once. A later attach reloads only when the mode or store differs from the
 * values recorded when the last request started. An id passed in from outside waits in
 * selectedCategoryId and is turned into an index after the next non-empty result.
 * setSelectedProductId fetches a single product using the same settings.
 */
package com.mirevia.sushimarket.presentation.screens.menu.categories

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.schemas.requests.GetCategoriesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetProductRequest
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
class CategoriesPresenter : BasePresenter<CategoriesView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    /** Applied on the next non-empty load, then cleared. */
    private var selectedCategoryId: String? = null

    /** Delivery mode and pickup store the shown categories were fetched for. */
    private var categoriesFetchedForDelivery = false
    private var storeIdForFetchedCategories: String? = null

    init {
        // Dependencies are injected in init, before any lifecycle callback runs, because the load
        // methods read every lateinit field below.
        App.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCategories(false)
    }

    override fun attachView(view: CategoriesView?) {
        super.attachView(view)
        // A view coming back after the mode or pickup store was changed elsewhere gets fresh categories.
        if (isShopOrDeliveryMethodChanged()) getCategories(false)
    }

    /**
     * Compares current settings with those of the last load. For example, a load for store "A"
     * followed by a switch to store "B" gives true. A store change while in delivery mode gives
     * false, because the store id is ignored there.
     */
    private fun isShopOrDeliveryMethodChanged(): Boolean {
        val isDelivery = settingsManager.isDelivery
        return isDelivery != categoriesFetchedForDelivery ||
            (!isDelivery && settingsManager.pickupStore?.id != storeIdForFetchedCategories)
    }

    fun getCategories(isRefresh: Boolean) {
        // isRefresh turns on exactly one of the two loaders, and any earlier empty or error state
        // is reset before the request starts.
        viewState.showCategoriesRefreshing(isRefresh)
        viewState.showCategoriesLoading(!isRefresh)
        viewState.showCategoriesEmpty(false)
        viewState.showCategoriesError("")

        // These are recorded when the request starts, not when it ends, so an attach during an
        // in-flight load compares against this load and does not start a second one.
        categoriesFetchedForDelivery = settingsManager.isDelivery
        storeIdForFetchedCategories = settingsManager.pickupStore?.id

        val request = GetCategoriesRequest()
        request.cityId = settingsManager.city?.supplierId
        request.isDelivery = settingsManager.isDelivery
        request.storeId = settingsManager.pickupStore?.id

        // presenterScope is cancelled when the presenter is destroyed, so a response that arrives
        // after that reaches no view state.
        presenterScope.launch {
            val response = serverApiService.getCategories(request)
            viewState.showCategoriesRefreshing(false)
            viewState.showCategoriesLoading(false)
            response
                .onSuccess { result ->
                    val categories = result.values.orEmpty()
                    // A null or empty list shows the empty state and leaves selectedCategoryId
                    // stored for a later load.
                    if (categories.isEmpty()) {
                        viewState.showCategoriesEmpty(true)
                        return@onSuccess
                    }
                    viewState.setCategories(categories)
                    // indexOfFirst gives -1 when no category has the stored supplierId, and that
                    // -1 is passed on unchanged.
                    selectedCategoryId?.let { id ->
                        viewState.selectCategoryById(categories.indexOfFirst { it.supplierId == id })
                    }
                    selectedCategoryId = null
                }
                .onError { error -> viewState.showCategoriesError(error.getMessage(context)) }
        }
    }

    /** Only stores the id; it takes effect on the next non-empty load. */
    fun setSelectedCategoryId(categoryId: String) {
        selectedCategoryId = categoryId
    }

    /** Loads the linked product and opens its details. */
    fun setSelectedProductId(productId: String) {
        // Built from the same settings as the category request.
        val request = GetProductRequest()
        request.productId = productId
        request.cityId = settingsManager.city?.supplierId
        request.isDelivery = settingsManager.isDelivery
        request.storeId = settingsManager.pickupStore?.id

        presenterScope.launch {
            // A success with no value shows nothing, and a failure is reported through the
            // categories error state.
            serverApiService.getProduct(request)
                .onSuccess { result -> result.value?.let { viewState.showProductDetails(it) } }
                .onError { error -> viewState.showCategoriesError(error.getMessage(context)) }
        }
    }
}
