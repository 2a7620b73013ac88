/*
 * Shows address suggestions as two-line rows and passes the tapped suggestion to onClick.
 * setAddress replaces the list wholesale, reporting every old row as removed and every new row as
 * inserted rather than diffing them.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.extensions.clearAndAddAll
import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.databinding.DropdownItemAddressStreetBinding

class AutoCompleteAddressAdapter(
    private val onClick: (AddressByStringOutput) -> Unit
) : RecyclerView.Adapter<AutoCompleteAddressAdapter.ViewHolder>() {

    private val _addresses: MutableList<AddressByStringOutput> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DropdownItemAddressStreetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_addresses[position])
    }

    override fun getItemCount(): Int = _addresses.size

    inner class ViewHolder(val binding: DropdownItemAddressStreetBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The second line is hidden when the address text is empty, so a name-only suggestion
         * takes one line. The listener is reset on each bind so it captures this row's suggestion.
         */
        fun bind(address: AddressByStringOutput) {
            binding.text1.text = address.name
            binding.text2.text = address.address
            binding.text2.isVisible = address.address.isNotEmpty()
            binding.root.setOnClickListener { onClick(address) }
        }
    }

    /**
     * The old size must be read before the list is replaced, since itemCount reflects the new list
     * afterwards. For example, going from 5 to 3 suggestions reports rows 0–4 removed, then rows
     * 0–2 inserted.
     */
    fun setAddress(addresses: List<AddressByStringOutput>) {
        val size = itemCount
        _addresses.clearAndAddAll(addresses)
        notifyItemRangeRemoved(0, size)
        notifyItemRangeInserted(0, itemCount)
    }
}
