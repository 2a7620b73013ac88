/*
 * Hosts the order history screen, whose Compose content is built from OrderHistoryViewModel. The
 * view model's one-shot side effects become navigation, a feedback sheet, snackbars or payment
 * retries. Retries go through the injected PaymentPresenter, which answers through the PaymentView
 * overrides below. Per-order loading changes go back to the view model as actions, and a
 * successful retry opens card payment or payment status and closes this screen. A sent feedback
 * asks the view model to refresh the orders.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.extensions.observe
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.base.BaseComposeActivity
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackBottomSheet
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentActivity
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentView
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

class OrderHistoryActivity : BaseComposeActivity(), PaymentView, FeedbackBottomSheet.FeedbackCallback {

    @InjectPresenter
    lateinit var paymentPresenter: PaymentPresenter

    /**
     * The view model is created lazily on first access, once the activity exists, using the
     * factory from the app component.
     */
    private val viewModel: OrderHistoryViewModel by lazy {
        ViewModelProvider(this, App.getComponent().viewModelFactory()).get(OrderHistoryViewModel::class.java)
    }
    private val sberbankOnlineManager: SberbankOnlineManager = SberbankOnlineManager()

    private var alertDialog: AlertDialog? = null
    private var feedbackBottomSheet: FeedbackBottomSheet? = null

    override val analyticsScreen = AnalyticsScreen.HISTORY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // render is empty, so screen state reaches the UI only through the view model passed to
        // OrderHistoryScreen; side effects are handled here.
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    fun render(state: OrderHistoryState) {

    }

    fun handleSideEffect(effect: OrderHistorySideEffect) {
        when (effect) {
            is OrderHistorySideEffect.GoToFeedback -> goToFeedback(effect.order, effect.rating)
            is OrderHistorySideEffect.GoToMenu -> goToMenu()
            is OrderHistorySideEffect.GoToOrder -> goToOrder(effect.orderId)
            is OrderHistorySideEffect.GoToCart -> goToCart()
            is OrderHistorySideEffect.RefreshOrders -> Unit
            is OrderHistorySideEffect.ShowErrorSnackbar -> showSnackbar(effect.message)
            is OrderHistorySideEffect.RepeatPayment -> paymentPresenter.repeatPayment(effect.orderId)
        }
    }

    @Composable
    override fun ComposeContent() {
        OrderHistoryScreen(
            model = viewModel,
            onBack = onBackPressedDispatcher::onBackPressed
        )
    }

    private fun goToMenu() {
        startActivity(Intent(this, MenuActivity::class.java))
        // Finishing removes the history screen, so pressing back from the menu does not return
        // here.
        finish()
    }

    private fun goToOrder(id: String) {
        startActivity(OrderDetailsActivity.getIntent(this, id))
    }

    private fun goToFeedback(order: Order, rate: Float) {
        // Guards against stacking sheets: a new sheet is shown only when none was made yet or the
        // previous one is no longer added.
        if (feedbackBottomSheet == null || !feedbackBottomSheet!!.isAdded) {
            feedbackBottomSheet = FeedbackBottomSheet.getInstance(order, rate, false)
            feedbackBottomSheet!!.show(supportFragmentManager, "FeedbackBottomSheet")
        }
    }

    override fun onFeedbackSent() {
        viewModel.onAction(OrderHistoryAction.RefreshOrders)
    }

    private fun goToCart() {
        val intent = Intent(this, CartActivity::class.java)
        // With CLEAR_TOP, a CartActivity already in the task is brought forward and everything
        // above it, including this screen, is closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun orderCreateSuccessful(orderId: String) {}

    override fun goToCardPayment(orderId: String) {
        startActivity(CardPaymentActivity.getIntent(this, orderId, false))
        finish()
    }

    override fun goToPaymentStatus(orderId: String, paymentType: OrderPaymentType) {
        startActivity(PaymentStatusActivity.getIntent(this, orderId, paymentType.getIdentifier()))
        finish()
    }

    override fun showPaymentLoading(show: Boolean) {
    }

    override fun hideDialog() {
        // Cancels the dialog only while it is showing; a null dialog is skipped.
        alertDialog?.let { if(it.isShowing) it.cancel() }
    }

    override fun showPaymentError(messageId: Int) {
        // Resolves the resource and reuses the String overload, so both error paths end in a
        // snackbar.
        showPaymentError(getString(messageId))
    }

    override fun showPaymentError(message: String) {
        showSnackbar(message)
    }

    override fun showPaymentLoading(orderId: String, show: Boolean) {
        // Loading is tracked per order in the view model state, so the screen can mark the order
        // whose payment is being retried.
        viewModel.onAction(OrderHistoryAction.SetPaymentLoading(orderId, show))
    }
}
