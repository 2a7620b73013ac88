/*
 * Lists pickup stores in a RecyclerView, one row per store, showing its address, name, entrance,
 * distance, open or closed status, a collapsible weekly schedule and a pick button. setData sorts
 * the stores by distance from the stored location and reads the current pickup store from the
 * injected settings. setMyLocation only replaces the stored location and triggers no re-sort or
 * refresh, so a new location shows on the next setData or rebind. Row taps go to the listener, and
 * setSelectedStore moves the check mark by redrawing only the old and new rows.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getDistanceMeters
import com.mirevia.sushimarket.core.extensions.getWorkingTimesDefault
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.databinding.RecyclerViewShopBinding
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.utils.WorkingTimeHelper
import javax.inject.Inject

class ShopAdapter : RecyclerView.Adapter<ShopAdapter.ViewHolder>() {
    /**
     * Filled by the inject call in init and read only in setData, so it must be injected before
     * setData runs or the lateinit access throws.
     */
    @Inject lateinit var mApplicationSettings: ApplicationSettings;

    private var _userPickupStore: StoreOutput? = null
    private var _listener: OnShopPressedListener? = null
    private var _shops: List<StoreOutput> = listOf()
    /**
     * Set in init to a fresh Location and later replaced only by a copy made in setMyLocation.
     */
    private lateinit var _myLocation: Location

    interface OnShopPressedListener {
        fun onStoreViewClicked(store: StoreOutput)
        fun onUserPickupStoreSelected(store: StoreOutput)
    }

    init {
        Application.getComponent().inject(this)
        _myLocation = Location("")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowBinding = RecyclerViewShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(rowBinding)
    }

    override fun getItemCount(): Int {
        return _shops.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shop: StoreOutput = _shops[position]

        holder.binding.shopAddress.setText(shop.address)
        // The place goes on a second line only when it is not blank, e.g. name "Centre" with place
        // "Mall" gives "Centre\nMall".
        var name: StringBuilder = StringBuilder().append(shop.name);
        if (shop.place.isNotBlank()) {
            name.append("\n").append(shop.place)
        }
        holder.binding.shopAddressDetails.setText(name)
        holder.binding.shopEntrance.setText(shop.entrance)

        // Meters become kilometers, e.g. 2500 m gives 2.5, and an unknown distance becomes -1.0,
        // which hides the label below.
        val distance: Double = shop.migrateToStore().getDistanceMeters(_myLocation)?.div(1000) ?: -1.0
        if (distance >= 0) {
            holder.binding.shopDistance.setVisibility(View.VISIBLE)
            holder.binding.shopDistance.setText(holder.context.getString(R.string.activity_shops_distance, distance))
        } else {
            holder.binding.shopDistance.setVisibility(View.GONE)
        }

        holder.itemView.setOnClickListener(View.OnClickListener {
            // The position is read when the tap happens, not taken from bind time, so it stays
            // right after items move; a negative value means the row has no adapter position and
            // must not index _shops.
            if (holder.bindingAdapterPosition >= 0) {
                _listener?.onStoreViewClicked(_shops[holder.bindingAdapterPosition])
            }
        })
        // Tapping the unavailable label reports the store as selected, just as the pick button
        // does.
        holder.binding.shopUnavailableLabel.setOnClickListener(View.OnClickListener {
            if (holder.bindingAdapterPosition >= 0) {
                _listener?.onUserPickupStoreSelected(_shops[holder.bindingAdapterPosition])
            }
        })

        val pickId: String? = shop._id
        // Stores are matched by _id. Both branches set the text and icon because recycled rows
        // keep the previous store's state. setCompoundDrawables draws nothing without bounds, so
        // the icon gets its intrinsic size first.
        if (pickId == _userPickupStore?._id) {
            holder.binding.pickShopButton.text = holder.context.getString(R.string.button_picked)
            val checkIcon = ContextCompat.getDrawable(holder.context, R.drawable.ic_check)
            val iconHeight = checkIcon?.intrinsicHeight ?: 0
            val iconWidth = checkIcon?.intrinsicWidth ?: 0;
            checkIcon?.setBounds(0, 0, iconWidth, iconHeight)
            holder.binding.pickShopButton.setCompoundDrawables(checkIcon, null, null, null)
        } else {
            holder.binding.pickShopButton.text = holder.itemView.context.getString(R.string.button_pick)
            holder.binding.pickShopButton.setCompoundDrawables(null, null, null, null)
        }

        holder.binding.pickShopButton.setOnClickListener {
            if (holder.bindingAdapterPosition >= 0) {
                _listener?.onUserPickupStoreSelected(_shops[holder.bindingAdapterPosition])
            }
        }

        // A recycled row may still be expanded from another store, so it is reset to collapsed
        // with the down arrow.
        holder.binding.workTimeExpandableContainer.collapse(false)
        holder.binding.shopOpeningStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_bottom, 0)

        // Toggles the schedule and swaps the arrow, giving the new drawable explicit bounds for
        // the same reason as the check icon.
        holder.binding.shopOpeningContainer.setOnClickListener {
            var drawable: Drawable?
            if (holder.binding.workTimeExpandableContainer.isExpanded()) {
                holder.binding.workTimeExpandableContainer.collapse()
                drawable = ContextCompat.getDrawable(holder.context, R.drawable.ic_arrow_bottom)
            } else {
                holder.binding.workTimeExpandableContainer.expand()
                drawable = ContextCompat.getDrawable(holder.context, R.drawable.ic_arrow_top)
            }

            val iconHeight = drawable?.intrinsicHeight ?: 0
            val iconWidth = drawable?.intrinsicWidth ?: 0
            drawable?.setBounds(0, 0, iconWidth, iconHeight)
            holder.binding.shopOpeningStatus.setCompoundDrawables(null, null, drawable, null)
        }
        holder.binding.shopOpeningStatusLight.setColorFilter(ContextCompat.getColor(holder.context,
            if (shop.workingNow) R.color.green else R.color.red))


        // A closed store shows the closed text joined to the period by ".\n". An open store shows
        // only the period, and an empty period drops the separator.
        val openedStateText: String = if (!shop.workingNow) holder.context.getString(R.string.store_closed) else ""
        val period = shop.workingTimeDesc
        val separator: String = if (openedStateText.isNotEmpty() && period.isNotEmpty()) ".\n" else ""

    holder.binding.shopOpeningStatus.text = openedStateText + separator + period

        // working times list
        val values: List<Pair<String, String>> = WorkingTimeHelper.getPairWeekdaysWorkingTimes(holder.itemView.context, shop.migrateToStore().getWorkingTimesDefault())
        // A new adapter and layout manager are created on every bind.
        val workTimeAdapter = WorkingTimeAdapter(values)

        holder.binding.workingTime.setLayoutManager(LinearLayoutManager(holder.context))
            holder.binding.workingTime.setAdapter(workTimeAdapter)

            // A null isOnStop counts as false and hides the label.
            holder.binding.shopUnavailableLabel.setVisibility(if ((shop.isOnStop == true)) View.VISIBLE else View.GONE)
        }

        fun setOnClickListener(listener: OnShopPressedListener) {
            _listener = listener
        }

        fun setData(values: List<StoreOutput>) {
            // Sorts a new list in ascending order of meters. Stores with an unknown distance count
            // as 0.0 and so come first.
            this._shops = values.sortedWith { p1, p2 ->
                val distanceA: Double = p1.migrateToStore().getDistanceMeters(_myLocation) ?: 0.0
                val distanceB: Double = p2.migrateToStore().getDistanceMeters(_myLocation) ?: 0.0
                distanceA.compareTo(distanceB)
            }
            // The selection is re-read from settings on each call, and all rows are then rebound.
            _userPickupStore = mApplicationSettings.userPickupStore
            notifyDataSetChanged()
        }

        fun setMyLocation(location: Location?) {
            // A null location is ignored and the previous one is kept. Copying means later changes
            // to the caller's object do not move the distances.
            location?.also {
                _myLocation = Location(it)
            }
        }

        fun setSelectedStore(store: StoreOutput) {
            val prevId = _userPickupStore?._id
            _userPickupStore = store

            // Only the rows matching the new or previous selection are redrawn, so the old row
            // loses its check and the new one gains it. Rows with a null _id are skipped.
            _shops.forEachIndexed { index, shop ->
                if (shop._id != null && (shop._id?.equals(_userPickupStore?._id) ?: false || shop._id.equals(prevId))) {
                    this.notifyItemChanged(index)
                }
            }
        }

    class ViewHolder(val binding: RecyclerViewShopBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Cached from the row view so the bind code can resolve strings, colors and drawables.
         */
        val context: Context = itemView.context
    }
}
