/*
 * Shows a list of feedback options, each with an icon and a title, that the user can switch on and
 * off by tapping. The caller passes the list through setFeedbackData, which redraws every row.
 * Each ViewHolder binds one FeedbackHowToChangeModel and changes that model's isChecked flag
 * directly when its row is tapped, so the adapter's list always holds the current selection.
 * changeItemColor keeps the look in step with the flag: checked rows show the icon in full colour
 * and black text, and unchecked rows are greyed out.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.RecyclerViewFeedbackHowToChangeBinding
import com.mirevia.sushimarket.presentation.models.FeedbackHowToChangeModel

@SuppressLint("NotifyDataSetChanged")
class FeedbackHowToChangeAdapter : RecyclerView.Adapter<FeedbackHowToChangeAdapter.ViewHolder>() {

    /**
     * Assigning this directly does not redraw the list; use setFeedbackData so the rows update.
     */
    var data: List<FeedbackHowToChangeModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = RecyclerViewFeedbackHowToChangeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setFeedbackData(value: List<FeedbackHowToChangeModel>) {
        data = value
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: RecyclerViewFeedbackHowToChangeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(howToChangeModel: FeedbackHowToChangeModel) {
            binding.icon.apply {
                setImageDrawable(ContextCompat.getDrawable(context, howToChangeModel.iconResId))
            }
            binding.title.setText(howToChangeModel.textResId)

            // The colour is set on every bind because recycled views keep the tint of the row they
            // showed before.
            changeItemColor(howToChangeModel.isChecked)

            // The listener changes the model object itself, so the selection lasts through
            // rebinding and the caller can read it back from data. The listener is replaced on
            // each bind, so it always acts on the model currently shown.
            itemView.setOnClickListener {
                howToChangeModel.isChecked = !howToChangeModel.isChecked
                changeItemColor(howToChangeModel.isChecked)
            }
        }

        /**
         * Unchecked rows tint the icon with SRC_IN, which paints its visible pixels grey. Checked
         * rows remove that filter and show the drawable's own colours.
         */
        private fun changeItemColor(isChecked: Boolean) {
            if (isChecked) {
                binding.icon.clearColorFilter()
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.new_grey_7), PorterDuff.Mode.SRC_IN)
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.new_grey_7))
            }
        }
    }
}
