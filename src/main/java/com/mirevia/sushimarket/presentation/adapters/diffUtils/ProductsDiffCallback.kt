/*
 * Compares old and new product lists for DiffUtil. A product keeps its row while its id stays the
 * same, and the row is rebound when ProductOutput equality reports a change.
 */
package com.mirevia.sushimarket.presentation.adapters.diffUtils

import androidx.recyclerview.widget.DiffUtil
import com.mirevia.sushimarket.core.schemas.ProductOutput

class ProductsDiffCallback(
    private val oldProducts: List<ProductOutput>,
    private val newProducts: List<ProductOutput>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldProducts.size

    override fun getNewListSize(): Int = newProducts.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldProducts[oldItemPosition].id == newProducts[newItemPosition].id

    /**
     * Example: same id but other fields changed passes areItemsTheSame and fails here, so the row
     * is rebound in place.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldProducts[oldItemPosition] == newProducts[newItemPosition]
}
