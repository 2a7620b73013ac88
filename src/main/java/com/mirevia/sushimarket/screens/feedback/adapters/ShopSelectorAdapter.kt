/*
 * Lists shops to pick from, with a text filter over name and address. _shops keeps the full list
 * passed in, while _shopsFilterList holds what is shown. The Filter builds a new list from _shops,
 * and publishResults swaps it in. Taps report the bound shop through onItemClick, and
 * selectedShopId, fixed at construction, decides which row shows the check mark.
 */
package com.mirevia.sushimarket.screens.feedback.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.databinding.RecyclerViewShopSelectorBinding

class ShopSelectorAdapter(
    shops: List<StoreOutput>,
    private val selectedShopId: String?,
    private val onItemClick: ((StoreOutput) -> Unit)?
) : RecyclerView.Adapter<ShopSelectorAdapter.ViewHolder>(), Filterable {

    private var _shops: List<StoreOutput> = listOf()
    private var _shopsFilterList: List<StoreOutput> = listOf()

    init {
        _shops = shops
        _shopsFilterList = shops
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RecyclerViewShopSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemCount is the size of the filtered list, so this check only skips positions beyond
        // the list currently shown.
        if (position < itemCount)
            holder.bind(_shopsFilterList[position])
    }

    override fun getItemCount() = _shopsFilterList.size

    override fun getFilter(): Filter = shopFilter

    /**
     * Created on the first getFilter call, after which every call returns the same Filter
     * instance.
     */
    private val shopFilter: Filter by lazy {
        object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterList = arrayListOf<StoreOutput>()
                val charString = constraint?.toString() ?: ""

                // A null or empty constraint restores the full list; otherwise a shop is kept when
                // its name or address contains the text, ignoring case, so "park" matches "Park
                // Street".
                if (charString.isEmpty()) {
                    filterList.addAll(_shops)
                } else {
                    for (shop in _shops) {
                        if (shop.name.contains(charString, ignoreCase = true) || shop.address.contains(
                                charString,
                                ignoreCase = true
                            )
                        ) {
                            filterList.add(shop)
                        }
                    }
                }
                // The filtered list is returned in results; publishResults applies it and
                // triggers a redraw.
                val filterResults = FilterResults()
                filterResults.values = filterList

                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // If results or its values are missing or not a list, the shown list and the view
                // stay unchanged.
                _shopsFilterList = results?.values as? List<StoreOutput> ?: return
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(private val binding: RecyclerViewShopSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind so that the listener registered once in init reports the shop currently
         * shown; before any bind, a tap does nothing.
         */
        private var storeOutput: StoreOutput? = null

        init {
            itemView.setOnClickListener {
                storeOutput?.let { onItemClick?.invoke(it) }
            }
        }

        fun bind(shop: StoreOutput) = with(binding) {
            storeOutput = shop
            address.text = shop.address
            name.text = shop.name
            // The check mark is visible only on the row whose _id equals selectedShopId.
            check.isGone = selectedShopId != shop._id
        }
    }
}
