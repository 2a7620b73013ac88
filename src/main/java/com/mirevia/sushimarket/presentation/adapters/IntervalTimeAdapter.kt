/*
 * Lists time intervals, each showing its title and, when disabled, a disabled label and icon with
 * grey text. Each holder keeps the interval it last bound, so its click listener, which is set
 * once at creation, forwards the current interval to onItemClick.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.databinding.RecyclerViewIntervalTimeBinding

class IntervalTimeAdapter(
    private val onItemClick: (interval: IntervalOutput) -> Unit
) : RecyclerView.Adapter<IntervalTimeAdapter.ViewHolder>() {

    var intervals: List<IntervalOutput> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecyclerViewIntervalTimeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(intervals[position])
    }

    override fun getItemCount() = intervals.size

    inner class ViewHolder(
        private val binding: RecyclerViewIntervalTimeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind because holders are reused; it stays null until the first bind, so a
         * click before then does nothing.
         */
        private var interval: IntervalOutput? = null
        private val context: Context = itemView.context

        init {
            itemView.setOnClickListener {
                interval?.let { onItemClick(it) }
            }
        }

        fun bind(interval: IntervalOutput) {
            this.interval = interval
            // disabled must be non-null for every interval, otherwise the !! throws during
            // binding.
            val isDisabled = interval.disabled!!
            binding.apply {
                title.text = interval.title
                textDisabled.isVisible = isDisabled
                iconDisabled.isVisible = isDisabled
                // A disabled view does not perform clicks, so disabled intervals never reach
                // onItemClick.
                root.isEnabled = !isDisabled
                title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isDisabled) R.color.secondary_700 else R.color.black
                    )
                )
            }
        }
    }
}
