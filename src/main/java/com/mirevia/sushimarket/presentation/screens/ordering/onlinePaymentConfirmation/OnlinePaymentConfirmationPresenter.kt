/*
 * Runs the screen where a placed order waits for online payment, for the SBP and SBER_PAY payment
 * types. setData must be called first: it reads the order id and payment type from the bundle,
 * then either fetches an SBP pay link or starts polling the server for the order status. The SBP
 * pay link leads to a bank list, from which up to three suggestions are shown. Server calls are Rx
 * observables registered with unSubscribeOnDestroy, while the bank list loads in a coroutine on
 * presenterScope. The saved order info in applicationSettings supplies the success alert text, and
 * the stored order id is cleared on the cancel path.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.onlinePaymentConfirmation

import android.content.Context
import android.os.Bundle

import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.extensions.sortedBanksWithPreviously
import com.mirevia.sushimarket.core.schemas.OrderAlert
import com.mirevia.sushimarket.core.schemas.OrderOutput
import com.mirevia.sushimarket.core.schemas.requests.CancelOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.GetOrderStatusRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPayLinkSBPRequest
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankAlterPayRequest
import com.mirevia.sushimarket.data.repository.ServerApiService
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.DeeplinkHelper
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import com.yandex.metrica.YandexMetrica

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import tech.telvimex.sbp.SBP
import tech.telvimex.sbp.model.BankDictionary

@InjectViewState
class OnlinePaymentConfirmationPresenter : BasePresenter<OnlinePaymentConfirmationView>() {

    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    /**
     * Assigned only in setData, and most other methods read these, so they must not run before
     * setData.
     */
    lateinit var orderIdentifier: String
    lateinit var paymentType: OrderPaymentType

    /**
     * Bank link handed in by the view through setSbpLink; while it is null, openBankAgain requests
     * a fresh SBP pay link instead of reopening a bank.
     */
    private var sbpLink: String? = null
    /**
     * Stays empty until an SBP pay-link request succeeds; chooseAnotherBank passes whatever value
     * it holds at that moment.
     */
    private var paymentLink = ""

    init {
        // Fills the @Inject fields here, so they are ready before setData or any other call.
        Application.getComponent().inject(this)
    }

    /**
     * These getters re-read the saved order info on each access and are null when no order info is
     * stored.
     */
    private val orderAlert: OrderAlert?
        get() = applicationSettings.getOrderInfo()?.getOrderAlert()

    private val orderOutput: OrderOutput?
        get() = applicationSettings.getOrderInfo()?.getOrderOutput()


    fun setData(bundle: Bundle) {
        // A missing orderId key yields an empty id, not null.
        orderIdentifier = bundle.getString("orderId", "")
        bundle.getString("paymentType").let {
            // paymentType is assigned only when fromIdentifier returns a value.
            OrderPaymentType.fromIdentifier(it)?.let { paymentType = it }
        }

        viewState.setPaymentType(paymentType)

        // SBP first needs a pay link, so polling starts later through setSbpLink; other types go
        // straight to status polling.
        if (paymentType == OrderPaymentType.SBP)
            payWithSbp()
        else
            checkStatus()
    }

    fun setSbpLink(link: String) {
        sbpLink = link
        // Storing the link and then polling makes the screen wait for the payment the chosen bank
        // was opened for.
        checkStatus()
    }

    fun openBankAgain() {
        when (paymentType) {
            OrderPaymentType.SBP -> {
                val storedLink = sbpLink
                if (storedLink == null) {
                    payWithSbp()
                } else {
                    viewState.openBankAgain(storedLink)
                }
            }
            // SBER_PAY keeps no link, so each retry registers the order with the bank again; other
            // types do nothing here.
            OrderPaymentType.SBER_PAY -> payWithSberPay()
            else -> {}
        }
    }

    fun chooseAnotherBank() {
        val deepLink = DeeplinkHelper.getDeeplinkForPayment(context, orderIdentifier, paymentType)
        viewState.payWithSbp(paymentLink, deepLink)
    }

    fun saveBank(bank: BankDictionary) {
        // Only the bank name is stored; loadSbpBanks later uses the saved names when ordering the
        // bank list.
        applicationSettings.saveSbpBank(bank.bankName)
    }

    fun hideErrorDialog() {
        viewState.hideErrorDialog()
    }

    /**
     * The cancel result does not matter: on success and on error alike, loading is hidden, the
     * stored order id is cleared and the view moves to order history.
     */
    fun goToHistoryOrder() {
        viewState.showLoading(true)
        val request = CancelOrderRequest(orderIdentifier)
        val observable = serverApiService.CancelOrderMethod(request)
            .compose(RxUtils.applySchedulers())

        unSubscribeOnDestroy(observable.subscribe({
            viewState.showLoading(false)
            applicationSettings.clearOrderId()
            viewState.goToHistoryOrder()
        }, { e ->
            viewState.showLoading(false)
            applicationSettings.clearOrderId()
            viewState.goToHistoryOrder()
        }))
    }

    fun openChangePaymentMethodDialog() {

        // The current type is wrapped as a base payment so the dialog knows which method is being
        // replaced.
        viewState.openChangePaymentMethodDialog(orderIdentifier, PaymentMethod.BasePayment(paymentType))
    }

    private fun checkStatus() {
        val request = GetOrderStatusRequest(orderIdentifier)

        // Poll the order status until it is paid or canceled
        val observable = serverApiService.GetOrderStatusMethod(request)
            .compose(RxUtils.applySchedulers())
            .repeatWhen { completed -> completed.delay(7, TimeUnit.SECONDS) }
            .retryWhen { errors -> errors.delay(7, TimeUnit.SECONDS) }
            .takeUntil { response ->
                if (NetworkHelper.isResponseValid(response)) {
                    // A completed request repeats after 7 s and a failed one retries after 7 s.
                    // Polling stops only after a valid response that is paid or canceled. Example:
                    // WAIT, WAIT, then paid, arriving about 7 s apart, ends after the third.
                    return@takeUntil response!!.result.isPaid || response.result.status == OrderStatus.CANCELED
                }
                return@takeUntil false
            }

        // Runs for every polled response. Cancellation is checked before payment, so a canceled
        // response shows CANCEL even if it is also marked paid.
        unSubscribeOnDestroy(observable.subscribe({ response ->
            if (NetworkHelper.isResponseValid(response!!)) {
                if (response.result.status == OrderStatus.CANCELED) {
                    viewState.showStatus(PaymentConditionType.CANCEL)
                } else if (response.result.isPaid) {
                    showOrderSuccessfulAlert()
                } else {
                    viewState.showStatus(PaymentConditionType.WAIT)
                }
            } else {
                // An invalid response shows an error, but polling continues because takeUntil
                // returned false for it.
                viewState.showErrorDialog(NetworkHelper.getErrorMessage(response))
            }
        }, { e ->
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showErrorDialog(R.string.server_no_connection)
        }))
    }

    private fun payWithSberPay() {
        viewState.showLoading(true)
        val deepLink = DeeplinkHelper.getDeeplinkForPayment(context, orderIdentifier, paymentType)
        val request = RegOrderOnBankAlterPayRequest()
        request.session = applicationSettings.session
        request.orderId = orderIdentifier
        request.os = "android"
        // The same deep link goes to the server and to the view, so the bank app can return to
        // this order.
        request.deeplink = deepLink

        val observable = serverApiService.RegOrderOnBankAlterPayMethod(request)
            .compose(RxUtils.applySchedulers())

        unSubscribeOnDestroy(observable.subscribe({ response ->
            viewState.showLoading(false)
            if (NetworkHelper.isResponseValid(response!!)) {
                val bankInvoiceId = response.result.bankInvoiceId
                viewState.payWithSberPay(bankInvoiceId, deepLink)
            } else if (NetworkHelper.isPaymentError(response)) {
                val message = response.status.message
                viewState.showErrorDialog(message)
            } else {
                viewState.showErrorDialog(NetworkHelper.getErrorMessage(response))
            }
        }, { e ->
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showLoading(false)
            viewState.showErrorDialog(R.string.server_no_connection)
        }))
    }

    private fun payWithSbp() {
        val request = GetPayLinkSBPRequest()
        request.session = applicationSettings.session
        request.orderId = orderIdentifier

        val observable = serverApiService.GetPayLinkSBPMethod(request)
            .compose(RxUtils.applySchedulers())

        unSubscribeOnDestroy(observable.subscribe({ response ->
            if (NetworkHelper.isResponseValid(response!!)) {
                // Saved before loading banks so chooseAnotherBank can reuse it.
                paymentLink = response.result.link
                loadSbpBanks(response.result.link)
            } else if (NetworkHelper.isPaymentError(response)) {
                viewState.showErrorDialog(response.status.message)
            } else {
                viewState.showErrorDialog(NetworkHelper.getErrorMessage(response))
            }
        }, { e ->
            NetworkHelper.logNetworkError(e, javaClass.simpleName)
            viewState.showErrorDialog(R.string.server_no_connection)
        }))
    }

    private fun loadSbpBanks(url: String) {
        // Cancelled together with presenterScope; any exception thrown inside goes to
        // bankListExceptionHandler.
        presenterScope.launch(bankListExceptionHandler) {
            val sbp = SBP.getInstance(context)
            val suppurtedBanks = sbp.getBankList(url)
            val previouslySelectedBanks = applicationSettings.getSbpBanks()
            val sortedList = suppurtedBanks.sortedBanksWithPreviously(previouslySelectedBanks)
            // Previously chosen banks are merged into the ordering by sortedBanksWithPreviously,
            // and only the first three reach the view. Example: with five supported banks, two are
            // dropped.
            viewState.showPopularBanks(sortedList.take(3))
        }
    }

    /**
     * Shows server_internal, unlike the Rx calls, which use the no-connection message.
     */
    private val bankListExceptionHandler = CoroutineExceptionHandler { _, t ->
        viewState.showLoading(false)
        NetworkHelper.logNetworkError(t, javaClass.simpleName)
        viewState.showErrorDialog(R.string.server_internal)
    }

    private fun showOrderSuccessfulAlert() {
        val orderAlert = orderAlert
        // A stored alert is used only when it has a message; a missing title falls back to the
        // default success string.
        if (orderAlert != null && orderAlert.message != null) {
            viewState.orderCreateSuccessful(
                orderAlert.title ?: context.getString(R.string.activity_ordering_successful),
                orderAlert.message
            )
        } else {
            val title = context.getString(R.string.activity_ordering_successful)
            // The default text is built from the confirm type and the order number, with an empty
            // number when no order output is stored.
            val messageString = OrderAlert.getDefaultMessage(
                context,
                orderOutput?.getConfirmType(),
                orderOutput?.getNumber() ?: ""
            )

            viewState.orderCreateSuccessful(title, messageString)
        }
        // Any exception from analytics reporting is swallowed, so it cannot disturb the success
        // screen already shown.
        try {
            orderOutput?.let {
                YandexMetrica.reportECommerce(YandexMetricaHelper().purchaseEvent(it))
            }
        } catch (ignored: Exception) {
        }

    }
}
