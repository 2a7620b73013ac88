/*
 * Shows a list of shops that the user can search by name or address, and marks the shop whose id
 * matches selectedShopId. The full list is kept in _shops, and _shopsFilterList holds what is on
 * screen. The Filter builds a matching subset in performFiltering and swaps it in through
 * publishResults, which redraws every row. Tapping a row passes the shop bound to that row to
 * onItemClick, if a callback was given.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.databinding.RecyclerViewShopSelectorBinding
import com.mirevia.sushimarket.presentation.dialogs.ShopSelectionBottomSheet

@SuppressLint("NotifyDataSetChanged")
class FeedbackShopSelectionAdapter(
    shops: List<StoreOutput>,
    private val selectedShopId: String?,
    private val onItemClick: ShopSelectionBottomSheet.ShopsCallback?
) : RecyclerView.Adapter<FeedbackShopSelectionAdapter.ViewHolder>(), Filterable {

    /**
     * Both fields start as the same list. Filtering always reads from _shops and replaces only
     * _shopsFilterList, so clearing the query brings back every shop.
     */
    private var _shopsFilterList = shops
    private var _shops = shops

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewShopSelectorBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Guards against a position past the end of the displayed list.
        if (position < itemCount) {
            holder.bind(_shopsFilterList[position])
        }
    }

    override fun getItemCount(): Int {
        return _shopsFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val list = ArrayList<StoreOutput>()
                // A null query is treated as empty, and an empty query returns every shop.
                val filter = (constraint ?: "").toString()
                if (filter.isEmpty()) {
                    list.addAll(_shops)
                } else {
                    // Match the query against shop name or address, ignoring case
                    _shops.forEach {
                        // The match is a substring test on either field, ignoring case. For
                        // example, the query "mall" keeps a shop whose address contains "Mall
                        // Road" even if its name does not match.
                        if (it.name.contains(filter, true) || it.address.contains(filter, true)) {
                            list.add(it)
                        }
                    }
                }
                // The displayed list is swapped in publishResults, on the UI thread.
                val results = FilterResults()
                results.values = list
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // If the results are missing or are not a list, the current list is kept rather
                // than cleared.
                _shopsFilterList = (results?.values as? List<StoreOutput>) ?: _shopsFilterList
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(private val binding: RecyclerViewShopSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var storeOutput: StoreOutput? = null

        init {
            // The listener is set once per holder and reads storeOutput at tap time, so it reports
            // the shop from the latest bind. Before the first bind it does nothing.
            itemView.setOnClickListener {
                if (storeOutput != null) onItemClick?.onValueSelected(storeOutput!!)
            }
        }

        fun bind(shop: StoreOutput) {
            storeOutput = shop

            with(binding) {
                address.setText(shop.address)
                name.setText(shop.name)
                // The check mark is updated on every bind so that a recycled view does not keep
                // the mark from an earlier shop.
                check.visibility = if (selectedShopId == shop._id) View.VISIBLE else View.GONE
            }
        }
    }
}
