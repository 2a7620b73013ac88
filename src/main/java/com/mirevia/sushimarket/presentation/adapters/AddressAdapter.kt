/*
 * Shows saved addresses with one selected entry, tracked by id, and passes select, edit and delete
 * taps to the constructor callbacks. setAddresses replaces the whole list and the selection and
 * redraws everything. selectAddress and deleteAddress then update only the rows they affect. Each
 * ViewHolder sets its listeners once and reads its address field, which bind refreshes, so a
 * recycled row reports the address it currently shows.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.extensions.clearAndAddAll
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.databinding.RecyclerViewAddressItemBinding

class AddressAdapter(
    val isCanDelete: Boolean,
    val onSelect: (AddressOutput?) -> Unit,
    val onEdit: (AddressOutput?) -> Unit,
    val onDelete: (AddressOutput?) -> Unit
) : RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    /**
     * Private copy filled by setAddresses; rows index into it by adapter position.
     */
    private val _addresses: MutableList<AddressOutput> = mutableListOf()
    /**
     * Compared with each row's id in bind to decide which selector is checked.
     */
    private var _selectedAddressId: String = ""

    fun setAddresses(addresses: List<AddressOutput>, selectedAddressId: String) {
        _addresses.clearAndAddAll(addresses)
        _selectedAddressId = selectedAddressId
        notifyDataSetChanged()
    }

    /**
     * Returns early when the id already matches, so no rows are redrawn. Both indices are found
     * before the stored id changes, because afterwards the old row can no longer be located by it.
     * Both rows are then rebound so one selector turns off and the other on. A null address stores
     * an empty id.
     */
    fun selectAddress(address: AddressOutput?) {
        if (address?.id == _selectedAddressId) return
        val oldIndex = _addresses.indexOfFirst { it.id == _selectedAddressId }
        val newIndex = _addresses.indexOfFirst { it.id == address?.id }
        _selectedAddressId = address?.id ?: ""
        notifyItemChanged(oldIndex)
        notifyItemChanged(newIndex)
    }

    /**
     * The row is found by id, not by reference, and only its removal is animated. When the last
     * row goes, onSelect is called with null.
     */
    fun deleteAddress(address: AddressOutput) {
        val index = _addresses.indexOfFirst { it.id == address.id }
        _addresses.removeAt(index)
        notifyItemRemoved(index)
        if (_addresses.isEmpty()) onSelect(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_addresses[position])
    }

    override fun getItemCount(): Int = _addresses.size

    inner class ViewHolder(private val binding: RecyclerViewAddressItemBinding): RecyclerView.ViewHolder(binding.root) {

        val context: Context = itemView.context
        var address: AddressOutput? = null

        /**
         * The listeners capture the holder, not a fixed address, so they pass whatever bind last
         * stored. Dragging the swipe layout is locked when isCanDelete is false.
         */
        init {
            binding.buttonEdit.increaseTouchArea(15)
            binding.swipeLayout.setLockDrag(!isCanDelete)
            binding.addressContainer.setOnClickListener { onSelect(address) }
            binding.buttonEdit.setOnClickListener { onEdit(address) }
            binding.buttonDelete.setOnClickListener { onDelete(address) }
        }

        fun bind(address: AddressOutput) {
            this.address = address
            binding.textName.text = address.getAddress(context)
            binding.selector.isChecked = address.id == _selectedAddressId
        }
    }
}
