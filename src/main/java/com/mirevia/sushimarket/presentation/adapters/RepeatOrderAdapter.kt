/*
 * A RecyclerView adapter that lists past orders. Each row shows the order date with a prefix from
 * a string resource, plus one line per item as quantity x name. The row's button passes the order
 * id to repeatOrder. setData swaps in the caller's list and redraws every row.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getCurrentLocale
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.databinding.RecyclerViewRepeatOrderBinding
import com.mirevia.sushimarket.utils.DateTimeFormatter.formatFromServer

class RepeatOrderAdapter(
    val repeatOrder: (String) -> Unit
) : RecyclerView.Adapter<RepeatOrderAdapter.ViewHolder>()  {
    /**
     * This stays empty until setData, so the list starts with no rows.
     */
    private var orders: List<Order> = emptyList()
    inner class ViewHolder(
        private val binding: RecyclerViewRepeatOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var context = itemView.context

        fun bind(order: Order) {
            binding.apply {
                // The server date is reformatted as day, short month, year and 24-hour time, in
                // the app's current locale.
                val formattedDate = order.orderDate.formatFromServer(
                    targetFormat = "dd MMM yyyy, HH:mm",
                    locale = context.getCurrentLocale()
                )
                // For example, items of 2 Rolls and 1 Soup become two lines, "2 x Rolls" and "1 x
                // Soup".
                val items = order.items.joinToString("\n") {
                    "${it.quantity} x ${it.name}"
                }
                orderItems.text = items
                orderDate.text = "${root.context.getString(R.string.bottom_navigation_cart)} $formattedDate"
                // The listener is set again on every bind, so a recycled row always repeats the
                // order it currently shows.
                activityProductChoose.setOnClickListener {
                    repeatOrder(order.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecyclerViewRepeatOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun getItemCount() = orders.size

    fun setData(newData: List<Order>) {
        // The list reference is kept rather than copied, and all rows are redrawn, with no diff.
        orders = newData
        notifyDataSetChanged()
    }
}
