/*
 * A bottom sheet where the user enters an amount to receive change from, checked against the order
 * amount. Callers set amountOrder, currency and onChangeEntered before the view is created, since
 * onViewCreated reads them once to fill the title and suffix. A text watcher then keeps the
 * confirm button and error label in step with the input. Confirm hands the parsed amount to the
 * callback and dismisses, while close asks for confirmation first.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.enteringChange

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.databinding.BottomSheetEnteringChangeBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog

class EnteringChangeBottomSheetDialog :
    BaseBindingBottomSheetDialog<BottomSheetEnteringChangeBinding>(BottomSheetEnteringChangeBinding::inflate) {

    /**
     * Compared against the whole-number input, so an order of 1499.5 accepts 1500 but not 1499.
     */
    var amountOrder: Double = 0.0
    /**
     * Receives null when the field is empty or its text does not parse as an Int.
     */
    var onChangeEntered: ((Int?) -> Unit)? = null
    var currency = "₽"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnShowListener {
                // The sheet view is only available once the dialog is shown, so the behavior is
                // set up in the show listener.
                val bottomSheet =
                    (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.apply {
                    val bottomSheetBehavior = BottomSheetBehavior.from(this)
                    setupFullHeight()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.isDraggable = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            changeInput.requestFocus()
            close.setOnClickListener { close() }
            title.text = getString(R.string.order_price, amountOrder.formatPrice(), currency)
            currencySuffix.text = currency
            changeInput.addTextChangedListener(validateAmountTextWatcher)
            confirm.setOnClickListener {
                // Overflowing input such as 99999999999 also yields null here.
                val value = changeInput.text.toString().toIntOrNull()
                onChangeEntered?.invoke(value)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the input each time the dialog resumes, so earlier text is not kept.
        requireBinding().changeInput.setText("")
    }

    private val validateAmountTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // An empty input means no change is needed; otherwise the amount must cover the order
            if (s.isNotEmpty()) {
                // Unparseable text, such as an overflowing number, counts as 0 and so fails
                // against any positive order amount.
                val value = s.toString().toIntOrNull() ?: 0
                // For an order of 1250.0, typing 1000 disables confirm and shows the error, while
                // 2000 enables it.
                val error = value < amountOrder
                with(requireBinding()) {
                    confirm.text = getString(R.string.button_done)
                    confirm.isEnabled = !error
                    this.error.isGone = !error
                }
            } else {
                with(requireBinding()) {
                    confirm.text = getString(R.string.no_change)
                    confirm.isEnabled = true
                    this.error.isGone = true
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    private fun close() {
        // ::dismiss is the only action passed, so onChangeEntered is never called on this path.
        AlertDialogFactory.show(
            context,
            getString(R.string.cancel_cash_payment_title),
            getString(R.string.cancel_cash_payment_description),
            getString(R.string.button_continue),
            getString(R.string.button_yes_cancel),
            null,
            ::dismiss
        )
    }
}
