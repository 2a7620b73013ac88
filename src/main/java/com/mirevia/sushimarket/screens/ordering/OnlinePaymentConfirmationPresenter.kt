/*
 * Drives the screen that confirms an online payment. setData reads the order id and payment type
 * from the bundle, then either requests an SBP pay link or starts polling the order status at
 * once. The SBP and SberPay flows ask the server for a link or a bank invoice and pass it with a
 * payment deeplink to the view, and openBankAgain and chooseAnotherBank rerun these flows. Polling
 * repeats every three seconds until the order is paid or canceled, then shows the success alert
 * and reports a purchase event. The payment fields are lateinit, so setData must run before the
 * payment methods, and every subscription is tied to the presenter's lifetime through
 * unSubscribeOnDestroy.
 */
package com.mirevia.sushimarket.screens.ordering

import android.content.Context
import android.os.Bundle

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.core.schemas.OrderAlert
import com.mirevia.sushimarket.core.schemas.OrderOutput
import com.mirevia.sushimarket.core.schemas.requests.CancelOrderMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.GetOrderStatusRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPayLinkSBPRequest
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankAlterPayRequest
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.Basket
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.DeeplinkHelper
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.SentryHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import com.yandex.metrica.YandexMetrica

import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class OnlinePaymentConfirmationPresenter : BasePresenter<OnlinePaymentConfirmationView>() {

    /**
     * Holds the link given to setSbpLink; while it is null, openBankAgain for SBP requests a fresh
     * link instead of reopening one.
     */
    private var sbpLink: String? = null

    /**
     * Both fields are assigned in setData; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderIdentifier: String
    lateinit var paymentType: OrderPaymentType

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var basket: Basket

    init {
        // Fills the @Inject fields from the app component at construction, so they are ready
        // before setData runs.
        AppController.getComponent().inject(this)
    }

    /**
     * Returns the alert of the stored order info, or null when no order info is stored.
     */
    private fun getOrderAlert(): OrderAlert? {
        val orderInfo = applicationSettings.orderInfo
        orderInfo?.let {
            return it.orderAlert
        } ?: run {
            return null
        }
    }

    /**
     * Same lookup as getOrderAlert but for the order output, which feeds the default success
     * message and the purchase event.
     */
    private fun getOrderOutput(): OrderOutput? {
        val orderInfo = applicationSettings.orderInfo
        orderInfo?.let {
            return it.orderOutput
        } ?: run {
            return null
        }
    }

    fun setData(bundle: Bundle) {
        // A missing id falls back to an empty string, which is then sent as is in every request.
        orderIdentifier = bundle.getString("orderId", "")
        // paymentType is assigned only when the bundle's identifier maps to a known type;
        // otherwise the earlier value is kept.
        OrderPaymentType.fromIdentifier(bundle.getString("paymentType"))?.let {
            paymentType = it
        }
        viewState.setPaymentType(paymentType)
        // SBP starts no polling here; checkStatus runs once setSbpLink is called. Every other type
        // polls right away.
        if (paymentType == OrderPaymentType.SBP) {
            payWithSbp()
        } else {
            checkStatus()
        }
    }

    fun setSbpLink(link: String) {
        // Keeps the link for openBankAgain, then starts status polling.
        sbpLink = link
        checkStatus()
    }

    fun openBankAgain() {
        // SberPay always registers a new invoice; SBP reopens the stored link when there is one.
        // Other types do nothing.
        when(paymentType) {
            OrderPaymentType.SBER_PAY -> {
                payWithSberPay()
            }

            OrderPaymentType.SBP -> {
                sbpLink?.let {
                    viewState.openBankAgain(it)
                } ?: payWithSbp()
            }

            else -> {

            }
        }
    }

    fun chooseAnotherBank() {
        // Unlike openBankAgain, both SBP and SberPay always request a new link or invoice here,
        // ignoring any stored link.
        when(paymentType) {
            OrderPaymentType.SBER_PAY -> {
                payWithSberPay()
            }

            OrderPaymentType.SBP -> {
                payWithSbp()
            }

            else -> {

            }
        }
    }

    fun hideErrorDialog() {
        viewState.hideErrorDialog()
    }

    /**
     * Cancels the order on the server, clears the stored order id and opens the order history
     * */
    fun goToHistoryOrder() {
        viewState.showLoading(true)
        val request = CancelOrderMethodRequest()
        request.session = applicationSettings.session
        request.valueId = orderIdentifier

        val disposable = serverApiService.CancelOrderMethod(request)
            .compose(RxUtils.applySchedulers())
            .doOnEach {
                // doOnEach also sees the success item; skipping onNext makes cleanup and
                // navigation run once, on completion or on error, so the user reaches the history
                // screen even if the cancel call fails.
                if (it.isOnNext) return@doOnEach
                viewState.showLoading(false)
                applicationSettings.clearOrderId()
                viewState.goToHistoryOrder()
                // Only an error notification carries a throwable, and only that case is recorded
                // as a payment error.
                if (it.error != null) {
                    AppController.getApplicationHelper().recordPaymentError(
                        it.error!!, applicationSettings.profile,
                        SentryHelper.getRequest("https://app-gateway.shop.examplecancelOrder", request)
                    )
                }
            }
            .subscribe({}, {})

        unSubscribeOnDestroy(disposable)
    }

    private fun checkStatus() {
        // The same request is resent on every poll: repeatWhen resubscribes 3 seconds after each
        // completed response and retryWhen 3 seconds after each error, so failures keep the
        // polling going.
        val request = GetOrderStatusRequest(orderIdentifier)

        // Poll every 3 seconds until the order is paid or canceled
        val disposable = serverApiService.GetOrderStatusMethod(request)
            .compose(RxUtils.applySchedulers())
            .repeatWhen { completed ->
                completed.delay(3, TimeUnit.SECONDS)
            }
            .retryWhen { it ->
                it.delay(3, TimeUnit.SECONDS)
            }
            .takeUntil(Predicate { response ->
                if (NetworkHelper.isResponseValid(response)) {
                    // takeUntil with a predicate emits the matching item before completing, so the
                    // final paid or canceled response still reaches the subscriber; invalid
                    // responses keep polling.
                    response.getResult().isPaid || response.getResult().status == OrderStatus.CANCELED
                }
                else {
                    false
                }
            })
            .subscribe ({ it ->
                if (NetworkHelper.isResponseValid(it)) {
                    // Canceled is checked before isPaid, so a response that is both canceled and
                    // paid shows CANCEL.
                    if (it.result.status == OrderStatus.CANCELED) {
                        viewState.showStatus(PaymentConditionType.CANCEL)
                    } else if (it.result.isPaid) {
                        showOrderSuccessfulAlert()
                    } else {
                        // Still unpaid: shows WAIT, and the next poll follows 3 seconds later.
                        viewState.showStatus(PaymentConditionType.WAIT)
                    }
                }
                else {
                    // An invalid response shows an error dialog each time it arrives, while
                    // polling goes on because the takeUntil predicate returned false.
                    AppController.getApplicationHelper().recordPaymentError(
                        it.status.message, applicationSettings.profile,
                        SentryHelper.getRequest("https://app-gateway.shop.examplegetOrderStatus", request)
                    )
                    viewState.showErrorDialog(NetworkHelper.getErrorMessage(it))
                }
            }, {
                // Records the throwable with the request, logs it under this class's name, then
                // shows the no-connection message.
                AppController.getApplicationHelper().recordPaymentError(
                    it, applicationSettings.profile,
                    SentryHelper.getRequest("https://app-gateway.shop.examplegetOrderStatus", request)
                )
                NetworkHelper.logNetworkError(it, javaClass.simpleName)
                viewState.showErrorDialog(R.string.server_no_connection)
            })

        unSubscribeOnDestroy(disposable)
    }

    /**
     * Send payment by SBERPAY
     * RegOrderOnBankAlterPayMethod
     * */
    private fun payWithSberPay() {
        viewState.showLoading(true)

        // Built before the call so the same deeplink goes into the request and, on success, to the
        // view with the invoice id.
        val deeplink = DeeplinkHelper.getDeeplinkForPayment(context, orderIdentifier, paymentType)
        val request = RegOrderOnBankAlterPayRequest()
        request.session = applicationSettings.session
        request.orderId = orderIdentifier
        request.os = "android"
        request.deeplink = deeplink

        val disposable = serverApiService.RegOrderOnBankAlterPayMethod(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ it ->
                viewState.showLoading(false)
                // A valid response yields the bank invoice id, which is handed to the view
                // together with the deeplink.
                if (NetworkHelper.isResponseValid(it)) {
                    val invoiceId = it.result.bankInvoiceId
                    viewState.payWithSberPay(invoiceId, deeplink)
                }
                else {
                    // Payment errors show the server's own status message; other failures show the
                    // message NetworkHelper derives. Both cases are recorded.
                    if (NetworkHelper.isPaymentError(it)) {
                        viewState.showErrorDialog(it.status.message)
                    }
                    else {
                        viewState.showErrorDialog(NetworkHelper.getErrorMessage(it))
                    }
                    AppController.getApplicationHelper().recordPaymentError(
                        it.status.message, applicationSettings.profile,
                        SentryHelper.getRequest("https://app-gateway.shop.exampleregOrderOnBankAlterPay", request)
                    )
                }
            }, {
                AppController.getApplicationHelper().recordPaymentError(
                    it, applicationSettings.profile,
                    SentryHelper.getRequest("https://app-gateway.shop.exampleregOrderOnBankAlterPay", request)
                )
                NetworkHelper.logNetworkError(it, javaClass.simpleName)
                // Loading is turned off on this path too, since the success handler's call does
                // not run on error.
                viewState.showLoading(false)
                viewState.showErrorDialog(R.string.server_no_connection)
            })

        unSubscribeOnDestroy(disposable)
    }

    /**
     * Send payment by SBP
     * GetPayLinkSBPMethod
     * */
    private fun payWithSbp() {
        viewState.showLoading(true)

        // Unlike the SberPay flow, the deeplink is not put into the request; it only goes to the
        // view with the link.
        val deeplink = DeeplinkHelper.getDeeplinkForPayment(context, orderIdentifier, paymentType)
        val request = GetPayLinkSBPRequest()
        request.session = applicationSettings.session
        request.orderId = orderIdentifier

        val disposable = serverApiService.GetPayLinkSBPMethod(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ it ->
                viewState.showLoading(false)
                if (NetworkHelper.isResponseValid(it)) {
                    // The returned link goes to the view but is not stored here; only setSbpLink
                    // fills sbpLink.
                    val link = it.result.link
                    viewState.payWithSbp(link, deeplink)
                }
                else {
                    // Same error split as in payWithSberPay: payment errors show the server
                    // message, others the NetworkHelper message.
                    if (NetworkHelper.isPaymentError(it)) {
                        viewState.showErrorDialog(it.status.message)
                    }
                    else {
                        viewState.showErrorDialog(NetworkHelper.getErrorMessage(it))
                    }
                    AppController.getApplicationHelper().recordPaymentError(
                        it.status.message, applicationSettings.profile,
                        SentryHelper.getRequest("https://app-gateway.shop.examplegetPayLinkSBP", request)
                    )
                }
            }, {
                AppController.getApplicationHelper().recordPaymentError(
                    it, applicationSettings.profile,
                    SentryHelper.getRequest("https://app-gateway.shop.examplegetPayLinkSBP", request)
                )
                NetworkHelper.logNetworkError(it, javaClass.simpleName)
                viewState.showLoading(false)
                viewState.showErrorDialog(R.string.server_no_connection)
            })

        unSubscribeOnDestroy(disposable)
    }

    /**
     * Show the successful order alert, falling back to the default message
     * when the order has no alert message
     * */
    private fun showOrderSuccessfulAlert() {
        // A stored alert with a message is shown with its own title or the default one. If the
        // alert's message is null the inner let yields null, so the elvis falls through to the
        // default branch, as it does when no alert is stored.
        getOrderAlert()?.let {
            it.message?.let { message ->
                viewState.orderCreateSuccessful(
                    it.title ?: context.getString(R.string.activity_ordering_successful), message
                )
            }
        } ?: run {
            var alertTitle = context.getString(R.string.activity_ordering_successful)
            // Builds the default text from the order output's confirm type and number; a missing
            // number is passed as an empty string.
            val alertText = OrderAlert.getDefaultMessage(context, getOrderOutput()?.confirmType, getOrderOutput()?.number ?: "")
            viewState.orderCreateSuccessful(alertTitle, alertText)
        }

        // Runs once per polling stream, since takeUntil completes right after the paid response.
        sendToYandexAfterPurchase()
    }

    private fun sendToYandexAfterPurchase() {
        // Any exception from building or reporting the event is swallowed, so an analytics failure
        // does not disturb the success screen.
        try {
            // Nothing is reported when there is no stored order output.
            getOrderOutput()?.let {
                val event = YandexMetricaHelper().purchaseEvent(it)
                YandexMetrica.reportECommerce(event)
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
