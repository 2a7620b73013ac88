/*
 * Hosts the payment-status screen for an order and turns PaymentStatusPresenter's view commands
 * into visibility changes, dialogs, bottom sheets and external app launches. Intent extras reach
 * the presenter only on the first creation, and the buttons send retry, change-method, cancel and
 * history actions back to it. Bank links are opened with ACTION_VIEW, and when no app can handle
 * one, an in-screen notice appears instead of a crash. The SBP and payment-method sheets check
 * isAdded so that a second copy is not shown while one is attached. The embedded card form reports
 * progress and success through OnlinePaymentListener.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentConditionType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.extensions.startActivityWithParentStack
import com.mirevia.sushimarket.databinding.ActivityPaymentStatusBinding
import com.mirevia.sushimarket.presentation.adapters.SbpPopularBankAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.showErrorDialog
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryActivity
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.views.OnlinePaymentForm
import com.mirevia.sushimarket.presentation.screens.paymentMethods.PaymentMethodsBottomSheet
import com.mirevia.sushimarket.presentation.screens.sbpBankList.SbpBankListBottomSheet
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager
import tech.telvimex.sbp.model.BankDictionary

/**
 * Online payment of a created order: card web form, SberPay or SBP, then the order status is
 * polled until it is paid or cancelled.
 */
