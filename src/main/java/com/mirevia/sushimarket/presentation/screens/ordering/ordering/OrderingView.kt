/*
 * Declares every call the ordering presenter can make on its screen: order type, totals, delivery
 * price, address, payment methods and payment, paycheck options, delivery intervals, errors and
 * navigation. The annotations decide how OrderingView$$State keeps each call. By default only the
 * latest call of each method is kept and replayed to a view that attaches later, while the marked
 * methods run once or are dropped.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.ordering

import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.PaidDeliveryDialogType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.presentation.base.paymentMethod.BasePaymentMethodsView
import com.mirevia.sushimarket.presentation.models.ViewState

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderingView: BasePaymentMethodsView {

    fun setOrderType(isDelivery: Boolean)
    /**
     * Skipped when no view is attached, and never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDeliveryNotCalculated()
    fun backToCart()
    fun showReadyEnable(enable: Boolean)
    fun showAddress(address: String)
    fun showSum(sum: Double?)
    fun showDeliveryPrice(isDeliveryAvailable: Boolean, sum: Double?, deliveryPrice: Double?)
    fun showDeliveryPriceLoading(show: Boolean)
    fun showPaidDeliveryDialog(message: String, type: PaidDeliveryDialogType)
    fun showPaymentLoading(show: Boolean)
    fun showLoadingOrdering(show: Boolean)
    /**
     * Both overloads are stored as separate command classes, so a numeric error and a text error
     * can both be waiting for replay.
     */
    fun showOrderError(messageId: Int)
    fun showOrderError(message: String)
    fun goToAddressPicker(isDelivery: Boolean)
    /**
     * Runs once, on the current view or the next one to attach, and is then forgotten, so the
     * screen does not navigate again after it is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToOrderHistory()
    fun goToMenu()
    fun openEnteringChangeDialog(amount: Double, currency: String)
    fun openEnteringSelectedAddressDialog()
    fun openSelectPaymentMethodDialog(
        paymentMethods: List<PaymentMethod.BasePayment>,
        savedCards: List<PaymentMethod.SavedCardPayment>,
        selectedPaymentType: PaymentMethod?
    )

    fun setPaymentMethod(paymentMethod: PaymentMethod)
    /**
     * Runs once, so a recreated view does not start the same payment a second time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun processPayment(orderId: String, paymentMethod: PaymentMethod, acquiring: AcquiringType)
    fun showPaycheckOption(email: String?)
    fun showPaycheckSection(show: Boolean)
    fun openPaycheckWindow(email: String, isReceivePromos: Boolean)
    fun showOnlinePayButton(paymentMethod: PaymentMethod)
    fun showIntervalsState(state: ViewState<List<IntervalOutput>>)
    fun showIntervalsDialog()
    /**
     * Runs once, so the same toast does not reappear every time the view attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(messageId: Int)
    fun showInvalidOrderItemsError()
}
