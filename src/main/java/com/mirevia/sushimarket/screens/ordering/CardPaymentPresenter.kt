/*
 * Drives the card-payment screen of an order: it gets the order details, encrypts the entered card
 * into a cryptogram and submits it, then handles any 3-D Secure step and the final success alert.
 * The order comes from ApplicationSettings or, if it is absent there, from the server. From that
 * order, showOrderInfo derives the encryption driver, payment type, acquiring type and price. A
 * payment runs makePayment, which registers the order with the bank first for SBER acquiring, then
 * getCryptAndPayment, createCrypt and createPaymentByCryptogram; a 3-D Secure redirect comes back
 * through onThreeDsAuthorizationSuccess. Every request is tied to the presenter's lifetime with
 * unSubscribeOnDestroy, and all results reach the view through viewState.
 */
package com.mirevia.sushimarket.screens.ordering

import android.content.Context
import android.text.TextUtils
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.extensions.getFullPrice
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.core.schemas.OrderAlert
import com.mirevia.sushimarket.core.schemas.OrderOutput
import com.mirevia.sushimarket.core.schemas.payment.CardPaymentInfo
import com.mirevia.sushimarket.core.schemas.requests.CancelOrderMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.CreatePaymentByCryptogramMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.GetOrderByIdMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankRequest
import com.mirevia.sushimarket.core.schemas.requests.Submit3dsPaymentMethodRequest
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCryptogramMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.GetOrderByIdMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.GetTimestampResponse
import com.mirevia.sushimarket.core.schemas.responses.RegOrderOnBankResponse
import com.mirevia.sushimarket.core.schemas.responses.Submit3dsPaymentMethodResponse
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.SentryHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptDriver
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptDriverInterface
import com.yandex.metrica.YandexMetrica
import io.sentry.Sentry
import java.util.HashMap
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Moxy presenter whose injected fields are filled by the application component in init, so they
 * can be used from construction on.
 */
@InjectViewState
class CardPaymentPresenter : BasePresenter<CardPaymentView>() {
    @Inject
    lateinit var serverApiService: ServerApiService
    @Inject
    lateinit var applicationSettings: ApplicationSettings
    @Inject
    lateinit var context: Context

    /**
     * Order being paid. It stays null until onFirstViewAttach reads it from settings or loadOrder
     * receives it, and while it is null no crypt driver is chosen.
     */
    private var orderOutput: OrderOutput? = null

    /**
     * Card cryptogram for the current attempt, written by createCrypt. It is reset to null when
     * there is no driver or encryption throws, which makes createPaymentByCryptogram show a
     * card-info error.
     */
    private var crypt: String? = null
    /**
     * Chosen per acquiring type in showOrderInfo; stays null until an order is known.
     */
    private var cryptDriver: CryptDriverInterface? = null

