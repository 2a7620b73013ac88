/*
 * Lists intervals as selectable cards followed by one extra "another time" card, tracking a single
 * highlighted position. setIntervals replaces the data and sets the highlight. A tap on an
 * interval card calls onItemSelect, repaints the old and new cards and asks the host to scroll
 * there; the extra card only calls onAnotherTimeClick. Both card kinds share one layout binding
 * and differ only in how they bind.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getCurrentLocale
import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.databinding.RecyclerViewOrderDateBinding
import com.mirevia.sushimarket.utils.DateTimeFormatter

class IntervalAdapter(
  private val onItemSelect: (IntervalOutput) -> Unit,
  private val onAnotherTimeClick: () -> Unit,
  private val scrollTo: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val VIEW_TYPE_INTERVAL = 0
    private const val VIEW_TYPE_ANOTHER_TIME = 1
  }

  /**
   * Holds intervals only; the trailing card has no entry, so its position equals
   * todayIntervals.size.
   */
  private val todayIntervals = mutableListOf<IntervalOutput>()
  /**
   * Highlighted card index, or NO_POSITION for none; lastSelectedItemPos keeps the previous one so
   * that card can be repainted.
   */
  private var selectedItemPos = RecyclerView.NO_POSITION
  private var lastSelectedItemPos = RecyclerView.NO_POSITION

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = RecyclerViewOrderDateBinding.inflate(inflater, parent, false)
    return if (viewType == VIEW_TYPE_ANOTHER_TIME) {
      AnotherTimeViewHolder(binding)
    } else {
      IntervalViewHolder(binding)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder.itemViewType == VIEW_TYPE_ANOTHER_TIME) {
      (holder as AnotherTimeViewHolder).bind()
    } else {
      (holder as IntervalViewHolder).bind(todayIntervals.getOrNull(position))
    }
  }

  /**
   * Zero when there are no intervals, so the extra card is hidden as well; otherwise size plus
   * one, e.g. 3 intervals give 4 items.
   */
  override fun getItemCount(): Int {
    var itemCount = 0
    if (todayIntervals.isNotEmpty()) {
      itemCount++
      itemCount += todayIntervals.size
    }
    return itemCount
  }

  override fun getItemViewType(position: Int): Int {
    // The last position gets the extra card: with 3 intervals, position 3.
    return if (position == itemCount - 1) {
      VIEW_TYPE_ANOTHER_TIME
    } else {
      VIEW_TYPE_INTERVAL
    }
  }

  /**
   * selectPosition sets both trackers, so the first tap repaints this card; NO_POSITION starts
   * with nothing highlighted.
   */
  fun setIntervals(intervals: List<IntervalOutput>, selectPosition: Int) {
    this.selectedItemPos = selectPosition
    this.lastSelectedItemPos = selectPosition
    todayIntervals.clear()
    todayIntervals.addAll(intervals)
    notifyDataSetChanged()
  }

  /**
   * Example: last is 1 and card 3 is tapped, so onItemSelect gets todayIntervals[3], cards 1 and 3
   * are redrawn, last becomes 3 and the host scrolls to 3.
   */
  private fun selectItem(position: Int) {
    if (position !in 0 until itemCount) return
    selectedItemPos = position
    onItemSelect.invoke(todayIntervals[selectedItemPos])
    // With no earlier selection there is no old card to repaint.
    lastSelectedItemPos = if (lastSelectedItemPos == RecyclerView.NO_POSITION) selectedItemPos
    else {
      notifyItemChanged(lastSelectedItemPos)
      selectedItemPos
    }
    notifyItemChanged(selectedItemPos)
    scrollTo.invoke(selectedItemPos)
  }

  private fun clearSelected() {
    selectedItemPos = 0
    lastSelectedItemPos = selectedItemPos
  }

  private fun isSelection(position: Int): Boolean {
    return position == selectedItemPos
  }

  inner class IntervalViewHolder(private val binding: RecyclerViewOrderDateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = itemView.context

    init {
      itemView.setOnClickListener {
        selectItem(bindingAdapterPosition)
      }
    }

    fun bind(interval: IntervalOutput?) {
      // A null interval leaves the recycled view's previous content in place.
      interval ?: return
      binding.title.text = interval.title
      binding.description.text = with(DateTimeFormatter) {
        // Parsed with parseFromServer using the current locale, then formatted by formatAsInterval
        // with the "d MMMM" pattern.
        interval.date.parseFromServer(context.getCurrentLocale()).formatAsInterval(context, "d MMMM")
      }
      // The highlight depends on the holder's current position, so the redraws in selectItem
      // switch the stroke colour.
      val isSelect = isSelection(bindingAdapterPosition)
      val strokeColor = if (isSelect) ContextCompat.getColor(context, R.color.color_primary)
      else ContextCompat.getColor(context, R.color.neutral_400_background)

      binding.root.strokeColor = strokeColor
    }
  }

  inner class AnotherTimeViewHolder(private val binding: RecyclerViewOrderDateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = itemView.context

    init {
      itemView.setOnClickListener {
        onAnotherTimeClick.invoke()
      }
    }

    fun bind() {
      // Reuses the interval layout, hiding the date line and showing only the fixed label.
      binding.description.visibility = View.GONE
      binding.title.text = context.getString(R.string.another_time)
    }
  }
}
