/*
 * Loads the payment methods a checkout may offer and picks which one is selected, for a store, a
 * delivery address or an existing order. Each loader checks its input, shows a loading state,
 * calls the server in the presenter scope, then hands the returned types and cards to
 * fillPaymentMethod or clears the lists on error. fillPaymentMethod filters and sorts the types,
 * wraps the cards, then lets initSelectedPaymentMethod keep the current choice or switch to a
 * default. Subclasses supply the delivery sum and decide how a selection is applied and shown.
 */
package com.mirevia.sushimarket.presentation.base.paymentMethod

import android.content.Context
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CardOutput
import com.mirevia.sushimarket.core.schemas.PaymentType
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByCoordinatesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByStoreRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

@InjectViewState
abstract class BasePaymentMethodPresenter<View : BasePaymentMethodsView> : BasePresenter<View>() {

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var context: Context

    /**
     * Server payment types after filtering and sorting; never left empty by fillPaymentMethod,
     * which falls back to cash.
     */
    protected var paymentMethods = emptyList<PaymentMethod.BasePayment>()
    protected var savedCards: List<PaymentMethod.SavedCardPayment> = emptyList()
    /**
     * Null until the first successful load or after clearPaymentMethod, which makes the next load
     * choose a default again.
     */
    protected var selectedPaymentMethod: PaymentMethod? = null

    /** Возвращает все способы оплаты */
    private fun getPaymentsList() = paymentMethods + savedCards

    /** Устанавливает все доступные способы оплаты для заказа, к которому привязана точка */
    protected fun getPaymentTypesByStore(store: Store?) {
        // Without a store no request is sent; the error is shown and the lists are cleared.
        if (store == null) {
            viewState.showErrorPaymentMethods(context.getString(R.string.activity_ordering_store_is_empty))
            clearPaymentMethod()
            return
        }
        viewState.showLoadingPaymentMethods(true)
        viewState.showErrorPaymentMethods("")
        // The amount sent is the cart total with gift and packaging plus the subclass's delivery
        // sum, so a change in either calls for a new request.
        val request = GetPaymentTypesByStoreRequest(
            settingsManager.session,
            store.id,
            cartManager.orderSumWithGiftAndPackaging + getDeliverySum()
        )
        presenterScope.launch {
            val result = serverApiService.getPaymentTypesByStore(request)
            // Loading is hidden before the result is checked, so it ends on both success and
            // error.
            viewState.showLoadingPaymentMethods(false)
            result.onSuccess {
                fillPaymentMethod(it.paymentTypes, it.cards)
            }
                .onError {
                    val errorMessage = it.getMessage(context)
                    clearPaymentMethod()
                    viewState.showErrorPaymentMethods(errorMessage)
                }
        }
    }

    /** Устанавливает все доступные способы оплаты для новых (не привязанных к конкретной точке) заказов */
    protected fun getPaymentTypesByAddress(address: AddressOutput?) {
        if (address == null) {
            viewState.showErrorPaymentMethods(context.getString(R.string.activity_ordering_delivery_address_is_empty))
            clearPaymentMethod()
            return
        }
        viewState.showLoadingPaymentMethods(true)
        viewState.showErrorPaymentMethods("")
        // The address's city id and GPS coordinates take the place of a store id.
        val request = with(address) {
            GetPaymentTypesByCoordinatesRequest(
                settingsManager.session,
                city.id,
                gpsLatitude,
                gpsLongitude,
                cartManager.orderSumWithGiftAndPackaging + getDeliverySum()
            )
        }
        presenterScope.launch {
            val result = serverApiService.getPaymentTypesByCoordinates(request)
            viewState.showLoadingPaymentMethods(false)
            result.onSuccess {
                fillPaymentMethod(it.paymentTypes, it.cards)
            }
                .onError {
                    clearPaymentMethod()
                    viewState.showErrorPaymentMethods(it.getMessage(context))
                }
        }
    }

