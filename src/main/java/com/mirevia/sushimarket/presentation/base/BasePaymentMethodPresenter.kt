/*
 * Loads the payment options for an order from the server, by store, by delivery coordinates or by
 * an existing order id, and turns the reply into base payment methods plus saved cards. Each
 * loader shows the loading state, sends the request in presenterScope, then passes the returned
 * types and cards to fillPaymentMethod, or on error clears the list and shows the message. Both
 * fillPaymentMethod and clearPaymentMethod end in initSelectedPaymentMethod, which keeps the
 * current selection while its type is still on offer, otherwise sets the given default, and then
 * calls showPaymentMethods in every case.
 */
package com.mirevia.sushimarket.presentation.base

import android.content.Context
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CardOutput
import com.mirevia.sushimarket.core.schemas.PaymentType
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByCoordinatesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByStoreRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.ApplicationSettings
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

@InjectViewState
abstract class BasePaymentMethodPresenter<View : BasePaymentMethodsView> : BasePresenter<View>() {

    @Inject
    lateinit var serverApiCoroutinesService: ServerApiCoroutinesService

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var context: Context

    /**
     * This class only reads it, and only after the isInitialized check in
     * initSelectedPaymentMethod, so reading it before any assignment never happens here.
     */
    protected lateinit var selectedPaymentMethod: PaymentMethod

    private val sberbankOnlineManager = SberbankOnlineManager()

    protected var paymentMethods = listOf<PaymentMethod.BasePayment>()

    protected var savedCards = listOf<PaymentMethod.SavedCardPayment>()

    /**
     * Recomputed on each access as base methods followed by saved cards; used only to check
     * whether the current selection's type is still offered.
     */
    private val paymentsList
        get() = paymentMethods + savedCards

    protected fun getPaymentTypesByStore(store: StoreOutput?) {
        if (store == null) {
            viewState?.showErrorPaymentMethods(
                context.getString(R.string.activity_ordering_store_is_empty)
            )
            // Resets the base method list and falls back to the NONE type, so an earlier store's
            // methods do not stay on screen next to the error.
            clearPaymentMethod()
            return
        }

        viewState?.showLoadingPaymentMethods(true)
        viewState?.showErrorPaymentMethods("")
        val request = GetPaymentTypesByStoreRequest()
        request.session = applicationSettings.session
        request.id = store.supplierId
        // The loading indicator is switched off before the result is inspected, so it is hidden on
        // both success and error.
        presenterScope.launch {
            val result = serverApiCoroutinesService.getPaymentTypesByStore(request)
            viewState?.showLoadingPaymentMethods(false)
            Sentry.addBreadcrumb(request.toString())
            result.onSuccess { paymentContainerOutput ->
                fillPaymentMethod(
                    paymentTypes = paymentContainerOutput.paymentTypes,
                    cards = paymentContainerOutput.cards
                )
            }.onError { error ->
                val errorMessage = getMessage(error, context)
                clearPaymentMethod()
                viewState?.showErrorPaymentMethods(errorMessage)
            }
        }
    }

    protected fun getPaymentTypesByAddress(address: AddressOutput?) {

        if (address == null) {
            viewState?.showErrorPaymentMethods(
                context.getString(R.string.activity_ordering_delivery_address_is_empty)
            )
            clearPaymentMethod()
            return
        }

        viewState?.showLoadingPaymentMethods(true)
        viewState?.showErrorPaymentMethods("")
        val request = GetPaymentTypesByCoordinatesRequest()
        request.session = applicationSettings.session
        // A safe call, so cityId is null when no city is set in the settings.
        request.cityId = applicationSettings.city?.supplierId
        request.latitude = address.gpsLatitude
        request.longitude = address.gpsLongitude
        presenterScope.launch {
            val result = serverApiCoroutinesService.getPaymentTypesByCoordinates(request)
            viewState?.showLoadingPaymentMethods(false)
            Sentry.addBreadcrumb(request.toString())
            result.onSuccess { paymentContainerOutput ->
                fillPaymentMethod(
                    paymentTypes = paymentContainerOutput.paymentTypes,
                    cards = paymentContainerOutput.cards
                )
            }.onError { error ->

                clearPaymentMethod()

                viewState?.showErrorPaymentMethods(getMessage(error, context))
            }
        }
    }

