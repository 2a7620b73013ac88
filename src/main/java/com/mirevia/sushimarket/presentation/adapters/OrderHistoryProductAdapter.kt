/*
 * Shows an order's products as image cells, at most maxCount of them, plus one counter cell for
 * the hidden rest when there are more. The item count and each position's view type both derive
 * from shownCount, so positions below it bind images and the single position after them binds the
 * counter. setProducts replaces the list and redraws all cells.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mirevia.sushimarket.core.schemas.OrderItem
import com.mirevia.sushimarket.databinding.RecyclerViewOrderHistoryProductBinding
import com.mirevia.sushimarket.databinding.RecyclerViewOrderHistoryProductMoreBinding

/**
 * Photos of an order's products, at most [maxCount] of them, then one "+N" cell for the rest.
 */
@SuppressLint("NotifyDataSetChanged")
class OrderHistoryProductAdapter(private val maxCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var products: List<OrderItem> = emptyList()

    /**
     * Recomputed on every read, so it follows the current list.
     */
    private val shownCount get() = minOf(products.size, maxCount)

    fun setProducts(products: List<OrderItem>) {
        this.products = products
        notifyDataSetChanged()
    }

    /**
     * Example: 7 products with maxCount 4 give 4 + 1 = 5 items. Four or fewer give just the
     * products, and an empty list gives 0.
     */
    override fun getItemCount() = shownCount + if (products.size > maxCount) 1 else 0

    override fun getItemViewType(position: Int) = if (position < shownCount) TYPE_PRODUCT else TYPE_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_PRODUCT inflates the counter cell.
        return if (viewType == TYPE_PRODUCT) {
            ProductViewHolder(RecyclerViewOrderHistoryProductBinding.inflate(inflater, parent, false))
        } else {
            MoreViewHolder(RecyclerViewOrderHistoryProductMoreBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Dispatches on the holder class. With 7 products and maxCount 4 the counter reads +3.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> holder.binding.image.load(products[position].imageUrl)
            is MoreViewHolder -> holder.binding.count.text = "+${products.size - maxCount}"
        }
    }

    class ProductViewHolder(val binding: RecyclerViewOrderHistoryProductBinding) : RecyclerView.ViewHolder(binding.root)

    class MoreViewHolder(val binding: RecyclerViewOrderHistoryProductMoreBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_MORE = 1
    }
}
