package com.mirevia.sushimarket.presentation.screens.menu

import android.content.Context
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.core.schemas.requests.GetUnreadMessagesCountRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

private const val UPDATE_UNREAD_DELAY: Long = 15000

@InjectViewState
class MenuPresenter : BasePresenter<MenuView>() {
    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var settingsManager: SettingsManager

    private var unreadMessagesJob: Job? = null

    init {
        App.component.inject(this)
    }

    val isDelivery: Boolean
        get() = settingsManager.isDelivery

    val isAuthorized: Boolean
        get() = settingsManager.isAuthorized

    val address: AddressOutput?
        get() = settingsManager.deliveryAddress

    private val store: Store?
        get() = settingsManager.pickupStore

    private val onlyPickup: Boolean
        get() = !(settingsManager.city?.hasDelivery ?: false)

    val isShopSelected: Boolean
        get() {
            val pickupStore = settingsManager.pickupStore
            val city = settingsManager.city

            return pickupStore != null && city != null && pickupStore.cityId == city.supplierId
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showRepeatOrderButton(isAuthorized && App.applicationHelper.getFeatureRepeatOrder())
    }

    override fun attachView(view: MenuView?) {
        super.attachView(view)
        fillAddress()
        startGetUnreadCount()
        viewState.setOrderType(isDelivery)
        viewState.blockDeliveryMethodSwitch(onlyPickup)
    }

    override fun detachView(view: MenuView?) {
        super.detachView(view)
        unreadMessagesJob?.cancel()
    }

    fun onOrderTypeChangeRequested(orderType: OrderType) {
        if (orderType.isDelivery == isDelivery) return

        if (orderType.isDelivery) {
            if (address == null) {
                viewState.requestAddressForDelivery()
            } else {
                confirmOrderType(OrderType.DELIVERY)
            }
        } else {
            if (!isShopSelected) {
                viewState.requestStoreForPickup()
            } else {
                confirmOrderType(OrderType.PICKUP)
            }
        }
    }

    fun onAddressSelected(address: AddressOutput?) {
        presenterScope.launch {
            if (address != null) {
                settingsManager.updateDeliveryAddress(address)
                confirmOrderType(OrderType.DELIVERY)
            } else {
                confirmOrderType(OrderType.PICKUP)
                viewState.showToast(R.string.address_error)
            }
        }
    }

    fun confirmOrderType(orderType: OrderType) {
        settingsManager.isDelivery = orderType.isDelivery
        viewState.setOrderType(orderType.isDelivery)
        updateMenuAndOffers()
    }

    private fun updateMenuAndOffers() {
        viewState.refreshMenu()
        viewState.refreshOffers()
        fillAddress()
    }

    fun onAddressClick() {
        if (isDelivery) {
            viewState.requestAddressForDelivery()
        } else {
            viewState.requestStoreForPickup()
        }
    }

    fun onNotificationItemClicked() {
        if (isAuthorized) {
            viewState.navigateToNotifications()
        } else {
            viewState.showNoAuthorizationAlert()
        }
    }

    fun onGotNewNotification() {
        startGetUnreadCount()
    }

    private fun startGetUnreadCount() {
        if (isAuthorized) {
            unreadMessagesJob?.cancel()
            getUnreadNotificationsCount()
        }
    }

    private fun getUnreadNotificationsCount() {
        val request = GetUnreadMessagesCountRequest(settingsManager.session)

        // Polls the unread count until the job is cancelled
        unreadMessagesJob = presenterScope.launch {
            while (isActive) {
                val response = serverApiService.getUnreadMessagesCount(request)

                if (response is NetworkResult.Success) {
                    viewState.showUnreadNotifications(response.data.value)
                }

                delay(UPDATE_UNREAD_DELAY)
            }
        }
    }

    fun onUpdateRequired() {
        confirmOrderType(OrderType.from(isDelivery))
    }

    private fun fillAddress() {
        val isDelivery = isDelivery
        var address = ""
        val city = settingsManager.city
        val store = settingsManager.pickupStore
        val deliveryAddress = settingsManager.deliveryAddress

        if (isDelivery) {
            if (deliveryAddress != null) {
                address += "${deliveryAddress.city.name}, ${deliveryAddress.street}"

                if (deliveryAddress.houseNumber.isNotEmpty()) {
                    address += ", ${deliveryAddress.houseNumber}"
                }
            } else {
                viewState.requestAddressForDelivery()
                return
            }
        } else {
            if (store != null) {
                address += "${city?.name ?: ""}, ${store.name}, ${store.address}"
            } else {
                viewState.requestStoreForPickup()
                return
            }
        }

        viewState.fillAddress(address)
    }
}
