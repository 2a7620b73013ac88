/*
 * Shows (weekdays, hours) pairs in a RecyclerView, one row per pair, by inflating the row binding
 * and writing both strings into it; the adapter also picks a single row to show a divider, based
 * on how many entries start with a digit.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.databinding.RecyclerViewWorkingTimeBinding

class WorkingTimeAdapter(
    private val workingTimeList: List<Pair<String, String>>
) : RecyclerView.Adapter<WorkingTimeAdapter.ViewHolder>() {

    class ViewHolder(val binding: RecyclerViewWorkingTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = itemView.context
        fun bind(workingTime: Pair<String, String>) {
            val (weekdays, workingTime) = workingTime
            binding.weekdays.text = weekdays
            binding.workingTime.text = workingTime
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(RecyclerViewWorkingTimeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the row whose index equals getPositionLastModifiedTime() shows the divider. For
        // example, with three entries where the first two start with a digit, the index is 1, so
        // row 1 shows it.
        holder.binding.workingTimeDivider.visibility =
            if (position == getPositionLastModifiedTime()) View.VISIBLE else View.GONE
        holder.bind(workingTimeList[position])
    }

    private fun getPositionLastModifiedTime(): Int {
        // Each first string must be non-empty, because first() throws on an empty string. If no
        // entry starts with a digit, this returns -1, so no row shows the divider.
        return workingTimeList.filter { it.first.first().isDigit() }.size - 1
    }

    override fun getItemCount(): Int {
        return workingTimeList.size
    }
}
