/*
 * Shows the modifiers of an ordered product as a read-only list, one row per modifier with its
 * name and count. The caller provides the data through setModifiers, which replaces the whole list
 * and redraws every row. There is no click handling and no per-row state, so each bind only fills
 * in the two text fields.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.schemas.OrderItemModifier
import com.mirevia.sushimarket.databinding.RecyclerViewCartModifierBinding

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class OrderHistoryProductModifierAdapter : RecyclerView.Adapter<OrderHistoryProductModifierAdapter.ModifierViewHolder>() {

    private var modifierList: List<OrderItemModifier> = listOf()

    inner class ModifierViewHolder(private val binding: RecyclerViewCartModifierBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(modifier: OrderItemModifier) {
            binding.textModifierName.text = modifier.name
            // The count is written after a fixed prefix character, so a modifier with count 2
            // shows that character, a space and then 2.
            binding.textModifierCount.text = "\u0445 ${modifier.count}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifierViewHolder {
        return ModifierViewHolder(RecyclerViewCartModifierBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = modifierList.size

    override fun onBindViewHolder(holder: ModifierViewHolder, position: Int) {
        holder.bind(modifierList[position])
    }

    /**
     * The list passed in is stored as given and becomes what getItemCount and onBindViewHolder
     * read.
     */
    fun setModifiers(modifierList: List<OrderItemModifier>) {
        this.modifierList = modifierList
        notifyDataSetChanged()
    }
}
