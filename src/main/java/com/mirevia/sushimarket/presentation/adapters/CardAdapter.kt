/*
 * Lists payment cards, marks the primary one, and has two modes. In normal mode, tapping a row or
 * its radio button calls onMakeMain. In edit mode only the delete button is active. setData diffs
 * the new list against the held copies and dispatches only the resulting changes, while
 * changeEditMode rebinds all rows so bind applies the mode flag.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.schemas.CardOutput
import com.mirevia.sushimarket.databinding.RecyclerViewCardBinding
import com.mirevia.sushimarket.presentation.adapters.diffUtils.CardDiffCallback
import com.mirevia.sushimarket.views.TouchDelegateComposite

class CardAdapter(
    private val onMakeMain: (CardOutput) -> (Unit),
    private val onDelete: (CardOutput) -> (Unit)
) : RecyclerView.Adapter<CardAdapter.ViewHolder>() {

    /**
     * Filled with copies in setData, so the next diff compares against the cards as they were
     * shown, not against the caller's objects.
     */
    private val _cardList: MutableList<CardOutput> = mutableListOf()
    private var editMode: Boolean = false

    /**
     * The diff is computed before _cardList is replaced because the callback is given the old
     * list. Dispatching after the replacement means any rebinding it triggers reads the new cards.
     */
    fun setData(cardList: List<CardOutput>) {
        val diffResult = DiffUtil.calculateDiff(CardDiffCallback(_cardList, cardList))
        _cardList.clear()
        _cardList.addAll(cardList.map { it.copy() })
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Only the flag changes, so every existing row is rebound in place. bind then swaps the radio
     * button for the delete button.
     */
    fun changeEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_cardList[position])
    }

    override fun getItemCount(): Int = _cardList.size

    inner class ViewHolder(val binding: RecyclerViewCardBinding) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = itemView.context
        var card: CardOutput? = null

        /**
         * The delete icon and radio button get click areas enlarged by 16 inside their parent
         * views. The radio click unchecks itself at once, so its checked state comes only from
         * card.primary when bind runs on updated data.
         */
        init {
            TouchDelegateComposite.expandClickArea(binding.deleteCard, binding.deleteCard.parent as View, 16)
            TouchDelegateComposite.expandClickArea(binding.radioMain, binding.radioMain.parent as View, 16)
            binding.radioMain.setOnClickListener {
                binding.radioMain.isChecked = false
                card?.let { onMakeMain(it) }
            }
            binding.deleteCard.setOnClickListener { card?.let { onDelete(it) } }
        }

        fun bind(card: CardOutput) {
            this.card = card
            binding.cardNumber.text = card.name
            binding.cardIcon.setImageDrawable(card.getDrawable(context))
            binding.mainCard.isVisible = card.primary
            binding.radioMain.isChecked = card.primary
            // isInvisible keeps the view's space, so the row layout does not shift when switching
            // modes.
            binding.radioMain.isInvisible = editMode
            binding.radioMain.isEnabled = !editMode
            binding.deleteCard.isInvisible = !editMode
            binding.deleteCard.isEnabled = editMode
            // In edit mode the row is disabled and its listener cleared, so tapping a row cannot
            // make a card primary. Out of edit mode the listener is reattached with this bind's
            // card.
            if (editMode) {
                binding.root.isEnabled = false
                binding.root.setOnClickListener(null)
            } else {
                binding.root.isEnabled = true
                binding.root.setOnClickListener {
                    onMakeMain(card)
                }
            }
        }
    }
}
