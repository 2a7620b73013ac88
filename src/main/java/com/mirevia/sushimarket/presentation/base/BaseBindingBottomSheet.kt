/*
 * Bottom-sheet dialog base that inflates a view binding as the fragment's view, releases it
 * together with the view, and opens the sheet fully expanded. Subclasses change isFullScreen,
 * topPadding and isDraggable, and onCreateDialog reads these values when the dialog is shown.
 */
package com.mirevia.sushimarket.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.presentation.base.mvp.MvpAppCompatBottomSheet

open class BaseBindingBottomSheet<V : ViewBinding>(private val binder: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    MvpAppCompatBottomSheet() {
    private var _binding: V? = null
    protected val binding: V? get() = _binding

    /**
     * This throws IllegalStateException outside the span from onCreateView to onDestroyView.
     */
    fun requireBinding(): V = checkNotNull(_binding)

    protected open val isFullScreen = false

    protected open val topPadding = 0

    protected open val isDraggable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The CustomBottomSheetDialog style must be set here, before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false keeps the root unattached, because the fragment attaches the returned view
        // itself.
        val safeBinding = binder(inflater, container, false)
        _binding = safeBinding
        return safeBinding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When the sheet is not draggable, tapping outside it does not close it either.
        dialog.setCanceledOnTouchOutside(isDraggable)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down from the expanded state hides the sheet
                // instead of stopping at a collapsed height.
                behavior.skipCollapsed = true
                behavior.isDraggable = isDraggable

                if (isFullScreen) bottomSheet.setupFullHeight(topPadding)
            }
        }
        return dialog
    }
}
