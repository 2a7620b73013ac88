/*
 * Shows the saved addresses in a list and marks the one equal to the selected address with an
 * icon. The list and the selection arrive through setAddresses, and the injected address and
 * settings objects are filled in init before any listener can use them. A tap does something only
 * in select mode: the address becomes the default only when its city matches the chosen city, and
 * the caller always learns through onItemClick whether it matched. A long press opens a menu that
 * either passes the address to onEdit or deletes it from ApplicationAddresses and reloads the list
 * from there.
 */
package com.mirevia.sushimarket.screens.ordering.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.databinding.RecyclerViewAddressItemBinding
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.addresses.Address
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses
import javax.inject.Inject

class AddressesAdapter(
    val onItemClick: (isOrderingFull: Boolean) -> Unit,
    val onEdit: (address: Address,position: Int) -> Unit,
) : RecyclerView.Adapter<AddressesAdapter.ViewHolder>() {

    /**
     * Used to set the default address index and to remove entries, by adapter position in both
     * cases.
     */
    @Inject
    lateinit var applicationAddresses: ApplicationAddresses


    /**
     * Supplies the currently chosen city that a tapped address is compared against.
     */
    @Inject
    lateinit var applicationSettings: ApplicationSettings

    /**
     * Each row compares its address with this in bind to show the check icon; it changes only
     * through setAddresses.
     */
    private var selectedAddress: Address? = null
    private var addresses =  listOf<Address>()

    /**
     * While false, taps on rows are ignored, but long presses still open the menu.
     */
    var selectAddressMode = false
    init {
        // Must run before any listener reads the lateinit fields, or reading them throws
        // UninitializedPropertyAccessException.
        AppController.getComponent().inject(this)
    }

    /**
     * A null list is stored as empty, so getItemCount returns 0; every row is redrawn because no
     * per-item diff is made.
     */
    fun setAddresses(addresses: List<Address>?, selectedAddress: Address?) {
        this.addresses = addresses ?: listOf()
        this.selectedAddress = selectedAddress
        notifyDataSetChanged()

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewAddressItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    inner class ViewHolder(private val binding: RecyclerViewAddressItemBinding) :
        RecyclerView.ViewHolder(
            binding.root) {

        val context: Context = itemView.context
        var address: Address? = null

        init {
            itemView.apply {
                setOnClickListener {
                    if (!selectAddressMode) return@setOnClickListener
                    val position = bindingAdapterPosition
                    // Reads the address from the adapter list at the current position rather than
                    // from the holder's bound field.
                    val selectedAddress= addresses[position]
                    // the address counts only if it belongs to the currently chosen city
                    val isFullMatch = applicationSettings.city?.let {
                        // A blank cityId never matches, and with no chosen city the elvis turns
                        // the null into false.
                        selectedAddress.cityId.isNotBlank() && selectedAddress.cityId == it._id
                    }?:false
                    if (isFullMatch) {
                        applicationAddresses.setDefaultAddressIndex(position)
                    }
                    // Called on a mismatch too, so the caller decides how to react when the
                    // address is from another city.
                    onItemClick(isFullMatch)

                }
                setOnLongClickListener {
                    val popup = PopupMenu(context, itemView)
                    //inflate menu
                    popup.inflate(R.menu.select_address_menu)
                    //implement setOnMenuItemClickListener event
                    popup.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            R.id.edit_address -> {
                                // If the holder was never bound, the menu event is reported as not
                                // handled.
                                address?:return@setOnMenuItemClickListener false
                                onEdit(address!!,bindingAdapterPosition)
                                return@setOnMenuItemClickListener true
                            }
                            R.id.delete_address -> {
                                address?:return@setOnMenuItemClickListener false
                                val position = bindingAdapterPosition
                                applicationAddresses.removeAddress(position)
                                // The list is re-read from ApplicationAddresses after removal so
                                // the adapter's indices match the stored ones before
                                // notifyItemRemoved animates that single row.
                                addresses = applicationAddresses.addressList
                                notifyItemRemoved(position)
                                return@setOnMenuItemClickListener true
                            }
                        }
                        // Any other menu item falls through as not handled.
                        false
                    }
                    //displaying the popup
                    popup.show()
                    // Consuming the long press stops the normal click listener from also firing.
                    return@setOnLongClickListener true
                }
            }
        }

        fun bind(address: Address) {
            // Kept so the long-press menu has the address this row shows.
            this.address = address

            binding.apply {
                addressName.text = address.getNewAddress(context)

                iconAddressSelected.visibility =
                    if (address.isEquals(selectedAddress)) View.VISIBLE
                    else View.GONE
            }

        }

    }
}
