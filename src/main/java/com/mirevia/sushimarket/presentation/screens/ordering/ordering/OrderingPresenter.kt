/*
 * Drives the checkout screen: it switches between delivery and pickup, shows the address, loads
 * delivery time intervals, prices delivery, picks a payment method, then creates and pays the
 * order. The delivery or pickup mode lives in settingsManager. confirmDeliveryMethodType writes
 * that mode and then refreshes the price, the address, the intervals and, for pickup, the payment
 * types. In delivery mode, choosing an interval starts calculateDelivery, and its result feeds the
 * price, the payment types and the checks in validateDeliveryAddress. Ordering runs
 * openEnteringChangeDialog → createOrder(change), which creates the order, switches the payment
 * type of the existing order or pays it directly. Each path ends in processPayment, and all server
 * calls run in presenterScope and report back through viewState.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.ordering

import android.text.TextUtils
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.enumerations.PaidDeliveryDialogType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.extensions.isOnlinePayment
import com.mirevia.sushimarket.core.extensions.toOrderItem
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CreateOrderOutput
import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.core.schemas.requests.CalculateDeliveryRequest
import com.mirevia.sushimarket.core.schemas.requests.CreateOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.IntervalsRequest
import com.mirevia.sushimarket.core.schemas.requests.SetOrderPaymentTypeRequest
import com.mirevia.sushimarket.core.schemas.requests.UpdateMyProfileRequest
import com.mirevia.sushimarket.core.schemas.responses.CalculateDeliveryResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.presentation.base.paymentMethod.BasePaymentMethodPresenter
import com.mirevia.sushimarket.presentation.models.ViewState
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.events.EcomAnalyticsEvent
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class OrderingPresenter : BasePaymentMethodPresenter<OrderingView>() {

    companion object {
        /**
         * Caps how many intervals a load shows. selectInterval can still append one picked from
         * the dialog, so _intervals holds at most four entries: with 3 it appends to reach 4, and
         * with 4 it drops the last before appending.
         */
        private const val MAX_DISPLAY_INTERVALS = 3
    }

    /**
     * Order returned by the last successful create or payment-type change. While it is non-null,
     * createOrder reuses this order instead of sending another create request.
     */
    private var _orderOutput: CreateOrderOutput? = null

    /**
     * Read from settingsManager on every access, so an address chosen in the picker is seen
     * without copying it here.
     */
    private val address: AddressOutput?
        get() = settingsManager.deliveryAddress

    private val store: Store?
        get() = settingsManager.pickupStore

    /**
     * Index into _intervals, where -1 means nothing is selected. _selectedInterval then yields
     * null, so requests go out without an interval id or date.
     */
    var selectedIntervalPos = -1
        private set

    private var _calculateDelivery: CalculateDeliveryResponse.Result? = null
    /**
     * Each calculateDelivery call increments this counter. A response whose captured id no longer
     * matches is dropped, so only the newest calculation updates state.
     */
    private var calculateDeliveryRequestId = 0
    private val _intervals = mutableListOf<IntervalOutput>()

    private val _selectedInterval: IntervalOutput?
        get() = _intervals.getOrNull(selectedIntervalPos)

    /**
     * True when no city is set or the city has no delivery.
     */
    val onlyPickup: Boolean
        get() = !(settingsManager.city?.hasDelivery ?: false)

    /**
     * When true, validateOrder skips the delivery-cost checks. Each successful delivery
     * calculation resets it to false.
     */
    var checkDeliveryAddress = false

    val isDelivery: Boolean
        get() = settingsManager.isDelivery

    init {
        App.getComponent().inject(this)
    }

    /**
     * Applies the stored mode on first attach, so the screen opens in the last chosen mode and
     * loads its data.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        confirmDeliveryMethodType(isDelivery)
    }

    /**
     * Acts only on a real change. checkAddress may open the picker or go back to the cart instead
     * of switching, so the mode changes only once an address or store exists.
     */
    fun changeOrderType(orderType: OrderType) {
        if (isDelivery != orderType.isDelivery) {
            checkAddress(orderType.isDelivery)
        }
    }

    /**
     * The mode is stored first because showPrice, fillAddress and getIntervals all read isDelivery
     * from settingsManager.
     */
    fun confirmDeliveryMethodType(isDelivery: Boolean) {
        settingsManager.isDelivery = isDelivery

        viewState.setOrderType(isDelivery)

        showPrice()
        fillAddress(isDelivery)
    }

    fun onAddressClick(isDelivery: Boolean) {
        viewState.goToAddressPicker(isDelivery)
    }

    /**
     * The picked address is only null-checked here; the shown address is read later from
     * settingsManager.deliveryAddress. A null result falls back to pickup and shows a toast.
     */
    fun onAddressPicked(address: AddressOutput?) {
        if (address == null) {
            confirmDeliveryMethodType(false)
            viewState.showToast(R.string.address_error)
            return
        }

        confirmDeliveryMethodType(true)
    }

    fun onStorePicked() {
        checkStoreAddress()
    }

    private fun fillAddress(isDelivery: Boolean) {
        // An empty available cart (sum 0.0) sends the user back to the menu and skips loading the
        // address and intervals.
        if (cartManager.availableProductsSum == 0.0) {
            viewState.goToMenu()
            return
        }

        if (isDelivery) {
            fillDeliveryAddress()
        } else {
            fillStoreAddress()
        }
    }

    /**
     * Without a pickup store this returns without showing anything. Pickup fetches payment types
     * here by store; delivery fetches them only after a delivery calculation succeeds.
     */
    private fun fillStoreAddress() {
        val newAddress = store ?: return

        viewState.showAddress(newAddress.address)

        getPaymentTypes()
        getIntervals()
    }

    /**
     * A missing address shows prompt text in place of the address, and getIntervals then shows its
     * empty-address error state.
     */
    private fun fillDeliveryAddress() {
        val newAddress = address
        if (newAddress == null) {
            viewState.showAddress(context.getString(R.string.activity_ordering_enter_address))
        } else {
            viewState.showAddress(newAddress.getAddress(context).toString())
        }

        getIntervals()
    }

    private fun checkAddress(isDelivery: Boolean) {
        if (isDelivery) {
            checkDeliveryAddress()
        } else {
            checkStoreAddress()
        }
    }

    private fun checkStoreAddress() {
        if (store == null) {
            viewState.goToAddressPicker(false)
        } else {
            confirmDeliveryMethodType(false)
        }
    }

    /**
     * No city sends the user back to the cart, and a missing address opens the picker. Only when
     * both exist does the mode switch to delivery.
     */
    private fun checkDeliveryAddress() {
        when {
            settingsManager.city == null -> viewState.backToCart()
            address == null -> onAddressClick(true)
            else -> confirmDeliveryMethodType(true)
        }
    }

    /**
     * Delivery without an address never reaches the server. The request fills the store and
     * coordinate fields from whatever settingsManager holds, whatever the mode.
     */
    private fun getIntervals() {
        if (isDelivery && address == null) {
            viewState.showIntervalsState(
                ViewState.Error(context.getString(R.string.activity_ordering_delivery_address_is_empty))
            )
            return
        }

        viewState.showIntervalsState(ViewState.Loading)

        val request = IntervalsRequest().apply {
            cityId = settingsManager.city?.supplierId
            this.isDelivery = this@OrderingPresenter.isDelivery
            storeId = store?.id
            latitude = address?.gpsLatitude
            longitude = address?.gpsLongitude
            items = cartManager.getAvailableProducts().map { it.toOrderItem() }
        }

        presenterScope.launch {
            serverApiService.getIntervals(request)
                .onSuccess {
                    // Disabled intervals are dropped and the first three kept. For example, five
                    // returned with the second disabled shows the first, third and fourth. The
                    // first is auto-selected, which in delivery mode starts calculateDelivery.
                    val freeIntervals = it.intervals.filter { !it.disabled }
                    val display = freeIntervals.take(MAX_DISPLAY_INTERVALS)
                    _intervals.clear()
                    _intervals.addAll(display)
                    if (display.isNotEmpty()) {
                        selectInterval(display.first())
                    }
                    viewState.showIntervalsState(ViewState.Content(display))
                }
                .onError {
                    viewState.showIntervalsState(ViewState.Error(it.getMessage(context)))
                }
        }
    }

    fun onIntervalClicked() {
        viewState.showIntervalsDialog()
    }

    /**
     * Matches by id. An interval not in the list is appended and selected, so a choice from the
     * full dialog appears beside the three loaded ones.
     */
    fun selectInterval(interval: IntervalOutput) {
        var newPos = _intervals.indexOfFirst { it.id == interval.id }
        if (newPos == -1) {
            if (_intervals.size > MAX_DISPLAY_INTERVALS) {
                _intervals.removeLastOrNull()
            }
            _intervals.add(interval)
            newPos = _intervals.size - 1
        }

        selectedIntervalPos = newPos
        viewState.showIntervalsState(ViewState.Content(_intervals))

        // Delivery price can depend on the interval date, so a new interval triggers a new
        // calculation.
        if (isDelivery) {
            calculateDelivery()
        }
    }

    fun openSelectPaymentMethodDialog() {
        viewState.openSelectPaymentMethodDialog(paymentMethods, savedCards, selectedPaymentMethod)
    }

    private fun getPaymentTypes() {
        if (isDelivery) {
            getPaymentTypesByAddress(address)
        } else {
            getPaymentTypesByStore(store)
        }
    }

    /**
     * Stays 0.0 until a calculation succeeds. It drops back to 0.0 at the start of each new
     * calculation, because _calculateDelivery is cleared.
     */
    override fun getDeliverySum() = _calculateDelivery?.deliveryPriceRub ?: 0.0

    override fun showPaymentMethods() {
        //nop.
    }

    /**
     * For online payment types the paycheck section is shown with the profile email, which may be
     * null when no profile is stored.
     */
    override fun setPaymentMethod(paymentMethod: PaymentMethod) {
        selectedPaymentMethod = paymentMethod

        val isOnlinePayment = paymentMethod.type.isOnlinePayment
        viewState.showPaycheckSection(isOnlinePayment)

        if (isOnlinePayment) {
            val profile = settingsManager.profile
            viewState.showPaycheckOption(profile?.email)
        }

        viewState.showOnlinePayButton(paymentMethod)
        viewState.setPaymentMethod(paymentMethod)
    }

    fun onEditPaycheckOptionsClicked() {
        val profile = settingsManager.profile
        val userEmail: String = profile?.email ?: ""
        val userSubscribeNews: Boolean = profile?.subscribeNews ?: false
        viewState.openPaycheckWindow(userEmail, userSubscribeNews)
    }

    /**
     * Without a stored profile nothing happens. The request copies every other profile field
     * unchanged, so only the email and news subscription change.
     */
    fun onPaymentCheckSettingChanged(enteredEmail: String, checked: Boolean) {
        val profile = settingsManager.profile ?: return

        viewState.showLoadingOrdering(true)
        val request = UpdateMyProfileRequest(
            session = settingsManager.session,
            name = profile.firstName,
            gender = profile.gender,
            birthday = profile.birthday,
            email = enteredEmail,
            subscribeNews = checked,
            requiredCallConfirmOrder = profile.requiredCallConfirmOrder,
        )

        presenterScope.launch {
            serverApiService.updateMyProfile(request)
                .onSuccess {
                    viewState.showLoadingOrdering(false)
                    settingsManager.updateProfile(it.profile)
                    viewState.showPaycheckOption(enteredEmail)
                }
                .onError {
                    viewState.showLoadingOrdering(false)
                    viewState.showOrderError(it.getMessage(context))
                }
        }
    }

    /**
     * Before any calculation succeeds, delivery mode shows delivery as unavailable with a 0.0
     * price.
     */
    private fun showPrice() {
        val sum = cartManager.orderSumWithGiftAndPackaging
        if (isDelivery) {
            viewState.showDeliveryPriceLoading(false)
            val isDeliveryAvailable = _calculateDelivery?.isDeliveryAvailable ?: false
            val delivery = _calculateDelivery?.deliveryPriceRub ?: 0.0
            viewState.showDeliveryPrice(isDeliveryAvailable, sum, delivery)
        } else {
            viewState.showSum(sum)
        }
    }

    /**
     * Clearing the result first means getDeliverySum returns 0.0 and validateDeliveryAddress
     * reports "not calculated" until this request succeeds.
     */
    private fun calculateDelivery() {
        _calculateDelivery = null

        val address = address
        if (address == null) {
            showPrice()
            return
        }

        val city = settingsManager.city
        // A blank city id stops here with an error, before the loading indicator is shown.
        if (city?._id.isNullOrBlank()) {
            viewState.showOrderError(R.string.activity_ordering_city_is_empty)
            return
        }

        // Checkout stays disabled until the newest calculation succeeds. An error leaves it
        // disabled.
        viewState.showLoadingOrdering(true)
        viewState.showReadyEnable(false)

        val request = CalculateDeliveryRequest().apply {
            cityId = city?._id
            orderSumRub = cartManager.orderSumWithGiftAndPackaging
            deliveryTime = _selectedInterval?.date
            latitude = address.gpsLatitude
            longitude = address.gpsLongitude
        }

        // Pre-increment gives each call a fresh id. If two intervals are picked quickly, ids 1 and
        // 2 go out, and the reply for 1 is ignored even if it arrives last.
        val requestId = ++calculateDeliveryRequestId
        presenterScope.launch {
            serverApiService.calculateDelivery(request)
                .onSuccess {
                    if (requestId != calculateDeliveryRequestId) return@onSuccess
                    viewState.showLoadingOrdering(false)
                    _calculateDelivery = it
                    checkDeliveryAddress = false
                    showPrice()
                    // Delivery payment types are requested only after a successful calculation.
                    getPaymentTypes()
                    viewState.showReadyEnable(true)
                }
                .onError {
                    if (requestId != calculateDeliveryRequestId) return@onError
                    viewState.showLoadingOrdering(false)
                    viewState.showOrderError(it.getMessage(context))
                }
        }
    }

    /**
     * Validation runs first. The change dialog appears only for cash delivery, with the amount as
     * order sum plus delivery, for example 1500 + 200 = 1700.
     */
    fun openEnteringChangeDialog() {
        if (!validateOrder()) return

        if (isDelivery && selectedPaymentMethod?.type == OrderPaymentType.CASH) {
            viewState.openEnteringChangeDialog(
                amount = cartManager.orderSumWithGiftAndPackaging + getDeliverySum(),
                currency = settingsManager.currencySign
            )
        } else {
            createOrder(null)
        }
    }

    /**
     * Called from the change dialog with the entered change, or with null otherwise. An empty cart
     * goes to order history instead of ordering.
     */
    fun createOrder(change: Int?) {
        if (cartManager.getProductsCount() == 0) {
            viewState.goToOrderHistory()
            return
        }

        val paymentMethod = selectedPaymentMethod
        if (paymentMethod == null) {
            viewState.showOrderError(R.string.select_payment_method)
            return
        }

        // No order yet means create one. A different payment type updates the existing order.
        // Otherwise the existing order is paid directly.
        val orderOutput = _orderOutput
        if (orderOutput == null) {
            createOrder(change, isDelivery)
        } else if (orderOutput.paymentType != selectedPaymentMethod?.type) {
            updateOrderPaymentType(
                orderId = orderOutput.supplierId,
                paymentMethod = paymentMethod
            )
        } else {
            processPayment(paymentMethod)
        }
    }

    /**
     * Rechecks the address and payment method because it reads their current values when building
     * the request.
     */
    private fun createOrder(change: Int?, isDelivery: Boolean) {
        val address = address
        if (isDelivery && address == null) {
            viewState.showOrderError(R.string.activity_ordering_delivery_address_is_empty)
            return
        }

        val paymentMethod = selectedPaymentMethod
        if (paymentMethod == null) {
            viewState.showOrderError(R.string.select_payment_method)
            return
        }

        viewState.showPaymentLoading(true)

        val request = CreateOrderRequest().apply {
            session = settingsManager.session
            cityId = settingsManager.city?._id
            paymentType = paymentMethod.type
            intervalId = _selectedInterval?.id
            confirmType = OrderConfirmType.SMS

            gifts = cartManager.getSelectedGiftIds().toList()
            presents = cartManager.getSelectedPresentIds().toList()
            items = cartManager.getAvailableProducts().map { it.toOrderItem() }
            packagingItems = cartManager.getEnabledPackaging().toList()

            // Delivery sends coordinates and the address id, plus change only for cash payment.
            // Pickup sends the store's internalId.
            if (isDelivery) {
                this.latitude = address?.gpsLatitude
                this.longitude = address?.gpsLongitude
                deliveryAddressId = address?.id
                cashChange = if (paymentMethod.type == OrderPaymentType.CASH) change else null
            } else {
                storeId = settingsManager.pickupStore?.internalId
            }
        }

        presenterScope.launch {
            serverApiService.createOrder(request, isDelivery)
                .onSuccess {
                    viewState.showPaymentLoading(false)
                    _orderOutput = it.orderOutput
                    processPayment(paymentMethod)
                }
                .onError {
                    with(viewState) {
                        showPaymentLoading(false)
                        when (it.type) {
                            // Invalid items get their own error view. After any error the
                            // intervals reload, since the one sent may no longer be free.
                            NetworkErrorType.INVALID_ORDER_ITEMS -> showInvalidOrderItemsError()
                            else -> showOrderError(it.getMessage(context))
                        }
                    }
                    getIntervals()
                }
        }
    }

    /**
     * Requires a stored order. The begin-checkout event is tracked before the view receives the
     * order id and acquiring data.
     */
    private fun processPayment(paymentMethod: PaymentMethod) {
        val order = _orderOutput
        if (order == null) {
            viewState.showOrderError(R.string.payment_error)
            return
        }

        Analytics.trackEcommerceEvent(EcomAnalyticsEvent.BeginCheckout(order))

        viewState.processPayment(
            orderId = order.supplierId,
            paymentMethod = paymentMethod,
            acquiring = order.acquiring
        )
    }

    /**
     * Checks run in this order: city, then the delivery rules, then the pickup store. In delivery
     * mode a missing address opens the picker, and a blank houseRoom opens the address dialog.
     */
    private fun validateOrder(): Boolean {
        when {
            settingsManager.city == null -> {
                viewState.showOrderError(R.string.activity_ordering_city_is_empty)
                return false
            }

            isDelivery -> {
                if (address == null) {
                    onAddressClick(true)
                    return false
                }

                if (address?.houseRoom.isNullOrBlank()) {
                    viewState.openEnteringSelectedAddressDialog()
                    return false
                }

                // The cost rules run unless checkDeliveryAddress is set.
                if (!checkDeliveryAddress && !validateDeliveryAddress()) {
                    return false
                }
            }

            store == null -> {
                viewState.showOrderError(R.string.activity_ordering_store_is_empty)
                return false
            }
        }

        return true
    }

    /**
     * Rules are checked top to bottom. For example, available delivery with a message, price 200,
     * cart 900 and minimum 1000 hits the minimum-sum rule. It then shows the free-delivery variant
     * if isFreeDelivery is true.
     */
    private fun validateDeliveryAddress(): Boolean {
        val calculateDelivery = _calculateDelivery
        when {
            calculateDelivery == null -> {
                viewState.showDeliveryNotCalculated()
                return false
            }

            !calculateDelivery.isDeliveryAvailable -> {
                viewState.showPaidDeliveryDialog(
                    calculateDelivery.message,
                    PaidDeliveryDialogType.DELIVERY_UNAVAILABLE,
                )
                return false
            }

            // An empty message or a zero price lets the order through without a dialog.
            TextUtils.isEmpty(calculateDelivery.message) -> {
                return true
            }

            calculateDelivery.deliveryPriceRub <= 0.0 -> {
                return true
            }

            cartManager.orderSumWithGiftAndPackaging < calculateDelivery.minimumOrderSumRub -> {
                val paidDeliveryDialogType = when {
                    calculateDelivery.isFreeDelivery -> PaidDeliveryDialogType.ORDER_AMOUNT_LESS_THAN_MIN_FOR_FREE_DELIVERY
                    else -> PaidDeliveryDialogType.ORDER_AMOUNT_LESS_THAN_MIN_FOR_PAID_DELIVERY
                }

                viewState.showPaidDeliveryDialog(
                    calculateDelivery.message,
                    paidDeliveryDialogType,
                )

                return false
            }

            else -> {
                viewState.showPaidDeliveryDialog(
                    calculateDelivery.message,
                    PaidDeliveryDialogType.ONLY_PAID_DELIVERY,
                )

                return false
            }
        }
    }

    /**
     * Replaces _orderOutput with the order the server returns, so a later createOrder sees the
     * matching payment type and goes straight to processPayment.
     */
    private fun updateOrderPaymentType(orderId: String, paymentMethod: PaymentMethod) {
        val request = SetOrderPaymentTypeRequest(
            orderId,
            selectedPaymentMethod?.type
        )

        presenterScope.launch {
            serverApiService.setOrderPaymentType(request)
                .onSuccess {
                    viewState.showPaymentLoading(false)
                    _orderOutput = it.value
                    processPayment(paymentMethod)
                }
                .onError {
                    viewState.showPaymentLoading(false)
                    viewState.showOrderError(it.getMessage(context))
                }
        }
    }
}