    /**
     * Overwritten from the order in showOrderInfo, falling back to CARD_ONLINE when the order
     * carries no payment type.
     */
    var paymentType = OrderPaymentType.CARD_ONLINE
    /**
     * This is lateinit, so setOrderId has to run before loadOrder, makePayment, cancelling or 3-D
     * Secure submission read it; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var orderIdentifier: String

    init {
        AppController.getComponent().inject(this)
    }

    /**
     * Read from settings on each access rather than cached, so it reflects the current order info.
     */
    private val orderAlert: OrderAlert?
        get() = applicationSettings.orderInfo?.orderAlert

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderOutput = applicationSettings.orderInfo?.orderOutput
        // A missing cached order is reported to Sentry and then fetched by id, which relies on
        // orderIdentifier already being set.
        if (orderOutput == null) {
            Sentry.captureMessage("'orderOutput' == null, экран CardPaymentPresenter")
            loadOrder()
        } else {
            showOrderInfo()
        }
    }

    fun setOrderId(orderId: String) {
        orderIdentifier = orderId
    }

    /**
     * Cancels the order, then clears the stored order id and moves to order history. The
     * subscriber ignores both the result and any error.
     */
    fun goToHistoryOrderAndCancelOrder() {
        viewState.showLoading(true)
        val request = CancelOrderMethodRequest()
        request.session = applicationSettings.session
        request.valueId = this.orderIdentifier
        val observable = serverApiService.CancelOrderMethod(request).compose(RxUtils.applySchedulers())
        // doOnTerminate reacts once to completion or error, so the loader is hidden, the
        // stored id cleared and navigation done whatever the cancel result.
        unSubscribeOnDestroy(observable.doOnTerminate {
            viewState.showLoading(false)
            applicationSettings.clearOrderId()
            viewState.goToHistoryOrder()
        }
                .subscribe({ }, { }))
    }

    fun makePayment(cardInfo: CardPaymentInfo, isSaveCard: Boolean) {
        // An empty id stops the payment before any request, and the view only gets the generic
        // payment error.
        if (orderIdentifier.isEmpty()) {
            viewState.showError(R.string.payment_error)
            return
        }

        // Only SBER acquiring needs a bank invoice id first. Every other type goes straight to
        // encryption with an empty mdOrder, which createCrypt leaves out of the driver options.
        if (orderOutput?.acquiring !== AcquiringType.SBER) {
            getCryptAndPayment(cardInfo, "", isSaveCard)
            return
        }

        viewState.showPaymentLoading(true)
        val request = RegOrderOnBankRequest()
        request.session = applicationSettings.session
        request.orderId = this.orderIdentifier
        val observable = serverApiService.RegOrderOnBankMethod(request).compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(observable.subscribe({ response: RegOrderOnBankResponse ->
            viewState.showPaymentLoading(false)
            if (NetworkHelper.isResponseValid(response)) {
                // The bank invoice id becomes the mdOrder option of the SBER cryptogram.
                val bankInvoiceId = response.result.bankInvoiceId
                getCryptAndPayment(cardInfo, bankInvoiceId, isSaveCard)
            } else {
                // Payment errors show the server's own status message, and other failures use the
                // helper's generic message. Either way the request is recorded under its endpoint
                // name for error tracking.
                if (NetworkHelper.isPaymentError(response)) {
                    viewState.showError(response.status.message)
                } else {
                    viewState.showError(NetworkHelper.getErrorMessage(response))
                }
                AppController.getApplicationHelper()
                        .recordPaymentError(response.status.message, applicationSettings.profile, SentryHelper.getRequest("https://api.shop.example" + "regOrderOnBank", request))
            }
        }, { e ->
            AppController.getApplicationHelper()
                    .recordPaymentError(e, applicationSettings.profile, SentryHelper.getRequest("https://api.shop.example" + "regOrderOnBank", request))
            // Transport failures are recorded, logged with the presenter's class name, and shown
            // as a no-connection error after the loader is hidden.
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showPaymentLoading(false)
            viewState.showError(R.string.server_no_connection)
        }))
    }

    /**
     * Called once the 3-D Secure page completes. The transactionId goes in as MD, and only one of
     * paRes or cRes is sent: cRes whenever paRes is null.
     */
    fun onThreeDsAuthorizationSuccess(transactionId: String?, paRes: String?, cRes: String?) {
        viewState.showPaymentLoading(true)
        val request = Submit3dsPaymentMethodRequest()
        request.session = applicationSettings.session
        request.orderId = this.orderIdentifier
        request.setMD(transactionId)
        if (paRes == null) {
            request.cRes = cRes
        } else {
            request.paRes = paRes
        }
        val observable = serverApiService.Submit3dsPaymentMethod(request).compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(observable.subscribe({ response: Submit3dsPaymentMethodResponse ->
            viewState.showPaymentLoading(false)
            if (NetworkHelper.isResponseValid(response)) {
                // An empty redirect means the payment is done. A non-empty redirectUrl sends the
                // view back to 3-D Secure confirmation with the returned params.
                if (TextUtils.isEmpty(response.result.redirectUrl)) {
                    showOrderSuccessfulAlert()
                } else {
                    viewState.show3dsConfirmation(response.result.redirectUrl, response.result.redirectParams)
                }
            } else {
                if (NetworkHelper.isPaymentError(response)) {
                    viewState.showError(response.status.message)
                } else {
                    viewState.showError(NetworkHelper.getErrorMessage(response))
                }
                AppController.getApplicationHelper()
                        .recordPaymentError(response.status.message, applicationSettings.profile, SentryHelper.getRequest("https://api.shop.example" + "submit3dsPayment", request))
            }
        }, { e ->
            AppController.getApplicationHelper().recordPaymentError(e, applicationSettings.profile, SentryHelper.getRequest("https://api.shop.example" + "submit3dsPayment", request))
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showPaymentLoading(false)
            viewState.showError(R.string.server_no_connection)
        }))
    }

    fun createPaymentByCryptogram(isSaveCard: Boolean) {
        // A null or empty crypt, for example after createCrypt failed, stops here without any
        // request.
        if (crypt.isNullOrEmpty()) {
            viewState.showCardInfoError()
            return
        }

        viewState.showPaymentLoading(true)
        val request = CreatePaymentByCryptogramMethodRequest()
        request.session = applicationSettings.session
        request.cryptogram = crypt
        request.orderId = this.orderIdentifier
        request.cardholderName = "user"
        val observable = serverApiService.CreatePaymentByCryptogramMethod(request).compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(observable.subscribe({ response: CreatePaymentByCryptogramMethodResponse ->
            if (NetworkHelper.isResponseValid(response)) {
                if (TextUtils.isEmpty(response.result.redirectUrl)) {
                    showOrderSuccessfulAlert()
                } else if (response.result.redirectParams.threeDSServerTransId != null) {
                    viewState.show3dsAccept(response.result.redirectUrl)
                } else {
                    viewState.show3dsConfirmation(response.result.redirectUrl, response.result.redirectParams)
                }
            } else {
                AppController.getApplicationHelper()
                        .recordPaymentError(response.status.message, applicationSettings.profile, SentryHelper.getRequest("https://api.shop.example" + "createPaymentByCryptogram", request))
                viewState.showPaymentLoading(false)
                if (NetworkHelper.isPaymentError(response)) {
                    viewState.showError(response.status.message)
                } else {
                    viewState.showError(NetworkHelper.getErrorMessage(response))
                }
            }
        }, { e ->
            AppController.getApplicationHelper()
                    .recordPaymentError(e, applicationSettings.profile, SentryHelper.getRequest("https://api.shop.example" + "createPaymentByCryptogram", request))
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showPaymentLoading(false)
            viewState.showError(R.string.server_no_connection)
        }))
    }

    // Falls back to the device time when the server timestamp can't be fetched
    private fun getCryptAndPayment(cardInfo: CardPaymentInfo, mdOrder: String, isSaveCard: Boolean) {
        val observable = serverApiService.getTimestamp().compose(RxUtils.applySchedulers())
        // Encryption and then submission run in that order in both branches, so
        // createPaymentByCryptogram reads the crypt just computed. A successful response with a
        // null value also falls back to the device clock.
        unSubscribeOnDestroy(observable.subscribe({ response: GetTimestampResponse -> createCrypt(cardInfo, mdOrder, response.result.value ?: System.currentTimeMillis()); createPaymentByCryptogram(isSaveCard) }, { createCrypt(cardInfo, mdOrder, System.currentTimeMillis()); createPaymentByCryptogram(isSaveCard) }))
    }

    /**
     * Encrypts the card number, expiry and CVV through the driver, then seals them with the
     * order's cloudPaymentsPublicId and the timestamp; the result is stored in crypt.
     */
    private fun createCrypt(cardInfo: CardPaymentInfo, mdOrder: String, timestamp: Long) {
        val cryptDriver = this.cryptDriver
        // Without a driver, crypt is cleared and a server error is shown. The caller still goes on
        // to createPaymentByCryptogram, which then also shows a card-info error.
        if (cryptDriver == null) {
            crypt = null
            viewState.showError(R.string.server_internal)
            return
        }
        try {
            val options = HashMap<String, String>()
            if (mdOrder.isNotEmpty()) {
                options["mdOrder"] = mdOrder
            }
            val crypt = cryptDriver.getCryptCard(cardInfo.number, cardInfo.expDate, cardInfo.cvv, options)
            this.crypt = crypt.cardCryptogram(orderOutput?.cloudPaymentsPublicId, timestamp)
        } catch (e: Exception) {
            this.crypt = null
        }
    }

    private fun showOrderSuccessfulAlert() {
        val orderAlert = this.orderAlert
        // A server-supplied alert message takes priority, using the default success title when the
        // alert has none. Otherwise the message is built from the order's confirm type and number,
        // with an empty number when there is no order.
        if (orderAlert?.message != null) {
            viewState.orderCreateSuccessful(
                orderAlert.title ?: context.getString(R.string.activity_ordering_successful),
                orderAlert.message
            )
        } else {
            val title = context.getString(R.string.activity_ordering_successful)
            val confirmType = orderOutput?.confirmType
            val number = orderOutput?.number
            val message = OrderAlert.getDefaultMessage(context, confirmType, number ?: "")
            viewState.orderCreateSuccessful(title, message)
        }
        // Purchase analytics are best effort: exceptions are swallowed so they cannot block the
        // success flow, and nothing is reported without an order.
        try {
            if (orderOutput != null) {
                val eventParameters = YandexMetricaHelper().purchaseEvent(orderOutput!!)
                YandexMetrica.reportECommerce(eventParameters)
            }
        } catch (ignore: Exception) {
        }

    }

    private fun loadOrder() {
        viewState.showLoading(true)
        val request = GetOrderByIdMethodRequest()
        request.session = applicationSettings.session
        request.orderId = this.orderIdentifier
        val observable = serverApiService.GetOrderByIdMethod(request).compose(RxUtils.applySchedulers())
        unSubscribeOnDestroy(observable.subscribe({ response: GetOrderByIdMethodResponse ->
            viewState.showLoading(false)
            // A valid response replaces orderOutput and runs showOrderInfo. An invalid one leaves
            // orderOutput null, so cryptDriver also stays null and a later payment ends in
            // createCrypt's server error.
            if (NetworkHelper.isResponseValid(response)) {
                this.orderOutput = response.result.value
                showOrderInfo()
            } else {
                viewState.showError(NetworkHelper.getErrorMessage(response))
                AppController.getApplicationHelper().recordPaymentError(response.status.message, applicationSettings.profile, SentryHelper.getRequest("https://api.shop.example" + "getOrderById", request))
            }
        }, { e ->
            AppController.getApplicationHelper().recordPaymentError(e, applicationSettings.profile, SentryHelper.getRequest("https://api.shop.example" + "getOrderById", request))
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showLoading(false)
            viewState.showError(R.string.server_no_connection)
        }))
    }

    private fun showOrderInfo() {
        val orderOutput = this.orderOutput
        if (orderOutput != null) {
            // The driver depends on the acquiring type, so it is chosen again each time the order
            // is set.
            cryptDriver = CryptDriver.getDriver(orderOutput.acquiring)
            paymentType = orderOutput.paymentType ?: OrderPaymentType.CARD_ONLINE
            viewState.setAcquiring(orderOutput.acquiring)
            viewState.showOrderPrice(orderOutput.getFullPrice())
        }
    }
}
