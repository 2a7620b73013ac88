/*
 * Runs the payment-method dialog for one order. On first attach it loads the payment types the
 * server allows, filters and sorts them, and tells the view which ones to list and which to
 * preselect. The view reports the user's choice through setPaymentType. updateOrderPaymentType
 * then saves that choice on the server, unless it matches the last applied type, and branches to a
 * success alert, SberPay registration, an SBP deep link or card entry. Every request goes through
 * RxUtils.applySchedulers and unSubscribeOnDestroy, and its failures are recorded with
 * recordPaymentError and shown by the view. setOrderId must run before the first attach, because
 * loading reads orderIdentifier.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods

import android.content.Context
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.core.schemas.OrderAlert
import com.mirevia.sushimarket.core.schemas.OrderOutput
import com.mirevia.sushimarket.core.schemas.PaymentType
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankAlterPayRequest
import com.mirevia.sushimarket.core.schemas.requests.SetOrderPaymentTypeMethodRequest
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.Basket
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.DeeplinkHelper
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.SentryHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import moxy.InjectViewState
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

@InjectViewState
class PaymentMethodsPresenter : BasePresenter<PaymentMethodsView>() {
    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var basket: Basket

    @Inject
    lateinit var context: Context

    /**
     * Used only to check whether Sberbank Online is installed when filtering payment types.
     */
    private val sberbankOnlineManager = SberbankOnlineManager()
    /**
     * The type last applied by changePaymentType or restored by the view. When it equals
     * paymentType, updateOrderPaymentType skips the server call.
     */
    var lastSelectedPaymentType: OrderPaymentType? = null
        private set

    /**
     * Set by setPaymentType, or by fillPaymentMethod when the list first loads. Reading it before
     * either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentType: OrderPaymentType
    /**
     * Stays empty until setOrderId runs. payWithSberPay and payWithSbp stop with an error while it
     * is blank.
     */
    var orderIdentifier = ""

    /**
     * Read from applicationSettings on each access, so it reflects the latest setOrderInfo.
     */
    private val orderAlert: OrderAlert?
        get() = applicationSettings.orderInfo?.orderAlert
    /**
     * Throws IllegalStateException when orderInfo or its orderOutput is null.
     */
    private val orderOutput: OrderOutput
        get() = checkNotNull(applicationSettings.orderInfo?.orderOutput) {
            "The 'orderOutput' field is required in the 'CardPaymentPresenter'"
        }

    /**
     * Injection runs at construction, before any lateinit dependency is read.
     */
    init {
        AppController.getComponent().inject(this)
    }

    /**
     * Moxy calls this once per presenter, so the payment types load once even if the view
     * re-attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPaymentsMethod()
    }

    fun setLastSelectedPaymentType(paymentType: OrderPaymentType) {
        lastSelectedPaymentType = paymentType
    }

    /**
     * Only records the choice and updates the pay button; nothing is sent until
     * updateOrderPaymentType runs.
     */
    fun setPaymentType(paymentMethod: OrderPaymentType) {
        this.paymentType = paymentMethod
        viewState.showOnlinePayButton(paymentMethod)
    }

    fun setOrderId(orderId: String) {
        orderIdentifier = orderId
    }

    /**
     * Example: if CARD was applied and CARD is confirmed again, this goes straight to the alert.
     * If SBP is confirmed instead, the server is updated first.
     */
    fun updateOrderPaymentType() {
        if (lastSelectedPaymentType == paymentType) {
            changePaymentType(paymentType)
            return
        }
        viewState.showLoading(true, true)
        val request = SetOrderPaymentTypeMethodRequest()
        request.session = applicationSettings.session
        request.orderId = orderIdentifier
        request.paymentType = paymentType
        // Captured so the response applies the type that was sent, even if setPaymentType changes
        // paymentType while the request is in flight.
        val requestedType = paymentType

        val observable = serverApiService
            .SetOrderPaymentTypeMethod(request)
            .compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(observable.subscribe({ response ->
            viewState.showLoading(false, false)
            if (NetworkHelper.isResponseValid(response)) {
                // Stores the order info returned by the server but keeps the current alert, which
                // showOrderSuccessfulAlert reads later.
                applicationSettings.setOrderInfo(response.result.value, orderAlert)
                changePaymentType(requestedType)
            } else {
                // Order errors send the user to order history; any other rejection shows the
                // server's message and leaves the dialog open.
                if (NetworkHelper.isOrderError(response)) {
                    AppController.getApplicationHelper().recordPaymentError(response.status.message, applicationSettings.profile, SentryHelper.getRequest("https://app-gateway.examplesetOrderPaymentType", request))
                    viewState.showErrorWithGoHistory(R.string.error_changing_payment_type)
                } else {
                    AppController.getApplicationHelper().recordPaymentError(response.status.message, applicationSettings.profile, SentryHelper.getRequest("https://app-gateway.examplesetOrderPaymentType", request))
                    viewState.showError(NetworkHelper.getErrorMessage(response))
                }
            }
        }) { e ->
            AppController.getApplicationHelper().recordPaymentError(e, applicationSettings.profile, SentryHelper.getRequest("https://app-gateway.examplesetOrderPaymentType", request))
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showLoading(false, false)
            viewState.showError(R.string.server_no_connection)
        })
    }

    /**
     * Recording the type first means a repeated confirm with the same type skips the server. Types
     * not listed below are recorded but trigger nothing else.
     */
    private fun changePaymentType(paymentType: OrderPaymentType) {
        lastSelectedPaymentType = paymentType
        when (paymentType) {
            OrderPaymentType.CASH, OrderPaymentType.CARD -> showOrderSuccessfulAlert()
            OrderPaymentType.SBER_PAY -> payWithSberPay()
            OrderPaymentType.SBP -> payWithSbp()
            OrderPaymentType.CARD_ONLINE -> viewState.goToCardInfo(orderIdentifier)
            else -> {}
        }
    }

    private fun loadPaymentsMethod() {
        viewState.showLoading(true, false)
        // Sends whatever orderIdentifier holds at this point, which is empty if setOrderId has not
        // run yet.
        val request = GetPaymentTypesByOrderRequest(applicationSettings.session, orderIdentifier)
        val observable = serverApiService.GetPaymentTypesMethod(request)
            .compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(observable.subscribe({ response ->
            viewState.showLoading(false, false)
            if (NetworkHelper.isResponseValid(response)) {
                fillPaymentMethod(response.result!!.paymentTypes)
            } else {
                AppController.getApplicationHelper().recordPaymentError(response.status!!.message, applicationSettings.profile, SentryHelper.getRequest("https://app-gateway.examplegetPaymentTypes", request))
                viewState.showError(NetworkHelper.getErrorMessage(response))
            }
        }, { e ->
            AppController.getApplicationHelper().recordPaymentError(e, applicationSettings.profile, SentryHelper.getRequest("https://app-gateway.examplegetPaymentTypes", request))
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showLoading(false, false)
            viewState.showError(R.string.server_no_connection)
        }
        )
        )
    }

    /**
     * Example: if the server returns only SBER_PAY and Sberbank Online is missing, the filtered
     * list is empty and falls back to CASH. Surviving types are ordered by enum declaration order.
     */
    private fun fillPaymentMethod(paymentTypes: List<PaymentType>?) {
        // SberPay is offered only with Sberbank Online installed; OrderPaymentType has no Google Pay
        var paymentMethods = paymentTypes?.mapNotNull {
            if (it.type == OrderPaymentType.SBER_PAY && !sberbankOnlineManager.isSberbankOnlineInstalled(context))
                return@mapNotNull null
            it.type
        }?.sortedBy { it.ordinal } ?: emptyList()
        // The view always gets at least one method, so paymentMethods[0] below cannot fail.
        if (paymentMethods.isEmpty()) paymentMethods = listOf(OrderPaymentType.CASH)
        // Keeps a type already chosen. If that type is absent from the list, indexOf passes -1 to
        // the view.
        if (!::paymentType.isInitialized) paymentType = paymentMethods[0]
        // The first argument is true only for delivery orders.
        viewState.showPaymentMethods(orderOutput.type == OrderType.DELIVERY, paymentMethods)
        viewState.selectPaymentMethodByPosition(paymentMethods.indexOf(paymentType))
    }

    /**
     * Shows the server's order alert when it has a message, otherwise a default message, and then
     * reports the purchase to AppMetrica.
     */
    private fun showOrderSuccessfulAlert() {
        val orderAlert = orderAlert
        // The server alert is used only when its message is non-null. A null title falls back to
        // the default title.
        if (orderAlert?.message != null) {
            val title = orderAlert.title
            val message = orderAlert.message
            viewState.orderCreateSuccessful(title ?: context.getString(R.string.activity_ordering_successful), message!!)
        } else {
            val title = context.getString(R.string.activity_ordering_successful)
            val confirmType = orderOutput.confirmType
            val number: String? = orderOutput.number
            // The default text depends on confirmType and the order number, with an empty string
            // used when the number is null.
            val msg = OrderAlert.getDefaultMessage(context, confirmType, number ?: "")
            viewState.orderCreateSuccessful(title, msg)
        }
        // Any exception from building or sending the purchase event is swallowed, after the
        // success alert has already been shown.
        try {
            YandexMetrica.reportECommerce(
                YandexMetricaHelper().purchaseEvent(
                    orderOutput
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun payWithSberPay() {
        if (orderIdentifier.isBlank()) {
            viewState.showError(R.string.error_sberpay)
            return
        }
        viewState.showLoading(true, true)
        // The same deep link goes to the server registration and to the view's SberPay launch.
        val deepLink = DeeplinkHelper.getDeeplinkForPayment(context, orderIdentifier, OrderPaymentType.SBER_PAY)
        val request = RegOrderOnBankAlterPayRequest()
        request.session = applicationSettings.session
        request.orderId = orderIdentifier
        request.os = "android"
        request.deeplink = deepLink
        val observable = serverApiService
            .RegOrderOnBankAlterPayMethod(request)
            .compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(observable.subscribe({ response ->
            viewState.showLoading(false, false)
            if (NetworkHelper.isResponseValid(response)) {
                val bankInvoiceId: String = response.result.bankInvoiceId
                // The view starts SberPay with the server's invoice id, and the dialog closes at
                // once.
                viewState.payWithSberPay(bankInvoiceId, deepLink)
                viewState.close()
            } else {
                // For payment errors the server's message is shown word for word. Either way the
                // error is recorded afterwards.
                if (NetworkHelper.isPaymentError(response)) {
                    val message = response.status.message
                    viewState.showError(message)
                } else viewState.showError(NetworkHelper.getErrorMessage(response))
                AppController.getApplicationHelper().recordPaymentError(response.status.message, applicationSettings.profile, SentryHelper.getRequest("https://app-gateway.exampleregOrderOnBankAlterPay", request))
            }
        }
        ) { e ->
            AppController.getApplicationHelper().recordPaymentError(e, applicationSettings.profile, SentryHelper.getRequest("https://app-gateway.exampleregOrderOnBankAlterPay", request))
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showLoading(false, false)
            viewState.showError(R.string.server_no_connection)
        }
        )
    }

    /**
     * SBP needs no server call here; only the deep link is built before the view takes over and
     * the dialog closes.
     */
    private fun payWithSbp() {
        if (orderIdentifier.isBlank()) {
            viewState.showError(R.string.error_sbp)
            return
        }
        val deepLink = DeeplinkHelper.getDeeplinkForPayment(context, orderIdentifier, OrderPaymentType.SBP)
        viewState.payWithSbp(deepLink)
        viewState.close()
    }

    fun hideErrorDialog() {
        viewState.hideError()
    }
}
