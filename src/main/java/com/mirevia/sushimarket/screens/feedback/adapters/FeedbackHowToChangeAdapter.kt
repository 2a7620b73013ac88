/*
 * Lists feedback options, each an icon and a text resource, that the user toggles by tapping.
 * Checked state lives in the model objects themselves: a tap flips isChecked on the bound model
 * and recolors the row immediately without notifying the adapter. Anyone holding the same model
 * instances can therefore read the choices later. setFeedbackData replaces the list and redraws
 * every row.
 */
package com.mirevia.sushimarket.screens.feedback.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.RecyclerViewFeedbackHowToChangeBinding
import com.mirevia.sushimarket.screens.feedback.model.FeedbackHowToChangeModel

class FeedbackHowToChangeAdapter : RecyclerView.Adapter<FeedbackHowToChangeAdapter.ViewHolder>() {

    /**
     * This is public and mutable; assigning it directly skips the notifyDataSetChanged that
     * setFeedbackData performs.
     */
    var data: List<FeedbackHowToChangeModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecyclerViewFeedbackHowToChangeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun setFeedbackData(value: List<FeedbackHowToChangeModel>) {
        data = value
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: RecyclerViewFeedbackHowToChangeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        fun bind(howToChangeModel: FeedbackHowToChangeModel) = with(binding) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, howToChangeModel.iconResId))
            title.setText(howToChangeModel.textResId)

            // Applied on every bind so a recycled row shows the bound model's state rather than
            // the previous row's.
            changeItemColor(howToChangeModel.isChecked)
            itemView.setOnClickListener {
                howToChangeModel.isChecked = !howToChangeModel.isChecked
                changeItemColor(howToChangeModel.isChecked)
            }
        }

        /**
         * Checked rows keep the icon's own colors and use black text; unchecked rows tint the icon
         * entirely grey with SRC_IN and turn the text grey.
         */
        private fun changeItemColor(isChecked: Boolean) = with(binding) {
            if (isChecked) {
                icon.clearColorFilter()
                title.setTextColor(ContextCompat.getColor(context, R.color.color_primary_black))
            } else {
                icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.new_grey_7),
                    PorterDuff.Mode.SRC_IN
                )
                title.setTextColor(ContextCompat.getColor(context, R.color.new_grey_7))
            }
        }
    }
}
