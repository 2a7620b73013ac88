/*
 * Base for bottom-sheet dialog fragments that inflate their content through a supplied
 * view-binding factory and open fully expanded. The binding exists only from onCreateView until
 * onDestroyView: binding returns null outside that span and requireBinding throws. onCreate
 * applies the custom sheet style, and onCreateDialog makes outside taps dismiss the sheet and
 * expands the sheet once the dialog is shown.
 */
package com.mirevia.sushimarket.screens.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.R

open class BaseBindingBottomSheetDialog<V : ViewBinding>(
    private val binder: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> V
) : MvpAppCompatBottomSheetDialogFragment() {

    var _binding: V? = null
        protected set
    protected val binding get() = _binding
    protected fun requireBinding(): V = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, because a style set
        // after the dialog exists has no effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = binder(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)

        // Expansion is applied when the dialog is shown; if the Material sheet view is not found,
        // the sheet keeps its default state.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

}
