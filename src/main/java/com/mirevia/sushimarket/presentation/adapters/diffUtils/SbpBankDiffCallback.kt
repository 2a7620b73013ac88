/*
 * Compares an old and a new list of BankDictionary for RecyclerView's DiffUtil.
 */
package com.mirevia.sushimarket.presentation.adapters.diffUtils

import androidx.recyclerview.widget.DiffUtil
import tech.telvimex.sbp.model.BankDictionary

class SbpBankDiffCallback(
    private val oldBankDictionary: List<BankDictionary>,
    private val newBankDictionary: List<BankDictionary>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldBankDictionary.size
    }

    override fun getNewListSize(): Int {
        return newBankDictionary.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity here uses the same full equals check as the content check. A bank whose fields
        // differ is therefore treated by DiffUtil as one removal plus one insertion, never as a
        // changed row.
        return oldBankDictionary[oldItemPosition] == newBankDictionary[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldBankDictionary[oldItemPosition] == newBankDictionary[newItemPosition]
    }
}
