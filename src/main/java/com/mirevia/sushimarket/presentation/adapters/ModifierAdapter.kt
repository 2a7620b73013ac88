/*
 * Lists the modifiers of one group, using radio-button rows when the group allows a single choice
 * and checkbox rows with a plus/minus counter otherwise. Both holder types change `count` directly
 * on the Modifier objects held in `groupModifiers.modifiers`, call `onItemClick` so the owner can
 * react, then ask this adapter to rebind. Whether each control is enabled comes from the group's
 * `totalCount` compared with its `max` and `min`. When `editMode` is false, every control is
 * disabled.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.schemas.GroupModifiers
import com.mirevia.sushimarket.core.schemas.Modifier
import com.mirevia.sushimarket.databinding.RecyclerViewModifierCheckboxBinding
import com.mirevia.sushimarket.databinding.RecyclerViewModifierRadiobuttonBinding
import com.mirevia.sushimarket.managers.SettingsManager
import javax.inject.Inject

/**
 * The modifiers are taken from the passed group and changed in place, so anyone holding the same
 * GroupModifiers sees the new counts.
 */
class ModifierAdapter(
    private val editMode: Boolean,
    private val groupModifiers: GroupModifiers,
    private val onItemClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var settingsManager: SettingsManager

    /**
     * Injection has to happen before the first bind, because bind reads
     * `settingsManager.currencySign` and a lateinit property read before assignment throws.
     */
    init {
        App.getComponent().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout resource id itself, and any type other than the checkbox
        // layout gets a radio-button holder.
        return if (viewType == R.layout.recycler_view_modifier_checkbox) {
            MultiplySelectionViewHolder(RecyclerViewModifierCheckboxBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false))
        } else {
            SingleSelectionViewHolder(RecyclerViewModifierRadiobuttonBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == R.layout.recycler_view_modifier_checkbox) {
            (holder as MultiplySelectionViewHolder).bind(groupModifiers.modifiers[position])
        } else {
            (holder as SingleSelectionViewHolder).bind(groupModifiers.modifiers[position])
        }
    }

    override fun getItemCount() = groupModifiers.modifiers.size

    /**
     * The type depends only on the group, not on the position, so every row in one adapter uses
     * the same layout.
     */
    override fun getItemViewType(position: Int) = if (groupModifiers.isSingleSelection) {
        R.layout.recycler_view_modifier_radiobutton
    } else {
        R.layout.recycler_view_modifier_checkbox
    }

    inner class MultiplySelectionViewHolder(private val binding: RecyclerViewModifierCheckboxBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private var modifier: Modifier? = null

        init {
            binding.checkbox.increaseTouchArea(15)
            binding.modifierAdd.increaseTouchArea(15)
            binding.modifierRemove.increaseTouchArea(15)

            // A disabled row view does not deliver clicks, so rows are inert outside edit mode.
            itemView.isEnabled = editMode

            itemView.setOnClickListener {
                // A row tap follows the checkbox's enabled state, so a full group (for example max
                // 2 with totalCount 2) also blocks taps on the rows of unchecked items.
                if (!binding.checkbox.isEnabled) return@setOnClickListener

                if (binding.checkbox.isChecked) {
                    removeAllModifiers(modifier)
                } else {
                    addModifier(modifier)
                }
            }

            // The checkbox has already toggled itself when this runs, so the test is the reverse
            // of the row listener: unchecked now means clear the modifier.
            binding.checkbox.setOnClickListener {
                if (!binding.checkbox.isChecked) {
                    removeAllModifiers(modifier)
                } else {
                    addModifier(modifier)
                }
            }

            binding.modifierAdd.setOnClickListener {
                addModifier(modifier)
            }

            binding.modifierRemove.setOnClickListener {
                removeModifier(modifier)
            }

            // The counter consumes taps so that hitting the gap around the plus/minus buttons does
            // not toggle the whole row.
            binding.modifierCounter.setOnClickListener {
                // block clicks on item
            }
        }

        fun bind(modifier: Modifier) {
            this.modifier = modifier

            with(binding) {
                modifierName.text = modifier.name
                modifierPrice.text =
                    "+${modifier.price.formatPrice()} ${settingsManager.currencySign}"

                checkbox.isChecked = modifier.count > 0
                // Checked items stay enabled so they can still be cleared. With max 2 and
                // totalCount 2, only unchecked items are disabled.
                checkbox.isEnabled =
                    (checkbox.isChecked || groupModifiers.totalCount < groupModifiers.max) && editMode

                // The counter is shown only for a selected modifier in a group that allows more
                // than one pick.
                modifierCounter.isVisible = modifier.count > 0 && groupModifiers.max > 1
                modifierCount.text = modifier.count.toString()

                modifierAdd.isEnabled = groupModifiers.totalCount < groupModifiers.max && editMode
                modifierRemove.isEnabled = modifier.count >= groupModifiers.min && editMode
            }
        }

        /**
         * The limit is checked against the whole group's total, not this modifier's own count. A
         * full rebind follows because changing one count changes the enabled state of sibling
         * rows.
         */
        private fun addModifier(modifier: Modifier?) {
            if (modifier != null && groupModifiers.totalCount < groupModifiers.max) {
                modifier.count++
                onItemClick()
                notifyDataSetChanged()
            }
        }

        private fun removeModifier(modifier: Modifier?) {
            // This decrements only while the count is above the modifier's own `min`. For example,
            // with min 0, a count of 1 drops to 0, but a count of 0 stays.
            if (modifier != null && modifier.count > modifier.min) {
                modifier.count--
                onItemClick()
                notifyDataSetChanged()
            }
        }

        /**
         * This clears the modifier to zero whatever its `min` is, and is used when the checkbox is
         * unticked.
         */
        private fun removeAllModifiers(modifier: Modifier?) {
            if (modifier != null) {
                modifier.count = 0
                onItemClick()
                notifyDataSetChanged()
            }
        }

    }

    inner class SingleSelectionViewHolder(private val binding: RecyclerViewModifierRadiobuttonBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private var modifier: Modifier? = null

        init {
            binding.radiobutton.increaseTouchArea(15)

            itemView.isEnabled = editMode

            itemView.setOnClickListener {
                if (!binding.radiobutton.isEnabled) return@setOnClickListener

                selectModifier(modifier)
            }

            binding.radiobutton.setOnClickListener {
                selectModifier(modifier)
            }
        }

        fun bind(modifier: Modifier) {
            this.modifier = modifier

            with(binding) {
                modifierName.text = modifier.name
                modifierPrice.text =
                    "+${modifier.price.formatPrice()} ${settingsManager.currencySign}"

                radiobutton.isChecked = modifier.count > 0
                radiobutton.isEnabled = editMode

                // Check first item, if item is alone - it will always be selected
                if (groupModifiers.isSingleSelection
                    && itemCount == 1
                    && !radiobutton.isChecked
                ) {
                    // Posting delays the selection until after the current bind pass, so
                    // RecyclerView is not notified of a change while it is still binding.
                    radiobutton.post {
                        addModifier(modifier)
                    }
                }
            }

        }

        /**
         * Already-selected modifiers are ignored. The current selection is cleared before adding,
         * so for a group with max 1 and A selected, tapping B drops A to 0, totalCount becomes 0,
         * and B's add passes the `totalCount < max` check.
         */
        private fun selectModifier(modifier: Modifier?) {
            if (modifier == null || modifier.count > 0) return

            groupModifiers.modifiers.firstOrNull { it.count > 0 }?.let {
                removeModifier(it)
            }

            addModifier(modifier)
        }

        private fun addModifier(modifier: Modifier) {
            if (groupModifiers.totalCount < groupModifiers.max) {
                modifier.count++
                onItemClick()
                // Only this row is rebound, and the cleared row is refreshed separately by
                // `removeModifier`.
                notifyItemChanged(absoluteAdapterPosition)
            }
        }

        private fun removeModifier(modifier: Modifier) {
            if (modifier.count >= modifier.min) {
                modifier.count--
                onItemClick()
                // The position is looked up by `indexOf` because the cleared modifier is usually
                // bound to a different holder than the one handling the tap.
                notifyItemChanged(groupModifiers.modifiers.indexOf(modifier))
            }
        }

    }

}
