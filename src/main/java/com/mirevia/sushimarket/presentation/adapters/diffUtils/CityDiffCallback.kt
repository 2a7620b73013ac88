/*
 * Compares an old and a new list of CityOutput for RecyclerView's DiffUtil, which calls these
 * methods to work out inserts, removals, moves and changes between the two lists.
 */
package com.mirevia.sushimarket.presentation.adapters.diffUtils

import androidx.recyclerview.widget.DiffUtil
import com.mirevia.sushimarket.core.schemas.CityOutput

class CityDiffCallback(
    private val oldCityDictionary: List<CityOutput>,
    private val newCityDictionary: List<CityOutput>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldCityDictionary.size
    }

    override fun getNewListSize(): Int {
        return newCityDictionary.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows are matched by _id, so a city keeps its row even if its other fields change.
        return oldCityDictionary[oldItemPosition]._id == newCityDictionary[newItemPosition]._id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A matched row is redrawn unless the whole objects are equal.
        return oldCityDictionary[oldItemPosition] == newCityDictionary[newItemPosition]
    }

}
