/*
 * Tells DiffUtil how two card lists differ: cards with the same id count as the same row, and a
 * row is rebound when its CardOutput is not equal to the new one.
 */
package com.mirevia.sushimarket.presentation.adapters.diffUtils

import androidx.recyclerview.widget.DiffUtil
import com.mirevia.sushimarket.core.schemas.CardOutput

class CardDiffCallback(
    private val oldCards: List<CardOutput>,
    private val newCards: List<CardOutput>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldCards.size

    override fun getNewListSize(): Int = newCards.size

    /**
     * A card id found in both lists is treated as moved or changed, not as removed and inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldCards[oldItemPosition].id == newCards[newItemPosition].id

    // CardOutput.equals covers the main flag, so a card made main is rebound.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldCards[oldItemPosition] == newCards[newItemPosition]
}
