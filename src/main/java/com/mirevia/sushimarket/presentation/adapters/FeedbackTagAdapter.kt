/*
 * Shows feedback tags as toggleable items. A tap flips isChecked on the FeedbackTags object
 * itself, so the list passed to setFeedbackData ends up carrying the user's choices, and only that
 * row is redrawn.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.databinding.RecyclerViewFeedbackTagBinding
import com.mirevia.sushimarket.presentation.models.FeedbackTags

class FeedbackTagAdapter : RecyclerView.Adapter<FeedbackTagAdapter.ViewHolder>() {

  private var tags: List<FeedbackTags> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = RecyclerViewFeedbackTagBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(tags[position])
  }

  override fun getItemCount(): Int {
    return tags.size
  }

  fun setFeedbackData(value: List<FeedbackTags>) {
    // Keeps the caller's list by reference, which is how toggles reach the caller.
    tags = value
    notifyDataSetChanged()
  }

  inner class ViewHolder(
    private val binding: RecyclerViewFeedbackTagBinding
  ) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(tag: FeedbackTags) {
      binding.tagText.text = tag.message
      binding.tagText.isSelected = tag.isChecked
      // Reassigned on every bind so the listener always captures the tag this recycled view
      // currently shows.
      binding.tagText.setOnClickListener {
        tag.isChecked = !tag.isChecked
        // Rebinding just this row updates isSelected from the flipped flag.
        this@FeedbackTagAdapter.notifyItemChanged(bindingAdapterPosition)
      }
    }
  }
}
