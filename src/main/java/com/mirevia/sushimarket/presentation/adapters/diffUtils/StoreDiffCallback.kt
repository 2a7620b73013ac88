/*
 * Compares old and new store lists for DiffUtil, using id for identity and Store equality for
 * content, so a store updated in place is rebound rather than removed and inserted.
 */
package com.mirevia.sushimarket.presentation.adapters.diffUtils

import androidx.recyclerview.widget.DiffUtil
import com.mirevia.sushimarket.core.schemas.Store

class StoreDiffCallback(
    private val oldStores: List<Store>,
    private val newStores: List<Store>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldStores.size

    override fun getNewListSize(): Int = newStores.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldStores[oldItemPosition].id == newStores[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldStores[oldItemPosition] == newStores[newItemPosition]
}
