/*
 * Binds each pickup store to a list row showing its address, name, distance, open state and a
 * collapsible schedule, and reports row taps and pick-button taps to one listener.
 * ApplicationSettings is injected in init, before any setData call reads the saved pickup store.
 * setMyLocation must come before setData to affect the order, because only setData sorts and
 * refreshes. setSelectedStore changes the marked store without touching the settings.
 */
package com.mirevia.sushimarket.screens.shops.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.extensions.getDistanceMeters
import com.mirevia.sushimarket.core.extensions.getWorkingTimesDefault
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.databinding.RecyclerViewShopBinding
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.adapters.WorkingTimeAdapter
import com.mirevia.sushimarket.utils.WorkingTimeHelper
import javax.inject.Inject

/**
 * Pickup stores nearest first, each with its working times and a button that picks it.
 */
class ShopAdapter : RecyclerView.Adapter<ShopAdapter.ViewHolder>() {
    @Inject
    lateinit var mApplicationSettings: ApplicationSettings

    private var userPickupStore: StoreOutput? = null
    private var listener: OnShopPressedListener? = null
    private var shops: List<StoreOutput> = listOf()
    private var myLocation: Location? = null

    interface OnShopPressedListener {
        fun onStoreViewClicked(store: StoreOutput?)
        fun onUserPickupStoreSelected(store: StoreOutput)
    }

    init {
        AppController.getComponent().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RecyclerViewShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = shops.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shop = shops[position]
        val store = shop.migrateToStore()

        holder.binding.shopAddress.text = store.address
        holder.binding.shopAddressDetails.text =
            if (store.place.isNotBlank()) "${store.name}\n${store.place}" else store.name

        val distance = store.getDistanceMeters(myLocation)
        if (distance != null) {
            holder.binding.shopDistance.visibility = View.VISIBLE
            // The distance in metres is divided by 1000 for the kilometre text, so 2500.0 becomes
            // 2.5. When no distance can be computed, the view is hidden.
            holder.binding.shopDistance.text = holder.context.getString(R.string.activity_shops_distance, distance / 1000)
        } else {
            holder.binding.shopDistance.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read at tap time because a row's position can change after
            // binding. It is -1 once the row is no longer bound, so such taps are ignored.
            if (holder.bindingAdapterPosition >= 0) {
                listener?.onStoreViewClicked(shops[holder.bindingAdapterPosition])
            }
        }

        // Stores are matched by the internalId of their migrated form rather than by object
        // identity, so a fresh copy of the saved store still shows as picked.
        if (store.internalId == userPickupStore?.migrateToStore()?.internalId) {
            holder.binding.pickShopButton.text = holder.context.getString(R.string.button_picked)
            val drawable = ContextCompat.getDrawable(holder.context, R.drawable.ic_check)
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
            // first.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.binding.pickShopButton.setCompoundDrawables(drawable, null, null, null)
        } else {
            holder.binding.pickShopButton.text = holder.context.getString(R.string.button_pick)
            // Rows are recycled, so the check icon must be cleared explicitly; otherwise it would
            // stay on another store's button.
            holder.binding.pickShopButton.setCompoundDrawables(null, null, null, null)
        }
        holder.binding.pickShopButton.setOnClickListener {
            if (holder.bindingAdapterPosition >= 0) {
                listener?.onUserPickupStoreSelected(shops[holder.bindingAdapterPosition])
            }
        }

        // Reset on every bind so that a recycled row does not keep the previous store's expanded
        // schedule or upward arrow.
        holder.binding.workTimeExpandableContainer.collapse(false)
        holder.binding.shopOpeningStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_bottom, 0)

        holder.binding.shopOpeningContainer.setOnClickListener {
            val drawable: Drawable? = if (holder.binding.workTimeExpandableContainer.isExpanded()) {
                holder.binding.workTimeExpandableContainer.collapse()
                ContextCompat.getDrawable(holder.context, R.drawable.ic_arrow_bottom)
            } else {
                holder.binding.workTimeExpandableContainer.expand()
                ContextCompat.getDrawable(holder.context, R.drawable.ic_arrow_top)
            }
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.binding.shopOpeningStatus.setCompoundDrawables(null, null, drawable, null)
        }
        holder.binding.shopOpeningStatusLight.setColorFilter(ContextCompat.getColor(holder.context,
            if (store.isWorkingNow) R.color.green else R.color.red))

        // A closed store with a description gets "<closed text>.\n<description>", and a closed
        // store without one gets only the closed text. An open store gets the description alone,
        // because the separator needs both parts.
        val openedStateText = if (!store.isWorkingNow) holder.context.getString(R.string.store_closed) else ""
        val separator = if (openedStateText.isNotEmpty() && store.workingTimeDesc.isNotEmpty()) ".\n" else ""
        holder.binding.shopOpeningStatus.text = openedStateText + separator + store.workingTimeDesc

        val values = WorkingTimeHelper.getPairWeekdaysWorkingTimes(holder.context, store.getWorkingTimesDefault())
        holder.binding.workingTime.layoutManager = LinearLayoutManager(holder.context)
        holder.binding.workingTime.adapter = WorkingTimeAdapter(values)
    }

    fun setOnClickListener(listener: OnShopPressedListener) {
        this.listener = listener
    }

    /**
     * Ordered by the distance from the location known at this moment; the user's pickup store is
     * read from the settings again.
     */
    fun setData(values: List<StoreOutput>) {
        // sortedBy is stable and a missing distance counts as 0.0. Stores without a distance
        // therefore come first, in their incoming order, ahead of the nearest measured store.
        shops = values.sortedBy { it.migrateToStore().getDistanceMeters(myLocation) ?: 0.0 }
        userPickupStore = mApplicationSettings.userPickupStore
        notifyDataSetChanged()
    }

    fun setMyLocation(location: Location?) {
        // A null location is ignored and the previous one is kept. A non-null location is copied
        // through the Location copy constructor, so later changes to the caller's object do not
        // reorder rows.
        location?.let { myLocation = Location(it) }
    }

    fun setSelectedStore(store: StoreOutput) {
        // Only the local marker changes; the next setData replaces it with the value from the
        // settings.
        userPickupStore = store
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: RecyclerViewShopBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = itemView.context
    }
}
