/*
 * Bottom sheet where the user picks how to pay for an existing order and then starts that payment.
 * Arguments written by newInstance give the order id, the initially chosen payment type and an
 * optional saved card as JSON. onViewCreated seeds PaymentMethodsPresenter from them once, and the
 * adapter reports later picks back to it. Payment itself is handed to a second presenter,
 * PaymentPresenter, whose PaymentView callbacks show errors, toggle loading and open the
 * card-payment, payment-status or order screens. Error dialogs share one alertDialog field, so
 * only one is shown at a time.
 */
package com.mirevia.sushimarket.presentation.screens.paymentMethods

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.extensions.startActivityWithParentStack
import com.mirevia.sushimarket.core.schemas.CardOutput
import com.mirevia.sushimarket.databinding.BottomSheetPaymentMethodsBinding
import com.mirevia.sushimarket.presentation.adapters.PaymentMethodAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.showErrorDialog
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryActivity
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentActivity
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentView
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusActivity
import moxy.presenter.InjectPresenter
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

class PaymentMethodsBottomSheet :
    BaseBindingBottomSheet<BottomSheetPaymentMethodsBinding>(
        BottomSheetPaymentMethodsBinding::inflate,
    ),
    PaymentMethodsView, PaymentView {

    override var isDraggable = false

    @InjectPresenter
    lateinit var presenter: PaymentMethodsPresenter

    @InjectPresenter
    lateinit var paymentPresenter: PaymentPresenter

    private val sberbankOnlineManager = SberbankOnlineManager()

    /**
     * It is created on first access, which happens on the main thread in onViewCreated, so no lock
     * is used. Each tap on an item passes its PaymentMethod to the presenter.
     */
    private val paymentMethodAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentMethodAdapter(
            callback = {
                presenter.setPaymentType(paymentMethod = it)
            },
        )
    }

    /**
     * This is the last error dialog opened here. A new error is ignored while it is still showing,
     * and hideDialog cancels it.
     */
    private var alertDialog: AlertDialog? = null

    private fun getOrderIdFromArgs(): String {
        // Throws IllegalStateException if the sheet was built without newInstance or the order id
        // is missing.
        return arguments?.getString(ORDER_ID) ?: error("PaymentMethodsBottomSheetDialog require $ORDER_ID argument")
    }

    private fun getPaymentMethodFromArgs(): PaymentMethod {
        // fromIdentifier maps the stored identifier string back to the enum, and a null result
        // ends in an IllegalStateException.
        val orderPaymentType = OrderPaymentType.fromIdentifier(arguments?.getString(SELECT_PAYMENT_METHOD))
            ?: error("PaymentMethodsBottomSheetDialog require $SELECT_PAYMENT_METHOD argument")
        val savedCard = getCardFromArgs()
        // A saved card only counts for CARD_ONLINE. For example, CASH with a card in the arguments
        // still gives BasePayment(CASH).
        return if (orderPaymentType == OrderPaymentType.CARD_ONLINE && savedCard != null) {
            PaymentMethod.SavedCardPayment(savedCard)
        } else {
            PaymentMethod.BasePayment(orderPaymentType)
        }
    }

    companion object {
        private const val ORDER_ID = "order_id"
        private const val SELECT_PAYMENT_METHOD = "select_payment_method"
        private const val CARD = "card"

        fun newInstance(
            orderId: String,
            paymentType: OrderPaymentType,
            savedCard: CardOutput?,
        ) = PaymentMethodsBottomSheet().apply {
            // Gson writes a null card as the text "null", which getCardFromArgs parses back to
            // null.
            arguments = bundleOf(
                ORDER_ID to orderId,
                SELECT_PAYMENT_METHOD to paymentType.identifier,
                CARD to Gson().toJson(savedCard),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.orderId = getOrderIdFromArgs()
        // Moxy keeps the presenter across configuration changes, so this null check seeds the
        // selection only on first creation and keeps the user's later pick afterwards. The
        // arguments are parsed once for each call.
        if (presenter.lastSelectedPaymentType == null) {
            presenter.lastSelectedPaymentType = getPaymentMethodFromArgs()
            presenter.setPaymentType(getPaymentMethodFromArgs())
        }

        // All three pay buttons run the same action, and showOnlinePayButton makes at most one of
        // them visible.
        requireBinding().createOrder.setOnClickListener { presenter.updateOrderPaymentType() }
        requireBinding().sberPayButton.setOnClickListener { presenter.updateOrderPaymentType() }
        requireBinding().sbpButton.setOnClickListener { presenter.updateOrderPaymentType() }

        requireBinding().paymentMethodList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(VerticalSpaceItemDecoration(spaceDp = 8))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = paymentMethodAdapter
        }
    }

    /**
     * For example, SBP shows only sbpButton, while CARD, CARD_ONLINE and CASH all share
     * createOrder. Any other type hides all three.
     */
    override fun showOnlinePayButton(paymentMethod: OrderPaymentType) {
        requireBinding().createOrder.isVisible =
            paymentMethod in listOf(
                OrderPaymentType.CARD_ONLINE,
                OrderPaymentType.CARD,
                OrderPaymentType.CASH,
            )

        requireBinding().sberPayButton.isVisible = paymentMethod == OrderPaymentType.SBER_PAY
        requireBinding().sbpButton.isVisible = paymentMethod == OrderPaymentType.SBP
    }

    override fun showLoading(show: Boolean) {
        requireBinding().paymentProgressBar.isVisible = show
        // Only createOrder is disabled while loading, and the SberPay and SBP buttons stay
        // clickable.
        requireBinding().createOrder.isEnabled = !show
    }

    override fun showError(messageId: Int) {
        showError(getString(messageId))
    }

    override fun showError(message: String) {
        if (alertDialog?.isShowing == true) {
            return
        }
        alertDialog = context?.showErrorDialog(message = message)
    }

    /**
     * This uses the same single-dialog guard as showError, but passes goToOrderHistory as the
     * dialog's click action.
     */
    override fun showErrorWithGoHistory(messageId: Int) {
        if (alertDialog?.isShowing == true) {
            return
        }
        alertDialog = context?.showErrorDialog(
            message = getString(messageId),
            onClick = {
                goToOrderHistory()
            },
        )
    }

    override fun close() {
        dismiss()
    }

    override fun showPaymentMethods(
        paymentMethods: List<PaymentMethod.BasePayment>,
        savedCards: List<PaymentMethod.SavedCardPayment>,
        selectedItem: PaymentMethod?,
    ) {
        paymentMethodAdapter.setPaymentMethods(paymentMethods, savedCards, selectedItem)
    }

    override fun processPayment(orderId: String, paymentMethod: PaymentMethod) {
        paymentPresenter.processPayment(orderId, paymentMethod, null)
    }

    override fun showPaymentError(message: String) {
        showError(message = message)
    }

    override fun showPaymentError(messageId: Int) {
        showError(messageId)
    }

    /**
     * Only an open dialog is cancelled, and the field keeps its reference.
     */
    override fun hideDialog() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.cancel()
        }
    }

    override fun showPaymentLoading(show: Boolean) {
        showLoading(show = show)
    }

    /**
     * The card screen opens without saving the card, and the sheet is dismissed right after
     * starting it.
     */
    override fun goToCardPayment(orderId: String) {
        startActivity(
            CardPaymentActivity.getIntent(
                requireActivity(),
                orderId,
                isSaveCard = false,
            ),
        )
        close()
    }

    override fun goToPaymentStatus(orderId: String, paymentType: OrderPaymentType) {
        startActivity(
            PaymentStatusActivity.getIntent(
                requireActivity(),
                orderId,
                paymentType.identifier,
                isSaveCard = false,
            ),
        )
        close()
    }

    override fun orderCreateSuccessful(orderId: String) {
        // Does nothing when the sheet is no longer attached to an activity, and the sheet is not
        // dismissed here.
        activity?.let {
            it.startActivityWithParentStack(
                OrderDetailsActivity.getIntent(
                    context = it,
                    orderId = orderId,
                ),
            )
        } ?: return
    }

    override fun showLoadingPaymentMethods(show: Boolean) {
        requireBinding().progressBar.isVisible = show
    }

    /**
     * Returns null for a missing key and for the "null" text that newInstance stores. Malformed
     * JSON is caught and also yields null.
     */
    private fun getCardFromArgs(): CardOutput? {
        return try {
            val json = arguments?.getString(CARD)
            val gson = Gson()
            gson.fromJson(json, CardOutput::class.java)
        } catch (ex: JsonSyntaxException) {
            null
        }
    }

    fun goToOrderHistory() {
        val intent = Intent(activity, OrderHistoryActivity::class.java)
        // CLEAR_TOP reuses an existing order history screen in the task by closing the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity?.let {
            it.startActivityWithParentStack(intent)
        }
    }

    override fun showErrorPaymentMethods(message: String) {
    }

    override fun showPaymentLoading(orderId: String, show: Boolean) {
    }
}
