/*
 * Collects bank card details for paying an existing order, validates them and passes a
 * CardPaymentInfo to the presenter, which runs the payment and calls back through CardPaymentView.
 * A text watcher regroups the card number into blocks of four. The field's maximum length follows
 * the card type detected from the digits, and each completed field moves focus to the next empty
 * or invalid one. An NFC delegate, created once in onCreate and fed the resume, pause and
 * new-intent events, can fill the number and expiry from a tapped card. 3-D Secure runs either in
 * ThreeDsActivity, whose result returns through onActivityResult, or in an embedded WebView whose
 * request to one fixed path triggers the payment again.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.cardPayment

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.github.devnied.emvnfccard.exception.CommunicationException
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.Const
import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.getDeviceHasNFC
import com.mirevia.sushimarket.core.extensions.getMaxLength
import com.mirevia.sushimarket.core.extensions.getMonthStr
import com.mirevia.sushimarket.core.extensions.getYearStr
import com.mirevia.sushimarket.core.extensions.onInputStatusChanged
import com.mirevia.sushimarket.core.extensions.showError
import com.mirevia.sushimarket.core.extensions.startActivityWithParentStack
import com.mirevia.sushimarket.core.schemas.payment.CardPaymentInfo
import com.mirevia.sushimarket.databinding.ActivityCardPaymentBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.showErrorDialog
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryActivity
import com.mirevia.sushimarket.presentation.screens.paymentMethods.PaymentMethodsBottomSheet
import com.mirevia.sushimarket.presentation.screens.threeDs.ThreeDsActivity
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.nfc.NFCReadDelegate
import com.mirevia.sushimarket.views.FixedInputEditText
import com.mirevia.sushimarket.views.threeDS.Crypt.CPCard
import com.mirevia.sushimarket.views.threeDS.Crypt.CryptCardType
import java.util.Date
import kotlin.LazyThreadSafetyMode
import moxy.presenter.InjectPresenter

class CardPaymentActivity : BaseBindingActivity<ActivityCardPaymentBinding>(
    ActivityCardPaymentBinding::inflate
), CardPaymentView {

    companion object {
        const val ORDER_ID = "order_id"
        const val IS_SAVE_CARD = "is_save_card"

        /**
         * onCreate hands these extras to presenter.setData, so both keys must be set here.
         */
        @JvmStatic
        fun getIntent(activity: Activity, orderId: String, isSaveCard: Boolean): Intent =
            Intent(activity, CardPaymentActivity::class.java).apply {
                putExtra(ORDER_ID, orderId)
                putExtra(IS_SAVE_CARD, isSaveCard)
            }
    }

    @InjectPresenter
    lateinit var presenter: CardPaymentPresenter

    override val analyticsScreen: AnalyticsScreen? = null

    private var nfcReader: NFCReadDelegate? = null

    /**
     * Placeholder used only for the isAdded check until openChangePaymentMethodDialog replaces it
     * with a configured instance.
     */
    private var paymentMethodsBottomSheet = PaymentMethodsBottomSheet()

    /**
     * Built on first use without synchronisation, which relies on every call coming from the main
     * thread.
     */
    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        AlertDialogFactory.getLoading(this)
    }

    private val nfcCardListener = object : NFCReadDelegate.NFCCardListener {
        // Setting the number goes through the formatting watcher, so the digits are regrouped just
        // as typed input would be.
        override fun onCardReadSuccess(number: String, expiryDate: Date?) {
            val oldNumber = requireBinding().cardNumberInput.text.toString().replace(" ", "")

            requireBinding().cardNumberInput.setText(number)

            if (expiryDate != null) {
                requireBinding().monthInput.setText(expiryDate.getMonthStr())
                requireBinding().yearInput.setText(expiryDate.getYearStr())
            } else {
                requireBinding().monthInput.setText("")
                requireBinding().yearInput.setText("")
            }

            // The CVC is cleared only when a different card was read, so tapping the same card
            // again keeps what the user entered.
            if (oldNumber != number)
                requireBinding().cvcInput.setText("")
        }

        override fun onCardReadError(e: Exception) {
            // A CommunicationException asks the user to keep the card still, and every other
            // failure gets a generic read error.
            val message = when (e) {
                is CommunicationException -> R.string.nfc_do_not_move_card
                else -> R.string.nfc_read_error
            }
            Toast.makeText(this@CardPaymentActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Groups the card number digits in blocks of four and keeps the cursor next to the same digit
    private val creditCardNumberFormattingTextWatcher = object : TextWatcher {
        private var updatedText = ""
        private var beforeText = ""
        // Set while afterTextChanged rewrites the Editable, because that rewrite fires this
        // watcher again and would otherwise recurse.
        private var lock = false
        private val separator = ' '
        private var cursorPosition: Int = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeText = s.toString()
        }

        override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
            if (lock) return

            // This is the part of the old text after the edited range, so its digit count is the
            // number of digits that were right of the cursor before the edit.
            val insertedString = beforeText.substring(start + lengthBefore, beforeText.length)
            val digitsToRightOfCursor = insertedString.replace(separator.toString(), "").length

            val digitsOnly = StringBuilder(text.toString().replace(separator.toString(), ""))

            // Inserting a separator shifts later digits right by one, so the step is 5: "12345678"
            // becomes "1234 5678", with separators at 4, 9 and 14 only, the three that the length
            // filter in showCardTypeIcon allows for.
            var i = 4
            while (i <= 14 && i < digitsOnly.length) {
                digitsOnly.insert(i, separator)
                i += 5
            }

            updatedText = digitsOnly.toString()
            // Computed here but applied only in afterTextChanged, once the Editable has been
            // replaced.
            cursorPosition = getNewCursorPosition(digitsToRightOfCursor, updatedText)
        }

        // Walks the formatted text from the end, passing digits until the saved count is used up,
        // then steps over a separator so the cursor stays left of it. Example: "1234 5678" with 4
        // digits to the right passes 8, 7, 6, 5 and then the space, giving 9 - 5 = 4, right after
        // the "4".
        private fun getNewCursorPosition(digitsToRightOfCursor: Int, formattedString: String): Int {
            var currentDigitsToRightOfCursor = digitsToRightOfCursor
            var position = 0

            for (c in formattedString.reversed()) {
                if (currentDigitsToRightOfCursor == 0) {
                    if (c == separator) position++
                    break
                }

                if (c != separator) {
                    currentDigitsToRightOfCursor--
                }

                position++
            }

            return formattedString.length - position
        }

        override fun afterTextChanged(es: Editable) {
            if (lock) return

            lock = true
            es.clear()
            es.insert(0, updatedText)
            // Any exception from setSelection is swallowed so the formatted text is still kept.
            try {
                requireBinding().cardNumberInput.setSelection(cursorPosition)
            } catch (ignore: Exception) {
            }
            // The lock is released before the checks below so later edits are formatted again.
            lock = false

            // The icon and length filter are updated before validation, so validateCardNumber
            // compares against the limit for the current card type.
            showCardTypeIcon()
            if (validateCardNumber()) {
                jumpToNextInput()
            }
        }
    }

    private val jumpToNextInput: () -> Unit = {
        activeInputFields().find { it.error != null || it.text.toString().isEmpty() }?.let {
            it.requestFocus()
        } ?: run {
            hideKeyboard()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getComponent().inject(this)

        // The presenter needs the order id and save-card flag before any of the listeners below
        // can call it.
        intent.extras?.let { presenter.setData(it) }

        requireBinding().root.addSystemWindowInsetToPadding(top = true, bottom = true)

        requireBinding().cancelOrder.setOnClickListener {
            presenter.cancelOrderAndGoToHistory()
        }

        requireBinding().changePaymentMethod.setOnClickListener {
            presenter.openChangePaymentMethodDialog()
        }

        requireBinding().cardNumberInput.addTextChangedListener(creditCardNumberFormattingTextWatcher)

        requireBinding().monthInput.onInputStatusChanged(jumpToNextInput) {
            validateCardMonth()
        }

        // The year has no check of its own and counts as complete as soon as its input status
        // changes.
        requireBinding().yearInput.onInputStatusChanged(jumpToNextInput) {
            true
        }

        requireBinding().cvcInput.onInputStatusChanged(jumpToNextInput) {
            validateCardCvc()
        }

        requireBinding().confirmOrderButton.setOnClickListener {
            confirmOrder()
        }

        // The Done action, or a hardware Enter key press, submits the form the same way as the
        // confirm button.
        requireBinding().cvcInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                KeyboardHelper.hideKeyboard(this, requireBinding().cvcInput)
                confirmOrder()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // System back leaves for order history instead of returning to the previous screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goToOrderHistory()
            }
        })

        enableNfc()
    }

    override fun onResume() {
        super.onResume()
        // nfcReader is null when NFC was unavailable in onCreate, so these forwards do nothing
        // then.
        nfcReader?.onResume(this, javaClass)
    }

    override fun onPause() {
        super.onPause()
        nfcReader?.onPause(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        nfcReader?.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Toolbar up goes through the back dispatcher, so it also ends in order history.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> false
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result of the 3-D Secure screen started in show3dsConfirmation.
        if (requestCode == Const.THREE_DS_ACTIVITY_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    // The "data" extra is passed on as the PaRes value, and a missing extra
                    // becomes an empty string rather than null.
                    val md = data?.getStringExtra("md").orEmpty()
                    val pares = data?.getStringExtra("data").orEmpty()
                    val is3DSVer2 = data?.getBooleanExtra("is_3ds_ver2", false) ?: false

                    presenter.onThreeDsAuthorizationSuccess(md, pares, is3DSVer2)
                }
                // Cancelling only closes the payment dialog, and any other result code is ignored.
                RESULT_CANCELED -> {
                    showPaymentLoading(false)
                }
            }
        }
    }

    /**
     * Covers the form and disables the button and all inputs, separately from the modal dialog
     * used by showPaymentLoading.
     */
    override fun showLoading(show: Boolean) {
        requireBinding().progressBarCover.visibility = if (show) View.VISIBLE else View.GONE
        requireBinding().confirmOrderButton.isEnabled = !show
        requireBinding().cardNumberInput.isEnabled = !show
        requireBinding().monthInput.isEnabled = !show
        requireBinding().yearInput.isEnabled = !show
        requireBinding().cvcInput.isEnabled = !show
    }

    /**
     * The isShowing checks make repeated show or hide calls harmless.
     */
    override fun showPaymentLoading(show: Boolean) {
        if (show) {
            if (!loadingDialog.isShowing) loadingDialog.show()
        } else {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
        }
    }

    override fun showCardInfoError() {
        Toast.makeText(
            this,
            getString(R.string.alert_card_info_invalid),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showError(messageId: Int) {
        showError(getString(messageId))
    }

    override fun showError(message: String) {
        showErrorDialog(
            message = message
        )
    }

    override fun show3dsConfirmation(
        redirectUrl: String,
        termUrl: String,
        md: String,
        data: String,
        is3DSVer2: Boolean
    ) {
        // Starting a screen from a finishing activity would lose the result, so the request is
        // dropped then.
        if (!isFinishing && window != null) {
            startActivityForResult(
                ThreeDsActivity.getIntent(
                    this,
                    redirectUrl = redirectUrl,
                    termUrl = termUrl,
                    md = md,
                    data = data,
                    is3DSVer2 = is3DSVer2
                ),
                Const.THREE_DS_ACTIVITY_CODE
            )
        }
    }

    override fun show3dsAccept(redirectUrl: String) {
        // The page posts an empty form to redirectUrl inside the iframe as soon as it loads. The
        // URL is HTML-escaped because it sits inside an attribute value.
        val html = """
<!doctype html>
<html lang="ru">
<head>
    <meta charset="UTF-8">
    <meta name="viewport"
          content="width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0">
    <meta http-equiv="X-UA-Compatible" content="ie=edge">
    <title>Document</title>
</head>
<body>
    <script>
        window.onload = function() {
            document.getElementById('form').submit()
        }
    </script>
    <form id='form' target="iframe" action="${TextUtils.htmlEncode(redirectUrl)}" method="post"></form>
    <iframe src="" name="iframe"></iframe>
</body>
</html>
"""

        val webView = requireBinding().webViewThreeDsAccept
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        val webSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webView.webViewClient = object : WebViewClient() {
            // Called off the UI thread, so the payment call is posted with runOnUiThread. The
            // request itself is never replaced, because the super result lets loading continue.
            // Each request to this path starts another makePayment with the current field values.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                val uri = request?.url?.path

                if (uri == "/3dsserver/api/v1/client") {
                    runOnUiThread {
                        getCardPaymentInfo()?.let {
                            presenter.makePayment(it)
                        }
                    }
                }

                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    override fun orderCreateSuccessful(orderId: String) {
        startActivityWithParentStack(
            OrderDetailsActivity.getIntent(
                context = this,
                orderId = orderId
            )
        )
    }

    override fun goToOrderHistory() {
        startActivityWithParentStack(
            intent = Intent(this, OrderHistoryActivity::class.java)
        )
    }

    private fun activeInputFields(): MutableList<FixedInputEditText>  = mutableListOf(
        requireBinding().cardNumberInput,
        requireBinding().monthInput,
        requireBinding().yearInput,
        requireBinding().cvcInput
    )

    private fun hideKeyboard() {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        (currentFocus ?: View(this)).apply {
            imm.hideSoftInputFromWindow(windowToken, 0)
            clearFocus()
        }
    }

    override fun openChangePaymentMethodDialog(orderId: String, paymentMethod: PaymentMethod) {
        // Skips the call while a sheet is already attached, so repeated taps do not stack sheets.
        if (!paymentMethodsBottomSheet.isAdded) {
            paymentMethodsBottomSheet = PaymentMethodsBottomSheet.newInstance(
                orderId = orderId,
                paymentType = paymentMethod.type,
                savedCard = (paymentMethod as? PaymentMethod.SavedCardPayment)?.cardOutput
            )
            paymentMethodsBottomSheet.show(supportFragmentManager, "PaymentMethodsBottomSheet")
        }
    }

    private fun enableNfc() {
        val nfcAdapter = NfcAdapter.getDefaultAdapter(applicationContext)

        // The NFC hint and reader exist only if the device has NFC and it is switched on at
        // onCreate; this is not checked again later.
        if (getDeviceHasNFC() && nfcAdapter != null && nfcAdapter.isEnabled) {
            requireBinding().nfcDescription.visibility = View.VISIBLE
            nfcReader = NFCReadDelegate(nfcAdapter)
            nfcReader?.nfcCardListener = nfcCardListener
        } else {
            requireBinding().nfcDescription.visibility = View.GONE
            nfcReader = null
        }
    }

    override fun setAcquiring(acquiring: AcquiringType?) {
        requireBinding().paymentNote.text =
            getString(R.string.payments_note, if (acquiring == AcquiringType.SBER) "ПАО «Сбербанк»" else "CloudPayments")
        requireBinding().logoCloud.setImageResource(if (acquiring == AcquiringType.SBER) R.drawable.ic_logo_sber else R.drawable.ic_logo_cloud)
    }

    private fun confirmOrder() {
        getCardPaymentInfo()?.let {
            presenter.makePayment(it)
        }
    }

    private fun getCardPaymentInfo(): CardPaymentInfo? {
        val cardNumber = requireBinding().cardNumberInput.text.toString().replace(" ", "")
        val cardMonth = requireBinding().monthInput.text.toString()
        val cardYear = requireBinding().yearInput.text.toString()
        val cardCvc = requireBinding().cvcInput.text.toString()

        // Because of the short-circuit, only the first failing field is marked. The year is not
        // checked here.
        if (!validateCardNumber() || !validateCardMonth() || !validateCardCvc()) {
            return null
        }

        return try {
            CardPaymentInfo(
                cardNumber = cardNumber,
                cardMonth = cardMonth,
                cardYear = cardYear,
                cardCVC = cardCvc
            )
        } catch (ex: Exception) {
            showCardInfoError()
            null
        }
    }

    private fun showCardTypeIcon() {
        val cardNumber = requireBinding().cardNumberInput.text.toString().replace(" ", "")

        // Detection runs on the bare digits, and a NumberFormatException maps to -1 so the else
        // branch clears the icon.
        val cardType = CryptCardType.toString(
            try {
                CryptCardType.getType(cardNumber)
            } catch (e: NumberFormatException) {
                -1
            }
        )
        // Maestro allows 19 digits and every other type allows 16. With the three separators the
        // limits are 22 and 19 characters.
        var cardLength = 16

        when (cardType) {
            "Visa" -> requireBinding().cardNumberInputImage.setImageResource(R.drawable.ic_logo_visa)
            "MIR" -> requireBinding().cardNumberInputImage.setImageResource(R.drawable.ic_logo_mir)
            "MasterCard" -> requireBinding().cardNumberInputImage.setImageResource(R.drawable.ic_logo_mastercard)
            "Maestro" -> {
                requireBinding().cardNumberInputImage.setImageResource(R.drawable.ic_logo_maestro)
                cardLength = 19
            }
            "JCB" -> requireBinding().cardNumberInputImage.setImageResource(0)
            else -> requireBinding().cardNumberInputImage.setImageResource(0)
        }

        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(cardLength + 3) // 3 пробела
        requireBinding().cardNumberInput.filters = fArray
    }

    private fun checkDateMonth(cardMonth: String): Boolean {
        // Non-numeric or empty input becomes -1, so "" and "13" fail and "07" passes.
        val month = try {
            Integer.parseInt(cardMonth)
        } catch (ex: Exception) {
            -1
        }
        return month in 1..12
    }

    private fun validateCardNumber(): Boolean {
        requireBinding().cardNumberInputLayout.showError(false)
        requireBinding().cardNumberInputError.visibility = View.GONE
        val cardNumber = requireBinding().cardNumberInput.text.toString().replace(" ", "")
        // The formatted length must equal the field's maximum, so a 16-digit card needs all 19
        // characters before the number check is even run.
        return if (requireBinding().cardNumberInput.length() != requireBinding().cardNumberInput.getMaxLength() ||
            cardNumber.isNullOrBlank() ||
            !CPCard.isValidNumber(cardNumber)) {
            requireBinding().cardNumberInputLayout.showError(true)
            requireBinding().cardNumberInputError.visibility = View.VISIBLE
            false
        } else {
            true
        }
    }

    private fun validateCardMonth(): Boolean {
        var result = true
        requireBinding().monthInputLayout.showError(false)
        requireBinding().dateInputError.visibility = View.GONE
        val cardMonth = requireBinding().monthInput.text.toString()
        if (!checkDateMonth(cardMonth)) {
            requireBinding().monthInputLayout.showError(true)
            requireBinding().dateInputError.visibility = View.VISIBLE
            result = false
        }
        return result
    }

    /**
     * The only rule is at least three characters, with no upper bound here, and unlike the other
     * fields no extra error view is toggled.
     */
    private fun validateCardCvc(): Boolean {
        var result = true
        requireBinding().cvcInputLayout.showError(false)
        val cardCvc = requireBinding().cvcInput.text.toString()
        if (cardCvc.isNullOrBlank() || cardCvc.length < 3) {
            result = false
            requireBinding().cvcInputLayout.showError(true)
        }

        return result
    }
}