    /** Устанавливает все доступные способы оплаты для существующих заказов */
    protected fun getPaymentTypesByOrderId(orderId: String) {
        viewState.showLoadingPaymentMethods(true)
        val request = GetPaymentTypesByOrderRequest(settingsManager.session, orderId)
        viewState.showLoadingPaymentMethods(true)
        viewState.showErrorPaymentMethods("")
        presenterScope.launch {
            val result = serverApiService.getPaymentTypesByOrder(request)
            viewState.showLoadingPaymentMethods(false)
            result.onSuccess {
                fillPaymentMethod(it.paymentTypes, it.cards)
            }
                .onError {
                    clearPaymentMethod()
                    viewState.showErrorPaymentMethods(it.getMessage(context))
                }
        }
    }

    /**
     * Created once per presenter and used only to check for the SberPay app.
     */
    private val sberbankOnlineManager = SberbankOnlineManager()

    internal fun fillPaymentMethod(
        paymentTypes: List<PaymentType> = emptyList(),
        cards: List<CardOutput> = emptyList()
    ) {
        // SBER_PAY survives only when the Sberbank Online app is installed; any other type is kept
        // unless its type is null. The result is ordered by enum declaration order, not server
        // order.
        paymentMethods = paymentTypes.mapNotNull { paymentType ->
            when {
                (paymentType.type == OrderPaymentType.SBER_PAY).not() ||
                        sberbankOnlineManager.isSberbankOnlineInstalled(context) -> paymentType.type?.let { PaymentMethod.BasePayment(it) }
                else -> null
            }
        }.sortedBy { it.type.ordinal }

        if (paymentMethods.isEmpty()) {
            paymentMethods = listOf(PaymentMethod.BasePayment(OrderPaymentType.CASH))
        }
        // If several cards are primary the last one wins; if none is, index 0 is used. For three
        // cards with only the second primary, selectedCardPos ends as 1.
        var selectedCardPos = 0
        savedCards = cards.mapIndexed{index, cardOutput ->
            if (cardOutput.primary) selectedCardPos = index
            PaymentMethod.SavedCardPayment(cardOutput)
        }

        // Saved cards take priority: any card list makes the default a card, otherwise the first
        // sorted method. paymentMethods[0] cannot fail here because of the cash fallback.
        initSelectedPaymentMethod(paymentMethod = if (savedCards.isEmpty()) paymentMethods[0] else savedCards[selectedCardPos])
    }

    /**
     * Only the server types and the selection are reset; savedCards keeps its last value.
     */
    internal fun clearPaymentMethod() {
        paymentMethods = emptyList()
        selectedPaymentMethod = null
    }

    /**
     * Keeps the user's current choice when a reload still offers a method of the same type, and
     * switches to the given default otherwise. showPaymentMethods runs in every case.
     */
    private fun initSelectedPaymentMethod(paymentMethod: PaymentMethod) {
        if (selectedPaymentMethod == null || getPaymentsList().isEmpty()) {
            setPaymentMethod(paymentMethod)
        } else {
            var isContained = false
            getPaymentsList().forEach {
                // Matching is by type only, so a kept selection is the old object, not the newly
                // built one.
                if (it.type == selectedPaymentMethod?.type) {
                    isContained = true
                    return@forEach
                }
            }
            if (!isContained) {
                setPaymentMethod(paymentMethod)
            }
        }
        showPaymentMethods()
    }

    /**
     * Added to the cart total in the store and address requests.
     */
    abstract fun getDeliverySum(): Double

    /**
     * Called only when the selection must change; the subclass is expected to store it in
     * selectedPaymentMethod, since initSelectedPaymentMethod reads that field on later loads.
     */
    abstract fun setPaymentMethod(paymentMethod: PaymentMethod)

    /** Вызывается в процессе работы [fillPaymentMethod] */
    abstract fun showPaymentMethods()
}
