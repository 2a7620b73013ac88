/*
 * Hosts the order details screen, whose Compose UI is driven by OrderDetailsViewModel. The view
 * model emits side effects that handleSideEffect turns into dialogs, navigation, dialer, browser
 * and clipboard actions. Repeating a payment goes through the Moxy PaymentPresenter, and its
 * PaymentView callbacks send loading flags and order reloads back to the view model, show errors
 * as snackbars, or open the card payment and payment status screens. The feedback bottom sheet
 * calls back into this activity to reload the order. The order id must come in the launching
 * intent.
 */
package com.mirevia.sushimarket.presentation.screens.order.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.extensions.observe
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.base.BaseComposeActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackBottomSheet
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentActivity
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentView
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

class OrderDetailsActivity : BaseComposeActivity(), FeedbackBottomSheet.FeedbackCallback,
    PaymentView {

    companion object {

        /**
         * Extra keys shared by getIntent and the property getters below, so both sides must use
         * the same names.
         */
        private const val ORDER_ID = "order_id"
        private const val SHOW_FEEDBACK_DIALOG = "show_feedback_dialog"

        /**
         * Builds the only launch intent this screen reads; a null showFeedbackDialog is passed
         * through to the intent unchanged.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            orderId: String,
            showFeedbackDialog: Boolean? = null
        ): Intent {
            return Intent(context, OrderDetailsActivity::class.java).apply {
                putExtra(ORDER_ID, orderId)
                putExtra(
                    SHOW_FEEDBACK_DIALOG,
                    showFeedbackDialog
                )
            }
        }
    }

    /**
     * Re-read from the intent on every access, so a missing id throws IllegalStateException on
     * first use in ComposeContent or any reload.
     */
    private val orderId: String
        get() = intent?.getStringExtra(ORDER_ID) ?: error("OrderDetailsActivity require order_id argument")

    /**
     * Falls back to false when the extra is absent.
     */
    private val showFeedbackDialog: Boolean
        get() = intent?.getBooleanExtra(SHOW_FEEDBACK_DIALOG, false) ?: false

    /**
     * Kept so goToFeedback can tell whether a sheet is already attached.
     */
    private var feedbackBottomSheet: FeedbackBottomSheet? = null

    /**
     * Moxy assigns this through the presenters binder; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var paymentPresenter: PaymentPresenter

    /**
     * Created on first access in onCreate; ViewModelProvider returns the same instance for this
     * activity across configuration changes.
     */
    private val viewModel: OrderDetailsViewModel by lazy {
        ViewModelProvider(this, App.getComponent().viewModelFactory()).get(OrderDetailsViewModel::class.java)
    }
    private val sberbankOnlineManager = SberbankOnlineManager()

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ORDER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers render for state and handleSideEffect for one-off effects.
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    /**
     * Reloads the order after the sheet reports that feedback was sent.
     */
    override fun onFeedbackSent() {
        viewModel.onAction(OrderDetailsAction.LoadOrder(orderId))
    }

    fun render(state: OrderDetailsState) = Unit

    @Composable
    override fun ComposeContent() {
        OrderDetailsScreen(
            orderId = orderId,
            showFeedbackDialog = showFeedbackDialog,
            viewModel = viewModel,
            onBack = {
                onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    /**
     * Maps each side effect emitted by the view model to exactly one UI action in this activity.
     */
    fun handleSideEffect(effect: OrderDetailsSideEffect) {
        when (effect) {
            is OrderDetailsSideEffect.ShowCancelOrderAlert -> showCancelOrderAlert()
            is OrderDetailsSideEffect.ShowErrorDialog -> showErrorDialog(effect.message)
            is OrderDetailsSideEffect.RepeatPayment -> repeatPayment(effect.order)
            is OrderDetailsSideEffect.ContactUs -> contactUs(effect.phone)
            is OrderDetailsSideEffect.LeaveTips -> leaveTips(effect.order)
            is OrderDetailsSideEffect.CopyToClipboard -> copyToClipboard(effect.text)
            is OrderDetailsSideEffect.ShowErrorSnackbar -> showSnackbar(effect.message)
            is OrderDetailsSideEffect.GoToCart -> goToCart()
            is OrderDetailsSideEffect.GoToFeedback -> goToFeedback(effect.order, effect.rating, effect.fromPush)
        }
    }

    /**
     * Resolves the string resource and delegates, so both overloads end in a snackbar.
     */
    override fun showPaymentError(messageId: Int) {
        showPaymentError(getString(messageId))
    }

    override fun showPaymentError(message: String) {
        showSnackbar(message)
    }

    /**
     * Stores the payment loading flag in the view model instead of showing an indicator here.
     */
    override fun showPaymentLoading(show: Boolean) {
        viewModel.onAction(OrderDetailsAction.SetPaymentLoading(show))
    }

    override fun goToCardPayment(orderId: String) {
        startActivity(CardPaymentActivity.getIntent(this, orderId, false))
    }

    override fun goToPaymentStatus(orderId: String, paymentType: OrderPaymentType) {
        startActivity(PaymentStatusActivity.getIntent(this, orderId, paymentType.getIdentifier()))
    }

    /**
     * Reloads using the id the presenter reports, not the id from the intent.
     */
    override fun orderCreateSuccessful(orderId: String) {
        viewModel.onAction(OrderDetailsAction.LoadOrder(orderId))
    }

    override fun showPaymentLoading(orderId: String, show: Boolean) {
        //Do nothing
    }

    override fun hideDialog() = Unit

    private fun goToFeedback(order: Order, rating: Float, fromPush: Boolean) {
        // Prevents a second sheet from stacking when the effect arrives while one is still
        // attached.
        if (feedbackBottomSheet?.isAdded == true) return

        feedbackBottomSheet =
            FeedbackBottomSheet.getInstance(order = order, fromPush = fromPush, rating = rating)
        feedbackBottomSheet?.show(supportFragmentManager, "FeedbackBottomSheet")
    }

    private fun goToCart() {
        startActivity(Intent(this@OrderDetailsActivity, CartActivity::class.java))
        // Finishing removes this screen, so going back from the cart does not return here.
        finish()
    }

    private fun showCancelOrderAlert() {
        // Only the positive button acts, sending CancelOrder to the view model; the negative
        // button does nothing.
        AlertDialogFactory.showConfirmCancel(
            this,
            title = getString(R.string.cancel_order_alert_title),
            message = getString(R.string.cancel_order_phone_question),
            positiveButton = DialogButton.Positive(
                name = getString(R.string.button_cancel_order),
                action = { viewModel.onAction(OrderDetailsAction.CancelOrder(false)) }
            ),
            negativeButton = DialogButton.Negative(
                name = getString(R.string.button_no),
                action = { }
            )
        )
    }

    private fun showErrorDialog(message: String) {
        AlertDialogFactory.show(
            this,
            getString(R.string.error_cancel_order),
            message,
            DialogButton.Positive(
                name = getString(R.string.button_ok),
                action = { }
            )
        )
    }

    private fun repeatPayment(order: Order) {
        paymentPresenter.repeatPayment(order.id)
    }

    private fun contactUs(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
        startActivityWithException(intent)
    }

    private fun leaveTips(order: Order) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The tips link is parsed as-is and opened by whatever app handles ACTION_VIEW for it.
            data = Uri.parse(order.tipsLink)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivityWithException(intent)
    }

    private fun copyToClipboard(text: String) {
        // If the cast yields null, nothing is copied, but the toast below still appears.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(text, text)
        clipboardManager?.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }
}
