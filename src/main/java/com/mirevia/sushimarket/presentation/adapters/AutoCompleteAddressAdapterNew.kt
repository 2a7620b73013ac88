/*
 * Lists address suggestions in a RecyclerView, with each row showing a name and, when it is
 * non-empty, the full address on a second line. Tapping a row passes that suggestion to the
 * onClick callback. setAddress replaces the whole list each time and notifies the view with a full
 * removal followed by a full insertion.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.extensions.clearAndAddAll
import com.mirevia.sushimarket.core.schemas.AddressByStringOutput
import com.mirevia.sushimarket.databinding.DropdownItemAddressStreetBinding

class AutoCompleteAddressAdapterNew(
    private val onClick: (AddressByStringOutput) -> Unit
) : RecyclerView.Adapter<AutoCompleteAddressAdapterNew.ViewHolder>() {

    /**
     * Filled in place by setAddress; itemCount is read from it directly.
     */
    private val _addresses = mutableListOf<AddressByStringOutput>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DropdownItemAddressStreetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_addresses[position])
    }

    override fun getItemCount(): Int = _addresses.size

    inner class ViewHolder(val binding: DropdownItemAddressStreetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(address: AddressByStringOutput) {
            binding.text1.text = address.name
            binding.text2.text = address.address
            binding.text2.isVisible = address.address.isNotEmpty()
            binding.root.setOnClickListener { onClick(address) }
        }
    }

    /**
     * The old size is captured before clearing because itemCount reads the list; for example, 4
     * old and 6 new rows give a removal of 0..3, then an insertion of 0..5.
     */
    fun setAddress(addresses: List<AddressByStringOutput>) {
        val oldSize = itemCount
        _addresses.clearAndAddAll(addresses)
        notifyItemRangeRemoved(0, oldSize)
        notifyItemRangeInserted(0, itemCount)
    }
}
