/*
 * Shows the user's past orders in a list and turns presenter callbacks into views, dialogs and
 * navigation. Two presenters are injected. The history presenter drives loading, refreshing,
 * cancelling, cart replacement and store choice. The payment presenter takes over once an order is
 * paid from this screen. onCreate reads an optional order id from the launching intent, passes it
 * on, then wires the recycler, the retry views and swipe refresh, while dialogs the presenter may
 * later dismiss are kept in alertDialog and store picking comes back through onActivityResult
 * under request code 300.
 */
package com.mirevia.sushimarket.presentation.screens.ordersHistory

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.cloudmessage.Payload
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.schemas.OrderAlert
import com.mirevia.sushimarket.core.schemas.OrderOutput
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCryptogramMethodResponse
import com.mirevia.sushimarket.databinding.ActivityOrdersHistoryBinding
import com.mirevia.sushimarket.presentation.adapters.OrderHistoryAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackActivity
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentActivity
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentView
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusActivity
import com.mirevia.sushimarket.screens.shops.ShopsActivity
import com.mirevia.sushimarket.utils.DeeplinkHelper
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.yandex.metrica.YandexMetrica
import kotlin.LazyThreadSafetyMode
import moxy.presenter.InjectPresenter
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

class OrdersHistoryActivity : BaseBindingActivity<ActivityOrdersHistoryBinding>(ActivityOrdersHistoryBinding::inflate),
    OrdersHistoryView, PaymentView {

    override val analyticsScreen: AnalyticsScreen? = null

    @InjectPresenter
    lateinit var mOrdersHistoryPresenter: OrdersHistoryPresenter

    @InjectPresenter
    lateinit var paymentPresenter: PaymentPresenter

    /**
     * Holds only the last dialog shown through AlertDialogFactory.show, which is the one
     * hideDialog can cancel; the designed cancel-order alert is never stored here.
     */
    private var alertDialog: AlertDialog? = null
    private val sberbankOnlineManager = SberbankOnlineManager()
    /**
     * Built on first access, which happens in onCreate after super.onCreate, so the adapter gets
     * the history presenter only once that presenter field has been filled; NONE means no locking,
     * so it must only be touched from the main thread.
     */
    private val adapter: OrderHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OrderHistoryAdapter(mOrdersHistoryPresenter)
    }

    companion object {
        /**
         * Intent extra key read in onCreate when no push payload is present.
         */
        const val ORDER_ID = "orderId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenOrdersHistoryScreen.identifier)
        super.onCreate(savedInstanceState)
        UiUtils.actionBar(supportActionBar, R.string.profile_orders_history_title, R.drawable.ic_arrow_left)
        // A Payload extra takes priority; only when it is absent is the plain ORDER_ID string
        // used, and a null or empty id is never handed to the presenter.
        intent?.let {
            // The order id comes either from a push payload or from a plain extra
            val orderId = if (it.getSerializableExtra("payload") is Payload) {
                (intent.getSerializableExtra("payload") as? Payload)?.orderId
            } else {
                intent.getStringExtra(ORDER_ID)
            }
            if (!orderId.isNullOrEmpty()) {
                mOrdersHistoryPresenter.setSelectedOrderId(orderId)
            }
        }

        requireBinding().activityOrdersHistoryRecycler.layoutManager = LinearLayoutManager(this)
        requireBinding().activityOrdersHistoryRecycler.adapter = adapter

        // Both the empty-list and load-failure views act as retry buttons, asking for a normal
        // reload with false.
        requireBinding().activityOrdersHistoryEmptyList.setOnClickListener {
            mOrdersHistoryPresenter.getOrdersHistory(false)
        }
        requireBinding().activityOrdersHistoryFailLoad.setOnClickListener {
            mOrdersHistoryPresenter.getOrdersHistory(false)
        }
        // Only the swipe gesture passes true, marking the reload as a pull-to-refresh.
        requireBinding().activityOrdersHistorySwipeRefreshLayout.setOnRefreshListener {
            mOrdersHistoryPresenter.getOrdersHistory(true)
        }

        // Back simply closes the screen with no extra confirmation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun orderCreateSuccessful(orderId: String) {

    }

    /**
     * Only request code 300 is handled, which is the code showStorePicker uses; the presenter
     * decides by isShopSelected whether a store was chosen, and if none was, the picker is opened
     * again after a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            300 -> {
                if (mOrdersHistoryPresenter.isShopSelected()) {
                    mOrdersHistoryPresenter.onShopSelected()
                } else {
                    Toast.makeText(this, getString(R.string.alert_please_select_store), Toast.LENGTH_LONG).show()
                    showStorePicker()
                }
            }
        }
    }

    /**
     * Cancels the stored dialog only while it is still showing, so calling it twice or with no
     * dialog does nothing.
     */
    override fun hideDialog() {
        alertDialog?.let {
            if (it.isShowing) it.cancel()
        }
    }

    override fun showEmptyHistory(show: Boolean) {
        requireBinding().activityOrdersHistoryEmptyList.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showOrdersHistory(show: Boolean) {
        requireBinding().activityOrdersHistoryRecycler.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The adapter takes a List, so the array from the presenter is copied into one.
     */
    override fun setOrdersHistory(orders: Array<OrderOutput>) {
        adapter.setData(orders.toList())
    }

    override fun setOptionsDate(value: String?) {
       adapter.setOptionsDate(value)
    }

    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        // The repeat button reloads the history without the refresh flag and then asks the
        // presenter to dismiss the dialog; cancel only dismisses it.
        alertDialog = AlertDialogFactory.show(
            this, getString(R.string.attention),
            message,
            getString(R.string.button_repeat),
            getString(R.string.button_cancel),
            {
                mOrdersHistoryPresenter.getOrdersHistory(false)
                mOrdersHistoryPresenter.hideDialog()
            },
            {
                mOrdersHistoryPresenter.hideDialog()
            }
        )
    }

    /**
     * Forwards the order's id and method to the payment presenter, which then calls back into the
     * PaymentView methods below; the third argument is always null from here.
     */
    override fun processPayment(paymentMethod: PaymentMethod?, orderOutput: OrderOutput?, orderAlert: OrderAlert?) {
        val paymentPresenter = this.paymentPresenter
        paymentPresenter.processPayment(orderOutput!!.get_id(), paymentMethod!!, null)
    }

    fun show3dsConfirmation(result: CreatePaymentByCryptogramMethodResponse.Result) {

    }

    fun payWithGooglePay(price: String, currencyType: String, publicId: String) {

    }

    override fun showCancelOrderError(message: String?) {
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            {
                mOrdersHistoryPresenter.hideDialog()
            },
            null
        )
    }

    /**
     * The screen is finished after launching feedback, so returning from feedback does not come
     * back to the history list.
     */
    override fun openFeedBackOrderDialog(orderId: String?, deliveryType: OrderType, storeId: String?) {
        val feedbackActivity = Intent(this, FeedbackActivity::class.java)
        feedbackActivity.putExtra("feedback_product", true)
        feedbackActivity.putExtra("order_id", orderId)
        feedbackActivity.putExtra("shop_id", storeId)
        feedbackActivity.putExtra("delivery_type", deliveryType.identifier)
        startActivity(feedbackActivity)
        finish()
    }

    /**
     * Unlike the String overload, this one shows a short toast built from a string resource rather
     * than a retry dialog.
     */
    override fun showError(errorMessage: Int) {
        Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showReplaceCart(message: Int) {
        alertDialog = AlertDialogFactory.show(
            this, getString(R.string.attention),
            getString(message),
            getString(R.string.button_ok),
            getString(R.string.button_cancel),
            {
                // The presenter replaces the cart first, and the dialog is dismissed afterwards.
                mOrdersHistoryPresenter.replaceCart()
                mOrdersHistoryPresenter.hideDialog()
            },
            {
                mOrdersHistoryPresenter.hideDialog()
            }
        )
    }

    override fun showReplaceCartAndCity(message: String?) {
        alertDialog = AlertDialogFactory.show(
            this, getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            getString(R.string.button_cancel),
            {
                // Unlike showReplaceCart, the confirm button here does not call hideDialog.
                mOrdersHistoryPresenter.replaceCityAndCart()
            },
            {
                mOrdersHistoryPresenter.hideDialog()
            }
        )
    }

    override fun goToCart() {
        startActivity(Intent(this, CartActivity::class.java))
        finish()
    }

    override fun showFailLoad(show: Boolean) {
        requireBinding().activityOrdersHistoryFailLoad.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showRefreshing(show: Boolean) {
        requireBinding().activityOrdersHistorySwipeRefreshLayout.isRefreshing = show
    }

    /**
     * Expands the order first, then scrolls to the same adapter position so the opened item is
     * visible.
     */
    override fun showOrderFromPush(position: Int) {
        adapter.expandOrder(position)
        requireBinding().activityOrdersHistoryRecycler.layoutManager?.scrollToPosition(position)
    }

    override fun showCancelOrderAlert(order: OrderOutput?) {
        // Its result is not kept in alertDialog, so hideDialog does not close this alert; a
        // confirm calls cancelOrder with the order given, which may be null.
        AlertDialogFactory.showDesigned(
            this,
            getString(R.string.cancel_order_alert_title),
            getString(R.string.cancel_order_phone_question),
            getString(R.string.button_cancel_order),
            getString(R.string.button_no),
            {
                mOrdersHistoryPresenter.cancelOrder(order)
            },
            null
        )
    }

    override fun showStorePicker() {
        val pickStoreIntent = Intent(this, ShopsActivity::class.java)
        pickStoreIntent.putExtra("is_changing_delivery_method", true)
        pickStoreIntent.putExtra("is_close_after_pick", true)
        // Request code 300 must match the branch in onActivityResult; the extras mark the picker
        // as a change of delivery method that closes once a store is picked.
        startActivityForResult(pickStoreIntent, 300)
    }

    override fun notifyOrderCanceledSuccess(orderId: String?) {
        // Shows only a message with the order id formatted into the mask string and an OK button,
        // with no callbacks.
        alertDialog = AlertDialogFactory.show(
            this,
            null,
            getString(R.string.mask_order_cancelled, orderId),
            getString(R.string.button_ok),
            null,
            null,
            null
        )
    }

    /**
     * Payment errors and loading reuse the same dialog, toast and progress bar as the history
     * screen.
     */
    override fun showPaymentError(messageId: Int) {
        showError(messageId)
    }

    override fun showPaymentError(message: String) {
        showError(message)
    }

    override fun showPaymentLoading(show: Boolean) {
        showLoading(show)
    }

    override fun showPaymentLoading(orderId: String, show: Boolean) = Unit

    /**
     * This path finishes the history screen, while goToPaymentStatus leaves it on the back stack.
     */
    override fun goToCardPayment(orderId: String) {
        val intent = Intent(this, CardPaymentActivity::class.java)
        intent.putExtra("order_id", orderId)
        startActivity(intent)
        finish()
    }

    /**
     * Launched without finish, so back from the status screen returns here.
     */
    override fun goToPaymentStatus(orderId: String, paymentType: OrderPaymentType) {
        startActivity(PaymentStatusActivity.getIntent(this, orderId, paymentType.identifier))
    }

    /**
     * Starts the deeplink intent, then asks the SberPay manager to open the bank app for the
     * invoice, and only then finishes this screen.
     */
    fun payWithSberPay(bankInvoiceId: String, deeplink: String) {
        startActivity(DeeplinkHelper.getIntentForPayment(this, Uri.parse(deeplink)))
        // открываем SberPay
        sberbankOnlineManager.openSberbankOnline(this, bankInvoiceId)
        // закрываем экран
        finish()
    }

    /**
     * Same as payWithSberPay but with only the deeplink and no invoice step.
     */
    fun payWithSbp(deeplink: String) {
        startActivity(DeeplinkHelper.getIntentForPayment(this, Uri.parse(deeplink)))
        finish()
    }

}
