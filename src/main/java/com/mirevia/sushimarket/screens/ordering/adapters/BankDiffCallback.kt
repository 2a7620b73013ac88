/*
 * Diff callback for two bank lists that uses equals both to match entries and to compare their
 * contents.
 */
package com.mirevia.sushimarket.screens.ordering.adapters

import androidx.recyclerview.widget.DiffUtil
import sbp.payments.sdk.entity.BankDictionary

internal class BankDiffCallback(
    private val oldBankDictionary: List<BankDictionary>,
    private val newBankDictionary: List<BankDictionary>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldBankDictionary.size

    override fun getNewListSize(): Int= newBankDictionary.size

    /**
     * With the same test in both methods, an entry whose equals result changes is treated as
     * removed and re-added rather than updated in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean=
        oldBankDictionary[oldItemPosition] == newBankDictionary[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean=
        oldBankDictionary[oldItemPosition] == newBankDictionary[newItemPosition]
}
