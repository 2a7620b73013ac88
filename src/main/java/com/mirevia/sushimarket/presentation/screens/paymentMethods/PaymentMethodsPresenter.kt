/*
 * Drives a screen where the user picks how to pay for an existing order. Once the view first
 * attaches, it loads payment options for orderId. Each tap updates the shared
 * selectedPaymentMethod and the pay button. Confirming sends the new type to the server only when
 * it differs from the last accepted one, then tells the view to start payment.
 */
package com.mirevia.sushimarket.presentation.screens.paymentMethods

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.schemas.requests.SetOrderPaymentTypeRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.presentation.base.paymentMethod.BasePaymentMethodPresenter
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PaymentMethodsPresenter : BasePaymentMethodPresenter<PaymentMethodsView>() {

    /**
     * Type last accepted by the server. It stays null until the first successful update, so the
     * first confirm with a selection always sends a request.
     */
    var lastSelectedPaymentType: PaymentMethod? = null

    /**
     * Must be assigned before the view first attaches, because onFirstViewAttach reads it.
     */
    var orderId: String = ""

    init {
        App.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getPaymentTypesByOrderId(orderId)
    }

    override fun getDeliverySum(): Double {
        return 0.0
    }

    override fun showPaymentMethods() {
        viewState.showPaymentMethods(paymentMethods, savedCards, selectedPaymentMethod)
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethod) {

    }

    fun setPaymentType(paymentMethod: PaymentMethod) {
        selectedPaymentMethod = paymentMethod
        viewState.showOnlinePayButton(paymentMethod.type)
    }

    fun updateOrderPaymentType() {

        // The coroutine later passes this non-null copy to changePaymentType, so a selection made
        // while the request runs does not change which method gets processed.
        val selectedPaymentMethod = selectedPaymentMethod ?: run {
            viewState.close()
            return
        }

        // Example: after the server accepted a card type, confirming the same type again closes
        // without a request. A failed request leaves lastSelectedPaymentType unchanged, so a retry
        // sends it again.
        if (lastSelectedPaymentType?.type != selectedPaymentMethod.type) {

            viewState.showLoading(true)

            val request = SetOrderPaymentTypeRequest(
                orderId,
                this.selectedPaymentMethod?.type
            )
            presenterScope.launch {
                val result = serverApiService.setOrderPaymentType(request)
                // Loading is hidden before branching, so it ends on both success and error.
                viewState.showLoading(false)
                result
                    .onSuccess {

                        changePaymentType(selectedPaymentMethod)

                    }
                    .onError {

                        when (it.type) {
                            NetworkErrorType.ORDER_NOT_ALLOWED -> viewState.showErrorWithGoHistory(R.string.error_changing_payment_type)
                            else -> viewState.showError(it.getMessage(context))
                        }
                    }
            }
        } else {
            viewState.close()
        }
    }

    private fun changePaymentType(paymentMethod: PaymentMethod) {
        lastSelectedPaymentType = paymentMethod
        viewState.processPayment(orderId, paymentMethod)
    }
}
