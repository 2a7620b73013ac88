/*
 * Shows date strings as selectable cards and reports the tapped date through onItemClick. A tap on
 * a holder calls selectItem, which stores the new position, fires the callback and asks
 * RecyclerView to rebind the old and new positions. bind then compares the holder's own position
 * with selectedItemPos to pick the stroke and background colors. Dates are read as yyyy-MM-dd
 * strings in the current locale and shown through DateTimeFormatter in the EEE dd.MM format.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getCurrentLocale
import com.mirevia.sushimarket.databinding.RecyclerViewIntervalDateBinding
import com.mirevia.sushimarket.utils.DateTimeFormatter

class IntervalDateAdapter(
    private val onItemClick: (date: String) -> Unit
) : RecyclerView.Adapter<IntervalDateAdapter.ViewHolder>() {

    /**
     * Replacing the list rebinds every row but leaves selectedItemPos as it was, so the same index
     * stays highlighted in the new list.
     */
    var dates: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Starts at 0, so the first date is drawn as selected before any tap, without onItemClick
     * being called.
     */
    private var selectedItemPos = 0
    private var lastSelectedItemPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecyclerViewIntervalDateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dates[position])
    }

    override fun getItemCount() = dates.size

    private fun selectItem(position: Int) {
        // bindingAdapterPosition is NO_POSITION (-1) while a holder is detached or its data is
        // pending, so this range check drops such clicks.
        if (position in 0 until itemCount) {
            selectedItemPos = position
            onItemClick(dates[position])
            if (lastSelectedItemPos == -1) {
                lastSelectedItemPos = selectedItemPos
            } else {
                // Rebinding the previous position repaints it as unselected; for example, moving
                // from 2 to 4 rebinds 2 and then 4.
                notifyItemChanged(lastSelectedItemPos)
                lastSelectedItemPos = selectedItemPos
            }
            notifyItemChanged(selectedItemPos)
        }
    }

    private fun isSelection(position: Int): Boolean {
        return position == selectedItemPos
    }

    inner class ViewHolder(
        private val binding: RecyclerViewIntervalDateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        init {
            itemView.setOnClickListener {
                selectItem(bindingAdapterPosition)
            }
        }

        fun bind(date: String) {
            val isSelected = isSelection(bindingAdapterPosition)

            binding.title.text = with(DateTimeFormatter) {
                date.parse(
                    format = "yyyy-MM-dd",
                    locale = context.getCurrentLocale()
                ).formatAsInterval(
                    context = context,
                    format = "EEE dd.MM"
                )
            }
            binding.root.strokeColor = ContextCompat.getColor(
                context,
                if (isSelected) R.color.color_primary else R.color.neutral_400_background
            )
            binding.root.setCardBackgroundColor(ContextCompat.getColor(
                context,
                if (isSelected) R.color.white else R.color.neutral_400_background
            ))
        }
    }
}
