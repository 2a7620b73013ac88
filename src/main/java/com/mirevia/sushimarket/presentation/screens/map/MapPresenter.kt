/*
 * Runs the map screen's setup: it reads the launch extras to choose delivery or pickup mode and
 * whether the mode toggle shows, and it loads the country list from the server on first attach.
 * Every outcome reaches the screen through viewState calls, never by touching the view directly.
 * The selected country starts from settings and is replaced only by changeCountry or clearData. A
 * country change logs the settings out and clears the cart before the view is told about the new
 * country.
 */
package com.mirevia.sushimarket.presentation.screens.map

import android.content.Context
import android.content.Intent
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.presentation.screens.map.base.BaseMapPresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class MapPresenter : BaseMapPresenter<MapView>() {

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var context: Context

    private var type: OrderType? = null

    init {
        // The @Inject fields are lateinit and throw if read before this call fills them, so
        // injection must come before anything reads them.
        App.getComponent().inject(this)
        country = settingsManager.country
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadCountries()

        // The back button shows only when a pickup store or a delivery address is already saved.
        // For example, if both are null it stays hidden.
        val isShowBackButton = settingsManager.pickupStore != null || settingsManager.deliveryAddress != null

        viewState.showBackButton(isShowBackButton)
    }

    fun setData(intent: Intent) {
        val isDelivery = intent.getBooleanExtra("is_delivery", false)
        val isDeliveryTypeToggleVisible = intent.getBooleanExtra("is_delivery_type_toggle_visible", true)

        // A passed address means an existing address is being edited, which forces delivery mode
        // and hides the toggle. For example, is_delivery=false, toggle=true and an address give
        // initView(true, false).
        val address = intent.getSerializableExtra("address") as AddressOutput?
        val isAddressPage = address != null
        viewState.initView(isDelivery || isAddressPage, isDeliveryTypeToggleVisible && !isAddressPage)
    }

    fun switchType(orderType: OrderType) {
        // A repeated call with the same type does nothing. Because type starts null, the first
        // call always reaches the view.
        if (this.type == orderType) return

        this.type = orderType
        viewState.switchType(orderType.isDelivery)
    }

    fun changeCountry(country: Country?) {
        // A null or unchanged country returns early, so no logout or cart wipe happens.
        if (country == null || this.country == country) return

        presenterScope.launch {
            this@MapPresenter.country = country
            settingsManager.logout()
            cartManager.clear()
            viewState.changeCountry(country)
        }
    }

    fun clearData() {
        // Only resets fields. The list is fetched again only by loadCountries, which runs from
        // onFirstViewAttach.
        country = null
        countries = listOf()
    }

    private fun loadCountries() {
        presenterScope.launch {
            serverApiService.getCountries().onSuccess {
                countries = it.values
                viewState.showCountries(countries)

                // Keeps the saved country if there is one, otherwise picks the first fetched.
                // first() throws NoSuchElementException if the server returns no countries.
                viewState.changeCountry(country ?: countries.first())
            }.onError {
                viewState.showError(it.getMessage(context))
            }
        }
    }
}
