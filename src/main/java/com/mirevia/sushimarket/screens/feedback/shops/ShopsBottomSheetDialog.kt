/*
 * Shows a searchable list of shops in a bottom sheet and reports the tapped shop through
 * onShopSelect. The caller must set shopList, selectedShopId and onShopSelect before the view is
 * created, because onViewCreated passes them to a new ShopSelectorAdapter only once. When the
 * dialog is shown, the sheet is resized to nearly full screen height and opened expanded. Text
 * typed into the search field goes to the adapter's filter, and onResume clears that field.
 */
package com.mirevia.sushimarket.screens.feedback.shops

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.databinding.BottomSheetShopsBinding
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.screens.feedback.adapters.ShopSelectorAdapter
import com.mirevia.sushimarket.views.NpaLinearLayoutManager

class ShopsBottomSheetDialog : BaseBindingBottomSheetDialog<BottomSheetShopsBinding>(BottomSheetShopsBinding::inflate) {

    /**
     * The adapter gets a copy of this reference only in onViewCreated, so assigning a new list
     * afterwards does not change what is shown.
     */
    var shopList: List<StoreOutput> = emptyList()
    var selectedShopId: String? = null
    var onShopSelect: ((StoreOutput) -> Unit)? = null

    private var adapter: ShopSelectorAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the sheet do not close it; the back view in the layout calls dismiss()
        // instead.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetInternal =
                (dialogInterface as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the sheet view is not found, the height and expanded state are left unchanged.
            bottomSheetInternal?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging the sheet down hides it rather than stopping at the
                // collapsed height.
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ShopSelectorAdapter(shopList, selectedShopId, onShopSelect)
        with(requireBinding()) {
            back.setOnClickListener { dismiss() }
            search.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Every change sends the whole current text to the adapter's filter; the other
                    // two callbacks do nothing.
                    adapter?.filter?.filter(s)
                }

            })
            recyclerAddresses.layoutManager = NpaLinearLayoutManager(requireContext())
            // With no item animator, filtered results replace the old rows without animation.
            recyclerAddresses.itemAnimator = null
            recyclerAddresses.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // setText fires the watcher, so the filter runs again with empty text each time the dialog
        // resumes.
        requireBinding().search.setText("")
    }

    // Screen height minus a 40dp gap at the top.
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // For example, a 2000 px tall display with density 2.625 gives 40 dp = 105 px, so the
        // sheet height is 1895 px.
        val windowHeight = Resources.getSystem().displayMetrics.heightPixels -
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40f,
                requireContext().resources.displayMetrics
            ).toInt()
        layoutParams.height = windowHeight
        // Assigning the params back makes the view request a layout with the new height.
        bottomSheet.layoutParams = layoutParams
    }
}
