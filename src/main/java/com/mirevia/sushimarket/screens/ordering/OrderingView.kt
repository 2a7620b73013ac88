/*
 * Declares the calls a presenter can make on the ordering screen, from loading flags and address
 * fields to payment hand-offs and navigation. Each method is tagged with the Moxy strategy that
 * decides whether the call is stored for replay. The strategy named on each method matches the one
 * its command class in OrderingView$$State passes to ViewCommand, and both places must change
 * together to keep one behaviour. SkipStrategy methods reach only views attached at call time,
 * AddToEndSingleStrategy methods keep their newest call for replay, and OneExecutionStateStrategy
 * methods are held until delivered once.
 */
package com.mirevia.sushimarket.screens.ordering

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaidDeliveryDialogType
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCryptogramMethodResponse
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.util.Date

/**
 * Extending MvpView lets Moxy attach implementations to OrderingView$$State, which receives every
 * presenter call and forwards it to them.
 */
interface OrderingView : MvpView {
    /**
     * The ordering loading state is not replayed, so a view that attaches during a request gets no
     * loading call from the state.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLoadingOrdering(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openPaycheckWindow(email: String, isReceivePromos: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaycheckOption(email: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaycheckSection(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOnlinePayButton(paymentMethod: OrderPaymentType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDate(date: String, nearestTimeMinutes: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showSelectOrderDateDialog(title: String)

    @StateStrategyType(SkipStrategy::class)
    fun showOrderDateDialog(orderDate: Date, city: CityOutput?, store: StoreOutput?, delivery: Boolean, nearestTimeMinutes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDeliveryType(isDelivery: Boolean)

    /**
     * Two overloads share one name: the Int version takes a message id and the String version
     * ready text, and both are skipped rather than stored.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showOrderError(messageId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showOrderError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStoreAddress(address: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillDeliveryAddress(address: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeliveryPrice(isDeliveryAvailable: Boolean, sum: Int?, deliveryPrice: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showZoneInStopList(inStopList: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaidDeliveryDialog(message: String, type: PaidDeliveryDialogType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReadyEnable(enable: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTimeType(type: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showInvalidTimeAlert(message: String)

    /**
     * The afterThat callback is handed straight to the view; under SkipStrategy it is never held
     * for a view that attaches later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showPickupInvalidTimeAlert(message: String, afterThat: AlertDialogFactory.DialogPositiveButtonsClick)

    @StateStrategyType(SkipStrategy::class)
    fun showDeliveryInvalidTimeAlertForTimePicker(
        message: String,
        afterThat: AlertDialogFactory.DialogPositiveButtonsClick
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShops()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeliveryAddressView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStoreAddressView()

    @StateStrategyType(SkipStrategy::class)
    fun showDeliveryNotCalculated()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCityStopListDialog(onStopReason: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStoreOnStopAlert(userStore: StoreOutput, isShowChoseOtherStoreOption: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun backToCart()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaymentMethods(paymentMethods: List<OrderPaymentType>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNearestTimeLoading(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingPayment(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun orderCreateSuccessful(title: String, message: String, orderId: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun payWithGooglePay(price: String, currencyType: String, publicId: String)

    @StateStrategyType(SkipStrategy::class)
    fun payWithSberPay(bankInvoiceId: String, deeplink: String)

    @StateStrategyType(SkipStrategy::class)
    fun payWithSbp(deeplink: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInvalidOrderItemsError()

    /**
     * These two navigation calls are the only ones using OneExecutionStateStrategy, so they are
     * the only commands queued while undelivered and removed once run.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToCardInfo(orderId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToHistoryOrder(orderId: String?)

    //CHANGE
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openEnteringChangeDialog(amount: Double, currency: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun show3dsConfirmation(result: CreatePaymentByCryptogramMethodResponse.Result)

    /**
     * Takes a bare position index; nothing in this interface ties it to the list passed to
     * showPaymentMethods.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectPaymentMethodByPosition(index: Int)
}
