/*
 * Drives the payment-status screen for one order. setData reads the order id, payment type and
 * flags from a Bundle, then either starts payment for that type or, when the screen was opened
 * from a deeplink, only polls the order status. Card, SBP and SberPay requests go through the
 * server API, and their results are kept in presenter fields so processPayment can reopen the card
 * form or the chosen bank instead of requesting again. checkStatus runs one polling coroutine in
 * presenterScope that reports waiting, cancelled or paid states to the view and stops itself once
 * the order is settled. setData must run before any other method, because orderId and paymentType
 * are lateinit.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus

import android.content.Context
import android.os.Bundle
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.extensions.sortedBanksWithPreviously
import com.mirevia.sushimarket.core.schemas.requests.GetOrderStatusRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentFormRequest
import com.mirevia.sushimarket.core.schemas.requests.PayWithSberPayRequest
import com.mirevia.sushimarket.core.schemas.requests.PayWithSbpRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.DeeplinkHelper
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.events.EcomAnalyticsEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import tech.telvimex.sbp.SBP
import tech.telvimex.sbp.model.BankDictionary
import javax.inject.Inject

@InjectViewState
class PaymentStatusPresenter : BasePresenter<PaymentStatusView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    lateinit var paymentType: OrderPaymentType

    lateinit var orderId: String

    /**
     * Sent with the card-online form request and false when the bundle has no "is_save_card"
     * entry.
     */
    private var isSaveCard = false

    private var isDeeplink = false

    /**
     * Stays empty until selectBank runs; processPayment treats an empty value as no bank chosen
     * yet and starts a new SBP payment.
     */
    private var sbpBankLink = ""

    /**
     * checkStatus uses this handle to avoid starting a second polling loop, and
     * cancelOrderAndGoToHistory cancels it.
     */
    private var checkStatusJob: Job? = null

    /**
     * Handles exceptions thrown while loadSbpBanks fetches the bank list, such as a failing
     * getBankList. It clears both loading indicators before showing the generic server error.
     */
    private val bankListExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewState.showLoading(false)
        viewState.showBankLoading(false)
        NetworkHelper.logNetworkError(exception, javaClass.simpleName)
        viewState.showError(R.string.server_internal)
    }

    /**
     * Set by payWithSbp and passed to the view again by chooseAnotherBank.
     */
    internal var paymentLink = ""

    /**
     * Filled together with termUrl by payWithCardOnline. A non-empty value makes processPayment
     * reopen the existing form rather than request a new one.
     */
    internal var redirectUrl = ""

    internal var termUrl = ""

    init {
        App.getComponent().inject(this)
    }

    internal fun getDeeplink() = DeeplinkHelper.getDeeplinkForPayment(context, orderId, paymentType)

    fun setData(bundle: Bundle) {
        orderId = bundle.getString("orderId", "")
        // A missing or unknown identifier falls back to CASH, for which processPayment does
        // nothing.
        paymentType = OrderPaymentType.fromIdentifier(bundle.getString("paymentType")) ?: OrderPaymentType.CASH
        isSaveCard = bundle.getBoolean("is_save_card", false)
        isDeeplink = bundle.getBoolean("isDeeplink", false)
        viewState.setPaymentType(paymentType, isDeeplink)
        // With isDeeplink true, no payment request is sent and only the status is polled.
        if (isDeeplink.not()) {
            processPayment()
        } else {
            checkStatus()
        }
    }

    fun selectBank(bank: BankDictionary) {
        // The saved name ends up in settingsManager.sbpBanks, which loadSbpBanks uses to order the
        // bank list.
        settingsManager.saveSbpBank(bank.bankName)
        sbpBankLink = bank.dboLink
        // Polling starts once a bank is picked, and the kept link lets a later processPayment call
        // openBankAgain with the same bank.
        checkStatus()
    }

    fun processPayment() {
        when (paymentType) {
            // For example, on the first call sbpBankLink is "", so a new SBP payment is created;
            // after selectBank it holds the bank's dboLink, and that link is reopened instead.
            OrderPaymentType.SBP -> if (sbpBankLink.isEmpty()) payWithSbp() else viewState.openBankAgain(sbpBankLink)
            OrderPaymentType.CARD_ONLINE -> if (redirectUrl.isEmpty()) payWithCardOnline() else viewState.openCardPaymentForm(redirectUrl, termUrl)
            OrderPaymentType.SBER_PAY -> payWithSberPay()
            OrderPaymentType.CARD -> {}
            OrderPaymentType.CASH -> {}
        }
    }

    fun chooseAnotherBank() {
        viewState.payWithSbp(paymentLink, getDeeplink())
    }

    fun cancelOrderAndGoToHistory() {
        viewState.showLoading(true)
        presenterScope.launch {
            serverApiService.cancelOrder(orderId)
                .onSuccess {
                    settingsManager.clearOrderId()
                    // Stops polling so no status for the cancelled order reaches the view after
                    // navigation.
                    checkStatusJob?.cancel()
                    viewState.showLoading(false)
                    viewState.goToOrderHistory()
                }.onError { error ->
                    viewState.showLoading(false)
                    viewState.showError(error.getMessage(context))
                }
        }
    }

    fun openChangePaymentMethodDialog() {
        viewState.openChangePaymentMethodDialog(orderId, PaymentMethod.BasePayment(paymentType))
    }

    fun checkStatus() {
        // Repeat calls from selectBank, payWithSberPay or setData reuse the running loop instead
        // of adding another.
        if (checkStatusJob?.isActive == true) return

        val request = GetOrderStatusRequest(orderId)
        // Polls the order status every 3 seconds until the order is cancelled or paid
        checkStatusJob = presenterScope.launch {
            while (isActive) {
                serverApiService.getOrderStatus(request)
                    .onSuccess {
                        when {
                            // CANCELED is checked first, so it wins even if waitingForPayment is
                            // also set. Any other state that is not waiting counts as paid.
                            it.status == OrderStatus.CANCELED -> {
                                viewState.showStatus(PaymentConditionType.CANCEL)
                                // cancel() resolves to the launched coroutine's scope, so the loop
                                // ends at the next suspension point.
                                cancel()
                            }

                            it.waitingForPayment -> viewState.showStatus(PaymentConditionType.WAIT)
                            else -> {
                                orderCreateSuccessful()
                                cancel()
                            }
                        }
                    }.onError { error ->
                        viewState.showError(error.getMessage(context))
                    }
                // Errors do not stop polling. The delay is also where a cancel() from above takes
                // effect, because delay throws CancellationException in a cancelled coroutine.
                delay(3000)
            }
        }
    }

    private fun payWithCardOnline() {
        viewState.showLoading(true)
        val request = GetPaymentFormRequest(orderId, isSaveCard)
        presenterScope.launch {
            serverApiService.getPaymentForm(request)
                .also {
                    viewState.showLoading(false)
                }.onSuccess {
                    redirectUrl = it.redirectUrl
                    termUrl = it.termUrl
                    viewState.openCardPaymentForm(redirectUrl, termUrl)
                }.onError { error ->
                    viewState.showStatus(PaymentConditionType.WAIT)
                    viewState.showError(error.getMessage(context))
                }
        }
    }

    private fun payWithSberPay() {
        viewState.showLoading(true)
        val request = PayWithSberPayRequest(orderId, "android", getDeeplink())
        presenterScope.launch {
            serverApiService.payWithSberPay(request)
                .also {
                    viewState.showLoading(false)
                }.onSuccess {
                    viewState.payWithSberPay(it.bankInvoiceId, getDeeplink())
                    // Polling begins only after the invoice has been handed to the view.
                    checkStatus()
                }.onError { error ->
                    viewState.showError(error.getMessage(context))
                }
        }
    }

    private fun payWithSbp() {
        val request = PayWithSbpRequest(orderId, getDeeplink())

        viewState.showBankLoading(true)
        // Clears any earlier bank list while the new payment link is requested.
        viewState.showPopularBanks(emptyList())
        presenterScope.launch {
            serverApiService.payWithSbp(request)
                .onSuccess {
                    paymentLink = it.link
                    // The bank list is loaded in its own coroutine, so its failures go to
                    // bankListExceptionHandler rather than this onError.
                    loadSbpBanks(paymentLink)
                }.onError { error ->
                    viewState.showBankLoading(false)
                    viewState.showError(error.getMessage(context))
                }
        }
    }

    internal fun loadSbpBanks(url: String) {
        presenterScope.launch(bankListExceptionHandler) {
            val client = SBP.getInstance(context)
            val banks = client.getBankList(url)
            val sbpBanks = settingsManager.sbpBanks.toList()
            viewState.showBankLoading(false)
            // Banks are ordered by sortedBanksWithPreviously against the saved bank names, and
            // only the first three are shown.
            viewState.showPopularBanks(banks.sortedBanksWithPreviously(sbpBanks).take(3))
        }
    }

    internal fun orderCreateSuccessful() {
        // The purchase event is tracked on every call; checkStatus calls this once and then
        // cancels polling.
        Analytics.trackEcommerceEvent(EcomAnalyticsEvent.Purchase(orderId))
        viewState.orderCreateSuccessful(orderId)
    }
}
