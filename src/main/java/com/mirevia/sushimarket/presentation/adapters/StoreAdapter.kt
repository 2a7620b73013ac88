/*
 * Lists stores with a selected-store marker, open or closed colouring and the distance from the
 * user, and can be filtered by text. setItems replaces the master list under a lock and shows all
 * of it. The filter copies that list off the main thread and publishes the matching subset through
 * the same diff path, updateList. setMyLocation and setSelectedStoreId only change fields read in
 * bind and send no notifications, so rows already bound keep their old marker and distance until
 * they are rebound.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.location.Location
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getDistanceMeters
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.databinding.RecyclerViewStoreBinding
import com.mirevia.sushimarket.presentation.adapters.diffUtils.StoreDiffCallback

class StoreAdapter(
    private val onClick: (Store) -> Unit
) : RecyclerView.Adapter<StoreAdapter.ViewHolder>(), Filterable {

    /**
     * Master list. It is locked on its own monitor because performFiltering reads it on the
     * filter's worker thread.
     */
    private val allItems: MutableList<Store> = mutableListOf()
    /**
     * Rows currently shown; adapter positions index into it directly.
     */
    private val currentItems: MutableList<Store> = mutableListOf()

    inner class ViewHolder(
        private val binding: RecyclerViewStoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context
        private var store: Store? = null

        init {
            itemView.setOnClickListener {
                store?.let { store -> onClick(store) }
            }
        }

        fun bind(store: Store) {
            this.store = store

            binding.markerSelected.isVisible = store.id == selectedStoreId
            binding.city.text = store.cityName
            binding.address.text = store.address
            // The store name goes on the first line, and the place is added on a second line only
            // when it is non-empty.
            val addressDetails = StringBuilder(store.name)
            if (!TextUtils.isEmpty(store.place)) {
                addressDetails.append("\n").append(store.place)
            }
            binding.addressDetails.text = addressDetails

            val storeIsWorkingNow = store.isWorkingNow

            val storeOpeningStatusColor = if (storeIsWorkingNow) {
                R.color.secondary_700
            } else {
                R.color.color_primary
            }
            binding.storeOpeningStatus.setTextColor(
                ContextCompat.getColor(context, storeOpeningStatusColor)
            )
            binding.storeOpeningStatus.text = store.workingTimeDesc

            // Distance is shown only for stores open now with a known distance. For example, 850.0
            // gives "850.00 м" and 2345.0 gives "2.35 км". String.format uses the default locale,
            // so the decimal separator can be a comma.
            val distanceMeters: Double? = store.getDistanceMeters(myLocation)
            binding.storeDistance.isVisible = storeIsWorkingNow && distanceMeters != null
            if (binding.storeDistance.isVisible) {
                // The non-null assertion relies on the visibility check above, which already
                // requires distanceMeters != null.
                val distanceText: String = if (distanceMeters!! < 1000) {
                    String.format("%.2f м", distanceMeters)
                } else {
                    String.format("%.2f км", distanceMeters / 1000)
                }
                binding.storeDistance.text = distanceText
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RecyclerViewStoreBinding = RecyclerViewStoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(store = currentItems[position])

    }

    override fun getItemCount(): Int {
        return currentItems.size
    }

    private var myLocation = Location("")
    fun setMyLocation(location: Location?) {
        // A null location is ignored and the previous one kept. A non-null one is copied, so later
        // changes to the caller's object are not seen here.
        location?.let { myLocation = Location(location) }
    }

    private var selectedStoreId: String = ""
    /**
     * This is compared with each store id in bind, and no rows are notified, so a change appears
     * only when rows are rebound.
     */
    fun setSelectedStoreId(storeId: String) {
        selectedStoreId = storeId
    }

    fun setItems(newItems: List<Store>) {
        synchronized(allItems) {
            allItems.clear()
            allItems.addAll(newItems)
        }

        // The full new list is shown even if a filter was active, so any current query is not
        // reapplied.
        updateList(newItems)
    }

    private fun updateList(newList: List<Store>){
        // The callback receives currentItems itself, so the diff must be calculated before that
        // list is cleared; clearing first would diff against an empty list.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            StoreDiffCallback(currentItems, newList)
        )
        currentItems.clear()
        currentItems.addAll(newList)
        // Dispatched after currentItems holds the new rows, so RecyclerView reads the new count
        // and contents when it applies the changes.
        result.dispatchUpdatesTo(this)
    }

    override fun getFilter(): Filter = storeFilter

    private val storeFilter: Filter by lazy {
        object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null query becomes empty. Trimming and lowercasing make the match ignore
                // surrounding spaces and case.
                val query = constraint?.toString()?.trim()?.lowercase() ?: ""
                // Copies under the lock so a concurrent setItems cannot change the list while it
                // is scanned.
                val snapshot = synchronized(allItems) { allItems.toList() }
                val filtered = if (query.isEmpty()) {
                    snapshot
                } else {
                    snapshot.filter { store ->
                        store.searchQuery.lowercase().contains(query)
                    }
                }

                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Results without a list clear the view rather than restoring every store.
                val filtered = results?.values as? List<Store> ?: emptyList()
                updateList(filtered)
            }
        }
    }
}
