/*
 * Shows order payment types as selectable cards and reports the user's choice through
 * onItemSelect. setPaymentMethods swaps the list, using PaymentMethodDiffCallback to send
 * row-level updates. Tapping a card calls selectItem, which stores the chosen position, fires the
 * callback when the choice changed, and asks for the old and new rows to be redrawn. bind then
 * compares each row with selectedItemPos to draw its check mark, tint and stroke.
 */
package com.mirevia.sushimarket.screens.ordering.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.extensions.getDescription
import com.mirevia.sushimarket.core.extensions.getDrawable
import com.mirevia.sushimarket.core.extensions.getText
import com.mirevia.sushimarket.databinding.RecyclerViewPaymentMethodBinding

class PaymentMethodAdapter(private val onItemSelect: (OrderPaymentType) -> Unit) :
    RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

    private var _paymentMethods = listOf<OrderPaymentType>()
    /**
     * Index of the highlighted row, or -1 while nothing has been chosen.
     */
    private var selectedItemPos = -1
    /**
     * Row chosen before the current one, kept so its highlight can be cleared and so a repeat tap
     * does not fire the callback again.
     */
    private var lastSelectedItemPos = -1
    private var _isDelivery: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RecyclerViewPaymentMethodBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount() = _paymentMethods.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_paymentMethods[position])
    }

    fun setPaymentMethods(paymentMethods: List<OrderPaymentType>) {
        // The diff runs against the list still held, so it describes the change from the old list
        // to the new one.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            PaymentMethodDiffCallback(
                this._paymentMethods, paymentMethods
            )
        )
        diffResult.dispatchUpdatesTo(this)
        this._paymentMethods = paymentMethods
    }

    fun setDelivery(isDelivery: Boolean) {
        this._isDelivery = isDelivery
    }

    fun selectItem(position: Int) {
        // Out-of-range positions, including the -1 that bindingAdapterPosition gives for a
        // detached holder, are ignored.
        if (position >= 0 && position < itemCount) {
            selectedItemPos = position

            if (lastSelectedItemPos != position) {
                onItemSelect.invoke(_paymentMethods[position])
            }

            // Example: with row 1 chosen, tapping row 3 fires the callback, redraws row 1, then
            // row 3; tapping row 3 again only redraws it.
            lastSelectedItemPos = if (lastSelectedItemPos == -1) {
                selectedItemPos
            } else {
                notifyItemChanged(lastSelectedItemPos)
                selectedItemPos
            }
            notifyItemChanged(selectedItemPos)
        }
    }

    private fun isSelection(position: Int): Boolean {
        return position == selectedItemPos
    }

    inner class ViewHolder(private val binding: RecyclerViewPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(paymentMethod: OrderPaymentType) {
            with(binding) {
                // Selection is checked by bindingAdapterPosition rather than the bind position.
                val isSelected = isSelection(bindingAdapterPosition)

                title.text = paymentMethod.getText(context)
                image.setImageDrawable(paymentMethod.getDrawable(context))

                check.visibility = if (isSelected) View.VISIBLE else View.GONE

                val description = paymentMethod.getDescription(context)

                binding.description.text = description
                // A blank description hides the text view so the card does not keep an empty line.
                binding.description.visibility = if (description.isBlank()) View.GONE else View.VISIBLE

                (itemView as MaterialCardView).setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        context,
                        if (isSelected) R.color.color_primary_white else R.color.grey
                    )
                )

                (itemView as MaterialCardView).strokeColor = ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.color_primary else R.color.grey
                )

                itemView.setOnClickListener {
                    selectItem(bindingAdapterPosition)
                }
            }
        }

    }

}
