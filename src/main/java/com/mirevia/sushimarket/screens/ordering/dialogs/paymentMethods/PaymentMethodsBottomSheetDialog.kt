/*
 * Shows a bottom sheet where the user picks how to pay for an existing order and then starts that
 * payment. The order id and the preselected payment type come in as fragment arguments built by
 * newInstance. The fragment forwards taps to the Moxy presenter. The presenter calls back through
 * the PaymentMethodsView methods to fill the list, show one action button, toggle loading, show
 * dialogs or launch a payment screen or deeplink. Loading can make the host activity window ignore
 * touches, and onDestroyView clears that flag again.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.databinding.BottomSheetPaymentMethodsBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.screens.ordering.CardPaymentActivity
import com.mirevia.sushimarket.screens.ordering.adapters.PaymentMethodAdapter
import com.mirevia.sushimarket.screens.profile.ProfileActivity
import com.mirevia.sushimarket.utils.DeeplinkHelper
import kotlin.LazyThreadSafetyMode
import moxy.presenter.InjectPresenter
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

class PaymentMethodsBottomSheetDialog :
    BaseBindingBottomSheetDialog<BottomSheetPaymentMethodsBinding>(BottomSheetPaymentMethodsBinding::inflate),
    PaymentMethodsView {

    @InjectPresenter
    lateinit var presenter: PaymentMethodsPresenter

    /**
     * Built on first use with no locking, since only UI callbacks touch it. Each tap on a row
     * passes that row's payment type straight to the presenter.
     */
    private val paymentMethodAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentMethodAdapter {
            presenter.setPaymentType(it)
        }
    }

    /**
     * Holds the last alert shown, so the error methods can tell whether one is still visible.
     */
    private var alertDialog: AlertDialog? = null

    private val sberbankOnlineManager = SberbankOnlineManager()

    companion object {
        private const val ORDER_ID = "order_id"

        private const val SELECT_PAYMENT_METHOD = "select_payment_method"

        fun newInstance(
            orderId: String,
            paymentMethod: OrderPaymentType
        ) = PaymentMethodsBottomSheetDialog().apply {
            // The payment type is stored by its identifier string, and onViewCreated turns it back
            // with OrderPaymentType.fromIdentifier.
            arguments = bundleOf(
                ORDER_ID to orderId,
                SELECT_PAYMENT_METHOD to paymentMethod.identifier,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or unknown identifier makes fromIdentifier yield null, which is turned into an
        // IllegalStateException.
        val selectedPaymentMethod = OrderPaymentType.fromIdentifier(
            arguments?.getString(SELECT_PAYMENT_METHOD)
        ) ?: throw IllegalStateException("PaymentMethodsBottomSheetDialog require $SELECT_PAYMENT_METHOD argument")
        // The arguments only seed the presenter when it has no remembered choice yet, so a choice
        // the user has already made is not reset to the initial argument.
        if (presenter.lastSelectedPaymentType == null) {
            presenter.setLastSelectedPaymentType(selectedPaymentMethod)
            presenter.setPaymentType(selectedPaymentMethod)
        }
        presenter.setOrderId(getOrderIdFromArgs())

        initBackButton()
        initActionButtons()
        initRecyclerView()
    }

    override fun onDestroyView() {
        // Clears the touch lock that showLoading may have put on the host activity, so the
        // activity stays usable after the sheet is gone.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroyView()
    }

    private fun getOrderIdFromArgs(): String =
        arguments?.getString(ORDER_ID)
            ?: throw IllegalStateException("PaymentMethodsBottomSheetDialog require $ORDER_ID argument")

    /**
     * Init buttons to create order (create without paying, pay with sber pay, pay with sbp)
     */
    private fun initActionButtons() {
        // All three buttons trigger the same presenter call, and showOnlinePayButton keeps just
        // one of them visible.
        requireBinding().createOrder.setOnClickListener {
            presenter.updateOrderPaymentType()
        }
        requireBinding().sberPayButton.setOnClickListener {
            presenter.updateOrderPaymentType()
        }
        requireBinding().sbpButton.setOnClickListener {
            presenter.updateOrderPaymentType()
        }
    }

    private fun initBackButton() {
        requireBinding().back.setOnClickListener {
            dismiss()
        }
    }

    private fun initRecyclerView() {
        requireBinding().paymentMethodList.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(VerticalSpaceItemDecoration(8))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = paymentMethodAdapter
        }
    }

    override fun showOnlinePayButton(paymentMethod: OrderPaymentType) {
        // CASH, CARD and CARD_ONLINE show only createOrder, while SBER_PAY and SBP each show only
        // their own button. Any other type hides all three buttons.
        requireBinding().createOrder.isVisible =
            (paymentMethod in listOf(
                OrderPaymentType.CARD_ONLINE,
                OrderPaymentType.CARD,
                OrderPaymentType.CASH,
            ))
        requireBinding().sberPayButton.isVisible = (paymentMethod == OrderPaymentType.SBER_PAY)
        requireBinding().sbpButton.isVisible = (paymentMethod == OrderPaymentType.SBP)
    }

    override fun showLoading(show: Boolean, lockScreen: Boolean) {
        requireBinding().progressBar.isVisible = show
        // The window is locked only when both flags are true. For example, showLoading(true,
        // false) shows the spinner but clears the lock.
        if (show && lockScreen) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun orderCreateSuccessful(title: String, message: String) {
        alertDialog = AlertDialogFactory.show(
            activity,
            title,
            message,
            getString(R.string.button_ok),
            null,
            { goToHistoryOrder() },
            null,
        )
    }

    override fun showError(messageId: Int) {
        showError(getString(messageId))
    }

    override fun showError(message: String) {
        // Only one alert is kept on screen, so a new error that arrives while one is showing is
        // dropped.
        if (alertDialog?.isShowing != true) {
            alertDialog = AlertDialogFactory.show(
                activity,
                getString(R.string.attention),
                message,
                getString(R.string.button_ok),
                null,
                { presenter.hideErrorDialog() },
                null,
            )
        }
    }

    override fun showErrorWithGoHistory(messageId: Int) {
        if (alertDialog?.isShowing != true) {
            // The button in this alert leaves for order history rather than just closing.
            alertDialog = AlertDialogFactory.show(
                activity,
                getString(R.string.attention),
                getString(messageId),
                getString(R.string.go_to_history_order),
                null,
                { goToHistoryOrder() },
                null,
            )
        }
    }

    override fun hideError() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.hide()
        }
    }

    override fun close() {
        this@PaymentMethodsBottomSheetDialog.dismiss()
    }

    /**
     * Opens the profile screen with the history flag and the presenter's order id. CLEAR_TOP drops
     * any activities above an existing ProfileActivity in the task.
     */
    fun goToHistoryOrder() {
        Intent(activity, ProfileActivity::class.java).apply {
            putExtra("open_history", true)
            putExtra("orderId", presenter.orderIdentifier)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity?.startActivity(this)
        }
    }

    override fun showPaymentMethods(isDelivery: Boolean, paymentMethods: List<OrderPaymentType>) {
        paymentMethodAdapter.setDelivery(isDelivery)
        paymentMethodAdapter.setPaymentMethods(paymentMethods)
    }

    override fun selectPaymentMethodByPosition(index: Int) {
        paymentMethodAdapter.selectItem(index)
    }

    /**
     * Finishes the host activity after the launch, so going back from card entry does not return
     * to this screen.
     */
    override fun goToCardInfo(orderId: String) {
        Intent(activity, CardPaymentActivity::class.java).apply {
            putExtra("order_id", orderId)
            startActivity(this)
        }
        activity?.finish()
    }

    /**
     * First launches the intent built from the deeplink, then asks the SberbankOnlineManager to
     * open the given invoice id.
     */
    override fun payWithSberPay(bankInvoiceId: String, deeplink: String) {
        startActivity(
            DeeplinkHelper.getIntentForPayment(
                requireActivity(),
                Uri.parse(deeplink)
            )
        )
        sberbankOnlineManager.openSberbankOnline(requireActivity(), bankInvoiceId)
    }

    override fun payWithSbp(deeplink: String) {
        startActivity(
            DeeplinkHelper.getIntentForPayment(
                requireActivity(),
                Uri.parse(deeplink)
            )
        )
    }
}
