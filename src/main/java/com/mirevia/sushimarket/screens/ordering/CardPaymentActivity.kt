/*
 * Takes card details from the form, hands them to the presenter, and shows whatever the presenter
 * sends back through the CardPaymentView callbacks: the price on the button, errors, two loading
 * states, the 3-D Secure steps and the final status. The order id reaches the presenter once, from
 * the launching intent. The 3-D Secure dialog reports back through ThreeDSDialogListener. A
 * success is passed on to the presenter, and a failure is handled here without it. The success
 * alert and goToHistoryOrder end the screen by opening the order history and finishing this
 * activity.
 */
package com.mirevia.sushimarket.screens.ordering

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.schemas.RedirectParams
import com.mirevia.sushimarket.core.schemas.payment.CardPaymentInfo
import com.mirevia.sushimarket.databinding.ActivityCardPaymentBinding
import com.mirevia.sushimarket.dialogs.ThreeDsDialogFragment
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.screens.ordershistory.OrdersHistoryActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter

/**
 * Card entry for an order that is paid online: the card goes to the presenter as a cryptogram,
 * 3-D Secure runs in a dialog, and the user ends on the order history.
 */
class CardPaymentActivity : BaseBindingActivity<ActivityCardPaymentBinding>(ActivityCardPaymentBinding::inflate),
    CardPaymentView, ThreeDsDialogFragment.ThreeDSDialogListener {

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @InjectPresenter
    lateinit var presenter: CardPaymentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit field is already set while the
        // base class and Moxy do their setup.
        AppController.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Without the "order_id" extra the presenter is never given an order id by this screen.
        intent?.getStringExtra("order_id")?.let { presenter.setOrderId(it) }

        requireBinding().confirmOrderButton.setOnClickListener {
            // Null means a field was empty and the toast has already been shown, so no payment
            // request is started.
            getCardPaymentInfo()?.let { presenter.makePayment(it, false) }
        }
        requireBinding().cancelOrder.setOnClickListener {
            presenter.goToHistoryOrderAndCancelOrder()
        }
    }

    override fun showOrderPrice(orderPrice: String) {
        requireBinding().confirmOrderButton.text = orderPrice
    }

    override fun showError(message: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.attention)
            .setMessage(message)
            .setPositiveButton(R.string.button_ok, null)
            .show()
    }

    override fun showError(error: Int) {
        showError(getString(error))
    }

    override fun show3dsConfirmation(termUrl: String, redirectParams: RedirectParams) {
        // Once the activity is finishing, a late 3-D Secure request is dropped instead of adding a
        // dialog to a screen that is going away.
        if (!isFinishing) {
            ThreeDsDialogFragment.newInstance(termUrl, redirectParams).show(supportFragmentManager, "3DS")
        }
    }

    override fun onAuthorizationCompleted(md: String, paRes: String, token: String) {
        presenter.onThreeDsAuthorizationSuccess(md, paRes, token)
    }

    override fun onAuthorizationFailed(html: String) {
        // Failure ends here without the presenter: hiding the payment spinner re-enables the
        // confirm button, and then a generic payment error is shown.
        showPaymentLoading(false)
        showError(R.string.payment_error)
    }

    override fun show3dsAccept(confirmHtml: String) {
        with(requireBinding().webViewThreeDsAccept) {
            settings.javaScriptEnabled = true
            loadData(confirmHtml, "text/html", "UTF-8")
        }
    }

    override fun orderCreateSuccessful(paymentMessage: String, statusStr: String) {
        // The alert can't be dismissed by back or an outside tap, so OK is the only way out, and
        // OK leads to the order history.
        AlertDialog.Builder(this)
            .setTitle(statusStr)
            .setMessage(paymentMessage)
            .setPositiveButton(R.string.button_ok) { _, _ -> goToHistoryOrder() }
            .setCancelable(false)
            .show()
    }

    override fun showLoading(show: Boolean) {
        requireBinding().progressBarCover.visibility = if (show) View.VISIBLE else View.GONE
        // Both loading methods set the confirm button, so whichever call came last decides it:
        // hiding one spinner while the other is still visible enables the button again.
        requireBinding().confirmOrderButton.isEnabled = !show
    }

    override fun showPaymentLoading(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        requireBinding().confirmOrderButton.isEnabled = !show
    }

    override fun setAcquiring(acquiringType: AcquiringType) {
        requireBinding().paymentNote.text =
            getString(R.string.payments_note, if (acquiringType == AcquiringType.SBER) "ПАО «Сбербанк»" else "CloudPayments")
    }

    override fun goToHistoryOrder() {
        // With CLEAR_TOP, an order history already in the task comes forward with the screens
        // above it closed; finish() removes this screen either way.
        startActivity(Intent(this, OrdersHistoryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun showCardInfoError() {
        Toast.makeText(this, R.string.alert_card_info_invalid, Toast.LENGTH_SHORT).show()
    }

    private fun getCardPaymentInfo(): CardPaymentInfo? {
        // Spaces are removed from the card number only, so "1234 5678" becomes "12345678"; month,
        // year and CVC are taken as typed.
        val cardNumber = requireBinding().cardNumberInput.text.toString().replace(" ", "")
        val cardMonth = requireBinding().monthInput.text.toString()
        val cardYear = requireBinding().yearInput.text.toString()
        val cardCVC = requireBinding().cvcInput.text.toString()
        // Emptiness is the only rule checked here, so a month of "1" or a short number still goes
        // to the presenter.
        if (cardNumber.isEmpty() || cardMonth.isEmpty() || cardYear.isEmpty() || cardCVC.isEmpty()) {
            showCardInfoError()
            return null
        }
        return CardPaymentInfo(cardNumber, cardMonth, cardYear, cardCVC)
    }
}
