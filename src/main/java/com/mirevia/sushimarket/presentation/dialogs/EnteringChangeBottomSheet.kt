/*
 * Full-screen, non-draggable sheet where the user types a cash amount to compare against the order
 * total amountOrder. A TextWatcher keeps the confirm button's label, its enabled state and the
 * error line in step with the input. Confirm sends the parsed amount to the host's
 * EnteringChangeCallback and dismisses the sheet. The close button first asks for confirmation and
 * then dismisses without a callback.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.databinding.BottomSheetEnteringChangeBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick

class EnteringChangeBottomSheet :
    BaseBindingBottomSheet<BottomSheetEnteringChangeBinding>(BottomSheetEnteringChangeBinding::inflate) {

    private var callback: EnteringChangeCallback? = null

    /**
     * Assign this before the view is created, because the title is formatted from it in
     * onViewCreated.
     */
    var amountOrder: Double = 0.0

    var currency: String = "₽"

    override val isFullScreen = true

    override val isDraggable = false

    private val validateAmountTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // An empty field is a valid choice: the button switches to the no-change label and
            // stays enabled.
            if (s.isEmpty()) {
                requireBinding().confirm.text = getString(R.string.no_change)
                requireBinding().confirm.isEnabled = true
                requireBinding().error.visibility = View.GONE
                return
            }

            // Text that does not parse as an Int counts as 0. With amountOrder 1250.0, "1000"
            // shows the error and disables confirm, while "1250" and "2000" pass, since only a
            // smaller amount is rejected.
            val isError = (s.toString().toIntOrNull() ?: 0) < amountOrder

            requireBinding().confirm.text = getString(R.string.button_ready)
            requireBinding().confirm.isEnabled = isError.not()
            requireBinding().error.visibility = if (isError) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().changeInput.requestFocus()

        requireBinding().close.setOnClickListener {
            close()
        }

        requireBinding().title.text = getString(R.string.order_price, amountOrder.formatPrice(), currency)
        requireBinding().currencySuffix.text = currency
        requireBinding().changeInput.addTextChangedListener(validateAmountTextWatcher)
        requireBinding().confirm.setOnClickListener {
            // This is null whenever the text does not parse as an Int, including the empty
            // no-change case.
            val count = requireBinding().changeInput.text.toString().toIntOrNull()
            callback?.onContinueClick(count)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = (context as? EnteringChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the field on each resume fires the watcher's empty branch. That resets the
        // button, hides the error and drops any amount typed earlier.
        requireBinding().changeInput.setText("")
    }

    private fun close() {
        context?.let {
            // Continue leaves the sheet open; the yes-cancel button dismisses it without calling
            // the callback.
            AlertDialogFactory.show(
                context = it,
                title = getString(R.string.cancel_cash_payment_title),
                message = getString(R.string.cancel_cash_payment_description),
                positiveButton = DialogButton.Positive(
                    getString(R.string.button_continue),
                    DialogButtonClick { },
                ),
                negativeButton = DialogButton.Negative(
                    getString(R.string.button_yes_cancel),
                    DialogButtonClick {
                        dismiss()
                    },
                ),
            )
        }
    }

    interface EnteringChangeCallback {
        fun onContinueClick(change: Int?)
    }


}
