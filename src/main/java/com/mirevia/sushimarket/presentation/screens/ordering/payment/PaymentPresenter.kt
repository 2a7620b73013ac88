/*
 * Routes a created order to its payment step and reports the outcome to a Moxy view.
 * processPayment dispatches on the payment type: cash and card on delivery finish at once, SBP and
 * SberPay open a status screen, and online card payment either charges a saved card token, loads
 * missing settings through repeatPayment and dispatches again, or picks a screen by acquiring
 * type. Server calls run in presenterScope, with a loading flag switched on before and off after.
 * The cart is cleared on every path that finishes the order or hands off to payment, but not on
 * errors.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.payment

import android.content.Context

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentSettingsRequest
import com.mirevia.sushimarket.core.schemas.requests.PayWithCardTokenRequest
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.events.EcomAnalyticsEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PaymentPresenter : BasePresenter<PaymentView>() {
    
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService
    @Inject
    lateinit var cartManager: CartManager
    
    /**
     * Injection runs at construction, so the lateinit fields are set before any method can read
     * them.
     */
    init {
        App.getComponent().inject(this)
    }
    
    fun processPayment(orderId: String, paymentMethod: PaymentMethod, acquiring: AcquiringType?) {
        when (paymentMethod.type) {
            OrderPaymentType.CASH,
            OrderPaymentType.CARD -> {
                showOrderSuccessfulAlert(orderId)
            }
            OrderPaymentType.CARD_ONLINE -> {
                payWithCard(orderId, acquiring, paymentMethod)
            }
            OrderPaymentType.SBP -> payWithSbp(orderId)
            OrderPaymentType.SBER_PAY -> payWithSberPay(orderId)
        }
    }
    
    /**
     * Fetches the order's payment type and acquiring from the server, then feeds them back into
     * processPayment as a BasePayment, so the dispatch rules apply unchanged.
     */
    fun repeatPayment(orderId: String) {
        showPaymentLoading(orderId, true)
        
        val request = GetPaymentSettingsRequest(orderId)
        presenterScope.launch {
            val answer = serverApiService.getPaymentSettings(request)
            // Loading is switched off before the result is inspected, so it is hidden on both
            // success and error.
            showPaymentLoading(orderId, false)
            
            answer
                .onSuccess { settings ->
                    val method = PaymentMethod.BasePayment(settings.paymentType)
                    processPayment(orderId, method, settings.acquiring)
                }
                .onError { error ->
                    viewState.showPaymentError(error.getMessage(context))
                }
        }
    }
    
    fun hideDialog() {
        viewState.hideDialog()
    }
    
    private fun payWithSberPay(orderId: String) {
        cartManager.clear()
        viewState.goToPaymentStatus(orderId, OrderPaymentType.SBER_PAY)
    }
    
    private fun payWithSbp(orderId: String) {
        cartManager.clear()
        viewState.goToPaymentStatus(orderId, OrderPaymentType.SBP)
    }
    
    private fun payWithCard(orderId: String, acquiringType: AcquiringType?, paymentMethod: PaymentMethod) {
        // Saved cards are checked first, so a token payment ignores the acquiring type entirely.
        if (paymentMethod is PaymentMethod.SavedCardPayment) {
            val cardToken = paymentMethod.cardOutput.token
            payWithCardToken(orderId, cardToken)
            return
        }
        
        // Acquiring not known yet: load the payment settings and process again
        if (acquiringType == null) {
            repeatPayment(orderId)
            return
        }
        
        // NONE means online payment is unavailable; this returns before clearing the cart, so the
        // order's items stay in it.
        if (acquiringType == AcquiringType.NONE) {
            viewState.showPaymentError(R.string.payment_error)
            return
        }
        
        // SBER_NEW and YOOKASSA go straight to the status screen; any other non-NONE acquiring
        // opens the card entry screen instead.
        if (acquiringType == AcquiringType.SBER_NEW || acquiringType == AcquiringType.YOOKASSA) {
            viewState.goToPaymentStatus(orderId, OrderPaymentType.CARD_ONLINE)
        } else {
            viewState.goToCardPayment(orderId)
        }
        // Reached only after one of the two navigations above.
        cartManager.clear()
    }
    
    private fun payWithCardToken(orderId: String, cardToken: String) {
    
        showPaymentLoading(orderId, true)
    
        val request = PayWithCardTokenRequest(orderId, cardToken)
        presenterScope.launch {
            val answer = serverApiService.payWithCardToken(request)
            showPaymentLoading(orderId, false)
        
            answer
                .onSuccess { showOrderSuccessfulAlert(orderId) }
                .onError { error ->
                    viewState.showPaymentError(error.getMessage(context))
                }
        }
    }
    
    /**
     * The Purchase event is tracked before the cart is cleared and the view is told the order
     * succeeded.
     */
    private fun showOrderSuccessfulAlert(orderId: String) {
        
        Analytics.trackEcommerceEvent(EcomAnalyticsEvent.Purchase(orderId))
        cartManager.clear()
        viewState.orderCreateSuccessful(orderId)
    }
    
    /**
     * Sends the same flag twice: once without an order and once tagged with this order's id.
     */
    private fun showPaymentLoading(orderId: String, isLoading: Boolean) {
        viewState.showPaymentLoading(isLoading)
        viewState.showPaymentLoading(orderId, isLoading)
    }
}