    /**
     * There is no null guard here, because orderId is non-nullable.
     */
    protected fun getPaymentTypesByOrderId(orderId: String) {
        viewState?.showLoadingPaymentMethods(true)
        val request = GetPaymentTypesByOrderRequest()
        request.session = applicationSettings.session
        request.id = orderId
        viewState?.showLoadingPaymentMethods(true)
        viewState?.showErrorPaymentMethods("")
        presenterScope.launch {
            val result = serverApiCoroutinesService.getPaymentTypesByOrder(request)
            viewState?.showLoadingPaymentMethods(false)
            Sentry.addBreadcrumb(request.toString())
            result.onSuccess { paymentContainerOutput ->
                fillPaymentMethod(
                    paymentTypes = paymentContainerOutput.paymentTypes,
                    cards = paymentContainerOutput.cards
                )
            }.onError { error ->
                clearPaymentMethod()
                viewState?.showErrorPaymentMethods(getMessage(error, context))
            }
        }
    }

    internal fun fillPaymentMethod(
        paymentTypes: List<PaymentType> = emptyList(),
        cards: List<CardOutput> = emptyList()
    ) {
        // Drops entries with no type, and drops SberPay when the SberPay app is not installed,
        // then sorts by type. For example, [SBER_PAY, null, X] on a device without the app gives
        // [X].
        this.paymentMethods = paymentTypes.map { paymentType ->
            when {
                paymentType.type == OrderPaymentType.SBER_PAY
                        && !sberbankOnlineManager.isSberbankOnlineInstalled(context) -> null
                paymentType.type != null -> PaymentMethod.BasePayment(paymentType.type)
                else -> null
            }
        }.filterNotNull().sortedWith(compareBy { it.type })

        // With CASH as the fallback, paymentMethods always has at least one entry, so the
        // paymentMethods[0] below cannot go out of range.
        if (this.paymentMethods.isEmpty()) {
            this.paymentMethods = listOf(PaymentMethod.BasePayment(OrderPaymentType.CASH))
        }

        var primaryCardIndex = 0

        // The last card flagged primary wins. For cards [a, b(primary), c(primary)] the index ends
        // at 2, and with no primary card it stays 0.
        this.savedCards = cards.mapIndexed { index, card ->
            if (card.primary) primaryCardIndex = index
            PaymentMethod.SavedCardPayment(card)
        }

        // Any saved card takes precedence over base methods as the default selection.
        val primarySelectedPayment = if (savedCards.isEmpty()) {
            paymentMethods[0]
        } else {
            savedCards[primaryCardIndex]
        }

        initSelectedPaymentMethod(primarySelectedPayment)
    }

    internal fun clearPaymentMethod() {
        this.paymentMethods = emptyList()
        initSelectedPaymentMethod(PaymentMethod.BasePayment(OrderPaymentType.NONE))
    }

    private fun initSelectedPaymentMethod(paymentMethod: PaymentMethod) {
        // For example, if CASH was selected and the new lists still contain a CASH entry, the
        // match is found, setPaymentMethod is skipped and the user's choice survives the reload.
        val isEqualPaymentType = when {
            this::selectedPaymentMethod.isInitialized && paymentsList.isNotEmpty() -> {
                val foundPaymentMethod =
                    paymentsList.find { it.type == selectedPaymentMethod.type }
                foundPaymentMethod != null
            }

            else -> false
        }

        if (!isEqualPaymentType) {
            setPaymentMethod(paymentMethod)
        }

        // The view is refreshed even when the selection is kept, because the lists themselves may
        // have changed.
        showPaymentMethods()
    }

    /**
     * Subclasses decide how a default or fallback method becomes the selection.
     */
    abstract fun setPaymentMethod(paymentMethod: PaymentMethod)

    /**
     * Called after every fill or clear, once the lists and the selection are settled.
     */
    abstract fun showPaymentMethods()
}
