/*
 * Shows a cart product's modifiers as rows of name and count. setModifiers swaps in the given list
 * and redraws all rows.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.data.model.entities.ModifierEntity
import com.mirevia.sushimarket.databinding.RecyclerViewCartModifierBinding

class CartProductModifierAdapter : RecyclerView.Adapter<CartProductModifierAdapter.ModifierViewHolder>() {

    /**
     * Keeps the list reference passed to setModifiers as is; rows read it by position.
     */
    private var modifierList: List<ModifierEntity> = listOf()

    fun setModifiers(modifierList: List<ModifierEntity>) {
        this.modifierList = modifierList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifierViewHolder {
        val binding = RecyclerViewCartModifierBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModifierViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModifierViewHolder, position: Int) {
        holder.bind(modifierList[position])
    }

    override fun getItemCount(): Int = modifierList.size

    inner class ModifierViewHolder(
        private val binding: RecyclerViewCartModifierBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(modifier: ModifierEntity) {
            binding.textModifierName.text = modifier.name
            // The count is shown after a fixed prefix character and a space.
            binding.textModifierCount.text = "х ${modifier.count}"
        }
    }
}
