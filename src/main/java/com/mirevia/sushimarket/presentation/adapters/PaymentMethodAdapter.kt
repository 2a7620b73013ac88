/*
 * Lists payment choices as one list, with the base payment types first and the saved cards after
 * them. Each row takes its title, drawable and description from its PaymentMethod. The choice is
 * kept in selectedItem. setPaymentMethods sets the list and the initial choice; a tap replaces the
 * choice, redraws every row so the outline moves, then passes the item to callback.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.databinding.RecyclerViewPaymentMethodBinding

/**
 * Payment types followed by the saved cards; the selected entry is outlined and a tap reports the
 * entry through callback.
 */
class PaymentMethodAdapter(private val callback: (PaymentMethod) -> Unit) :
    RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

    private var items = listOf<PaymentMethod>()
    private var selectedItem: PaymentMethod? = null

    fun setPaymentMethods(
        paymentMethods: List<PaymentMethod.BasePayment>,
        savedCards: List<PaymentMethod.SavedCardPayment>,
        selectedItem: PaymentMethod?
    ) {
        // Order matters: saved-card positions start after the last base type.
        items = paymentMethods + savedCards
        // The selection need not be one of the listed objects, since isSelected compares type and
        // card id rather than identity.
        this.selectedItem = selectedItem
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RecyclerViewPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    // A saved card matches by its id, a payment type only another entry without a card.
    private fun isSelected(item: PaymentMethod): Boolean {
        // With no selection, no row is outlined.
        val selected = selectedItem ?: return false
        // Two null card ids are equal, so a plain CARD_ONLINE entry matches a selected plain
        // CARD_ONLINE but not a selected saved card of that type.
        return selected.type == item.type && selected.card?.id == item.card?.id
    }

    /**
     * Inner, so bind can read and write the adapter's selectedItem.
     */
    inner class ViewHolder(private val binding: RecyclerViewPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentMethod) {
            val context = itemView.context
            binding.title.text = item.getText(context)
            binding.image.setImageDrawable(item.getDrawable(context))
            val description = item.getDescription(context)
            binding.description.text = description
            // A blank description hides the line instead of leaving an empty gap.
            binding.description.isVisible = description.isNotBlank()
            // The plus marks payment with a new card, as opposed to a saved one.
            binding.imagePlus.isVisible = item.type == OrderPaymentType.CARD_ONLINE && item.card == null

            val selected = isSelected(item)
            binding.root.strokeColor =
                ContextCompat.getColor(context, if (selected) R.color.color_primary else R.color.grey)
            // The selection is set before the redraw so the tapped row gets the outline; callback
            // runs afterwards, even when the tapped item was already selected.
            binding.root.setOnClickListener {
                selectedItem = item
                notifyDataSetChanged()
                callback(item)
            }
        }
    }
}
