/*
 * Shows one flat list of standalone modifiers followed by modifier groups. Positions below
 * `modifiers.size` are standalone modifiers, and the remaining positions are groups offset by that
 * size. Each group row hosts a nested ModifierAdapter for its own choices. `setModifiers` replaces
 * both lists and the edit flag, then rebinds everything. `getUnselectedItemPosition` finds the
 * first item below its minimum, records it so the next bind of that row paints its name red, and
 * returns the position.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.schemas.GroupModifiers
import com.mirevia.sushimarket.core.schemas.Modifier
import com.mirevia.sushimarket.databinding.RecyclerViewModifierGroupBinding
import com.mirevia.sushimarket.databinding.RecyclerViewModifierWithoutGroupBinding
import com.mirevia.sushimarket.managers.SettingsManager
import javax.inject.Inject

class ModifierGroupAdapter(
    private val onItemClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This starts as false, so all controls stay disabled until `setModifiers` supplies the real
     * mode.
     */
    private var editMode = false

    @Inject
    lateinit var settingsManager: SettingsManager

    init {
        App.getComponent().inject(this)
    }

    /**
     * A value of -1 means no row to highlight. Bind resets it to -1 after painting the row red, so
     * the highlight lasts only one bind of that row.
     */
    private var unselectedItemPosition = -1
    private var modifiers = listOf<Modifier>()
    private var groupModifiers = listOf<GroupModifiers>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MODIFIER -> {
                ModifierWithoutGroupViewHolder(RecyclerViewModifierWithoutGroupBinding.inflate(LayoutInflater.from(
                    parent.context), parent, false))
            }
            else -> {
                ModifierGroupViewHolder(RecyclerViewModifierGroupBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_MODIFIER -> (holder as ModifierWithoutGroupViewHolder).bind(modifiers[position])
            // Group positions are shifted by the standalone count. With 2 standalone modifiers,
            // position 3 binds `groupModifiers[1]`.
            VIEW_TYPE_GROUP_MODIFIER -> (holder as ModifierGroupViewHolder).bind(groupModifiers[position -
                    modifiers.size])
        }
    }

    override fun getItemCount() = modifiers.size + groupModifiers.size

    override fun getItemViewType(position: Int): Int {
        return when {
            position < modifiers.size -> VIEW_TYPE_MODIFIER
            else -> VIEW_TYPE_GROUP_MODIFIER
        }
    }

    inner class ModifierGroupViewHolder(private val binding: RecyclerViewModifierGroupBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(item: GroupModifiers) {
            with(binding) {
                modifierHeaderName.text = item.name
                // The limit label is hidden when at most one pick is allowed. When `min` is
                // positive, the label shows both bounds instead of just the maximum.
                modifierHeaderMaxCount.isGone = item.max <= 1
                modifierHeaderMaxCount.text = if (item.min > 0) {
                    context.getString(R.string.modifier_min_max_count, item.min, item.max)
                } else {
                    context.getString(R.string.modifier_max_count, item.max)
                }

                modifierHeaderName.setTextColor(ContextCompat.getColor(context,
                    if (absoluteAdapterPosition == unselectedItemPosition) {
                        unselectedItemPosition = -1
                        R.color.red
                    } else {
                        R.color.black
                    }))

                with(modifiers) {
                    // A fresh layout manager and nested adapter are created on every bind,
                    // carrying the current `editMode` and the same `onItemClick`, so a group's
                    // rows reflect the latest counts.
                    layoutManager = LinearLayoutManager(context)
                    adapter = ModifierAdapter(editMode, item, onItemClick)
                }
            }
        }

    }

    inner class ModifierWithoutGroupViewHolder(private val binding: RecyclerViewModifierWithoutGroupBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private var modifier: Modifier? = null
        private val context: Context = itemView.context

        init {
            binding.modifierAdd.setOnClickListener {
                addModifier(modifier)
            }

            binding.modifierRemove.setOnClickListener {
                removeModifier(modifier)
            }
        }

        fun bind(modifier: Modifier) {
            this.modifier = modifier

            with(binding) {
                modifierName.text = modifier.name
                modifierPrice.text =
                    "+${modifier.price.formatPrice()} ${settingsManager.currencySign}"
                modifierCount.text = modifier.count.toString()

                // Standalone modifiers are bounded by their own `min` and `max`, not by any group
                // total.
                modifierAdd.isEnabled = modifier.count < modifier.max && editMode
                modifierRemove.isEnabled = modifier.count > modifier.min && editMode

                modifierHeaderMaxCount.isGone = modifier.max <= 1
                modifierHeaderMaxCount.text = if (modifier.min > 0) {
                    context.getString(R.string.modifier_min_max_count, modifier.min, modifier.max)
                } else {
                    context.getString(R.string.modifier_max_count, modifier.max)
                }

                modifierName.setTextColor(ContextCompat.getColor(context,
                    if (absoluteAdapterPosition == unselectedItemPosition) {
                        unselectedItemPosition = -1
                        R.color.red
                    } else {
                        R.color.black
                    }))
            }
        }

        private fun addModifier(modifier: Modifier?) {
            if (modifier == null) return

            // Only this row is refreshed, because a standalone modifier's count does not affect
            // other rows.
            if (modifier.count < modifier.max) {
                modifier.count++
                onItemClick()
                notifyItemChanged(absoluteAdapterPosition)
            }
        }

        private fun removeModifier(modifier: Modifier?) {
            if (modifier == null) return

            // This decrements while the count is at or above the modifier's `min`.
            if (modifier.count >= modifier.min) {
                modifier.count--
                onItemClick()
                notifyItemChanged(absoluteAdapterPosition)
            }
        }

    }

    fun setModifiers(
        editMode: Boolean,
        modifiers: List<Modifier>,
        groupModifiers: List<GroupModifiers>,
    ) {
        this.editMode = editMode
        this.modifiers = modifiers
        this.groupModifiers = groupModifiers

        notifyDataSetChanged()
    }

    /**
     * Standalone modifiers are checked before groups, and the first match wins. For example, with
     * 2 standalone modifiers that meet their minimum and the first group at totalCount 0 with min
     * 1, the result is 2. If nothing is below its minimum, -1 is returned.
     */
    fun getUnselectedItemPosition(): Int {
        modifiers.forEachIndexed { index, modifier ->
            if (modifier.count < modifier.min) {
                unselectedItemPosition = index
                notifyItemChanged(unselectedItemPosition)
                return unselectedItemPosition
            }
        }

        groupModifiers.forEachIndexed { index, groupModifier ->
            val itemPosition = index + modifiers.size
            if (groupModifier.totalCount < groupModifier.min) {
                unselectedItemPosition = itemPosition
                notifyItemChanged(unselectedItemPosition)
                return unselectedItemPosition
            }
        }

        unselectedItemPosition = -1
        notifyItemChanged(unselectedItemPosition)
        return unselectedItemPosition
    }

    companion object {
        /**
         * These values match the split in `getItemViewType`: standalone modifiers first, then
         * groups.
         */
        const val VIEW_TYPE_MODIFIER = 0
        const val VIEW_TYPE_GROUP_MODIFIER = 1
    }

}