class PaymentStatusActivity :
    BaseBindingActivity<ActivityPaymentStatusBinding>(ActivityPaymentStatusBinding::inflate),
    PaymentStatusView,
    OnlinePaymentForm.OnlinePaymentListener,
    SbpBankListBottomSheet.SbpBankListCallback {

    companion object {
        private const val ORDER_ID = "orderId"
        private const val PAYMENT_TYPE = "paymentType"
        private const val IS_SAVE_CARD = "is_save_card"
        private const val IS_DEEPLINK = "isDeeplink"

        /**
         * The keys are the ones PaymentStatusPresenter.setData reads. finishAffinity starts the
         * screen in a fresh task, so a return from the bank app leaves no older payment screen
         * behind it.
         */
        @JvmStatic
        fun getIntent(
            activity: Activity,
            orderId: String,
            paymentStatus: String,
            isSaveCard: Boolean = false,
            finishAffinity: Boolean = false,
            isForegroundDeeplink: Boolean = false,
        ): Intent = Intent(activity, PaymentStatusActivity::class.java).apply {
            putExtra(ORDER_ID, orderId)
            putExtra(PAYMENT_TYPE, paymentStatus)
            putExtra(IS_SAVE_CARD, isSaveCard)
            putExtra(IS_DEEPLINK, isForegroundDeeplink)
            // Without finishAffinity the flags are left unchanged and the screen is pushed onto
            // the caller's task.
            if (finishAffinity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    @InjectPresenter
    lateinit var presenter: PaymentStatusPresenter

    override val analyticsScreen = AnalyticsScreen.PAYMENT_STATUS

    /**
     * One manager instance serves the screen's whole lifetime and is used for each SberPay launch.
     */
    private val sberbankOnlineManager = SberbankOnlineManager()

    /**
     * Starts as an empty sheet that was never shown, so the isAdded check in
     * openChangePaymentMethodDialog works before the first real sheet is built.
     */
    private var paymentMethodsBottomSheet = PaymentMethodsBottomSheet()

    /**
     * Kept so onValueSelected can tell whether the full bank list is open; it is null until the
     * first SBP command arrives.
     */
    private var sbpBankListBottomSheet: SbpBankListBottomSheet? = null

    /**
     * A tap on a popular bank follows the same onValueSelected path as a pick in the full list.
     */
    private val popularBankAdapter = SbpPopularBankAdapter(
        onItemClick = { bank -> onValueSelected(bank) },
        onShowMoreClick = { presenter.chooseAnotherBank() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the first creation starts the payment; a recreated screen gets its state replayed.
        if (savedInstanceState == null) intent.extras?.let { presenter.setData(it) }

        with(requireBinding()) {
            // The top bar's back action leads to order history, the same target as the
            // goToOrderHistory button.
            topBar.setOnBackClickListener { goToOrderHistory() }
            recyclerSbpBanks.layoutManager =
                LinearLayoutManager(this@PaymentStatusActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerSbpBanks.adapter = popularBankAdapter
            // A retry goes through the presenter instead of reopening the last link here.
            buttonOpenBankAgain.setOnClickListener { presenter.processPayment() }
            changePaymentMethod.setOnClickListener { presenter.openChangePaymentMethodDialog() }
            cancelOrder.setOnClickListener { presenter.cancelOrderAndGoToHistory() }
            goToOrderHistory.setOnClickListener { goToOrderHistory() }
            // Closing the card form leaves the order waiting, with the other choices of this screen.
            buttonBack.setOnClickListener {
                cardPaymentContainer.isVisible = false
                showStatus(PaymentConditionType.WAIT)
            }
        }
    }

    override fun setPaymentType(paymentType: OrderPaymentType, isDeeplink: Boolean) {
        with(requireBinding()) {
            // Worked cases: CARD_ONLINE opened from the app shows only the card form, while
            // CARD_ONLINE from a deeplink hides it. SBP shows the open-bank block and the
            // popular-banks row. SBER_PAY shows the open-bank block without that row.
            cardPaymentContainer.isVisible = paymentType == OrderPaymentType.CARD_ONLINE && !isDeeplink
            openBankContainer.isVisible =
                paymentType == OrderPaymentType.SBP || paymentType == OrderPaymentType.SBER_PAY
            recyclerSbpBanks.isVisible = paymentType == OrderPaymentType.SBP
            // Each new payment type clears any earlier notice that the bank app is not installed.
            cardBankNotInstalled.isVisible = false
        }
        showStatus(PaymentConditionType.WAIT)
    }

    override fun showBankLoading(show: Boolean) {
        requireBinding().shimmerView.isVisible = show
    }

    override fun showPopularBanks(banks: List<BankDictionary>) {
        popularBankAdapter.setData(banks)
    }

    override fun showStatus(paymentCondition: PaymentConditionType) {
        // Only WAIT and CANCEL have containers; any other condition hides both.
        requireBinding().waitStatusContainer.isVisible = paymentCondition == PaymentConditionType.WAIT
        requireBinding().cancelStatusContainer.isVisible = paymentCondition == PaymentConditionType.CANCEL
    }

    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.isVisible = show
    }

    override fun showError(messageId: Int) {
        // Resolves the string resource and reuses the text overload, so both kinds of error end in
        // the same dialog.
        showError(getString(messageId))
    }

    override fun showError(message: String) {
        showErrorDialog(message)
    }

    override fun payWithSberPay(bankInvoiceId: String, deeplink: String) {
        // Only the invoice id is handed to the SberPay manager, with this activity as the
        // launching context.
        sberbankOnlineManager.openSberbankOnline(this, bankInvoiceId)
    }

    override fun openBankAgain(link: String) {
        openBank(link)
    }

    override fun payWithSbp(uri: String, deeplink: String) {
        // A list sheet that is already attached stays as it is, so a repeated command does not
        // stack a second one.
        if (sbpBankListBottomSheet?.isAdded == true) return
        sbpBankListBottomSheet = SbpBankListBottomSheet.newInstance(uri, deeplink).also {
            it.show(supportFragmentManager, "SbpBankListBottomSheet")
        }
    }

    override fun openCardPaymentForm(redirectUrl: String, termUrl: String) {
        // Makes the card form visible again, even if the back button hid it earlier.
        requireBinding().cardPaymentContainer.isVisible = true
        requireBinding().cardPaymentForm.loadUrl(redirectUrl, termUrl)
    }

    override fun orderCreateSuccessful(orderId: String) {
        startActivityWithParentStack(OrderDetailsActivity.getIntent(this, orderId))
    }

    override fun goToOrderHistory() {
        startActivityWithParentStack(Intent(this, OrderHistoryActivity::class.java))
    }

    override fun openChangePaymentMethodDialog(orderId: String, paymentMethod: PaymentMethod) {
        // The call is ignored while a sheet is attached. Otherwise a new sheet is built from the
        // order id, payment type and saved card, and it replaces the field.
        if (!paymentMethodsBottomSheet.isAdded) {
            paymentMethodsBottomSheet = PaymentMethodsBottomSheet.newInstance(
                orderId = orderId,
                paymentType = paymentMethod.type,
                savedCard = paymentMethod.card
            )
            paymentMethodsBottomSheet.show(supportFragmentManager, "PaymentMethodsBottomSheet")
        }
    }

    /**
     * A bank picked here or in the full list: its app is opened (the full list opens it itself)
     * and the presenter remembers it and starts polling.
     */
    override fun onValueSelected(bank: BankDictionary) {
        // The != true test also covers a null field. So a pick from the popular row, made before
        // any full list was shown, still opens the bank here.
        if (sbpBankListBottomSheet?.isAdded != true) openBank(bank.dboLink)
        presenter.selectBank(bank)
    }

    override fun onLoading(show: Boolean) {
        showLoading(show)
    }

    override fun onPaymentSuccess() {
        // The form is hidden before the status check, so the screen returns to its status views.
        requireBinding().cardPaymentContainer.isVisible = false
        presenter.checkStatus()
    }

    override fun hideCloseButton() {
        requireBinding().buttonBack.isVisible = false
    }

    private fun openBank(link: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles the link,
        // and that case is treated as the bank app being absent.
        val installed = try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
        // A successful launch also hides a notice left over from an earlier failed attempt.
        requireBinding().cardBankNotInstalled.isVisible = !installed
        if (!installed) {
            // The notice text is the first string, with the second string inserted as its format
            // argument.
            requireBinding().textBankNotInstalled.text = getString(
                R.string.bank_application_not_installed,
                getString(R.string.bank_application_not_installed_2)
            )
        }
    }
}
