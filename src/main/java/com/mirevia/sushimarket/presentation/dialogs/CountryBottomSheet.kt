/*
 * Shows a list of countries in a RecyclerView inside a bottom sheet and reports a selection to the
 * host through CountryCallback. The callback is taken from the attached context in onAttach and
 * handed to CountryAdapter together with countryList when the view is created. countryList must
 * therefore be set before the view exists. getInstance stores a can-close flag that onCreateDialog
 * reads to decide whether the sheet can be cancelled, dragged or hidden. The sheet always opens at
 * full height and expanded.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.presentation.adapters.CountryAdapter

class CountryBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read once in onViewCreated, so later assignments do not reach the adapter already built.
     */
    var countryList: List<Country> = emptyList()

    interface CountryCallback {
        fun onValueSelected(country: Country)
    }

    /**
     * Stays null when the host context does not implement CountryCallback, and the adapter then
     * receives null.
     */
    private var callback: CountryCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_set_country, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.pick_country)
        recyclerView.removeAllViews()

        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = CountryAdapter(countryList, callback)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Defaults to closable when no arguments were set, for example when the sheet is built
        // with the constructor instead of getInstance.
        val canClose =
            if (arguments != null) arguments!!.getBoolean(BUNDLE_KEY_CAN_CLOSE, true) else true
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view is looked up on show, after the dialog's content has been attached, so
        // the behaviour can be configured on it.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheet.setupFullHeight()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // When hiding is allowed, dragging down hides the sheet directly instead of
                // stopping at a collapsed height.
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.isDraggable = canClose
                bottomSheetBehavior.isHideable = canClose
            }
        }

        // With canClose false, back presses and outside taps are ignored too, matching the
        // disabled dragging and hiding above.
        bottomSheetDialog.setCancelable(canClose)
        return bottomSheetDialog
    }

    companion object {

        private const val BUNDLE_KEY_CAN_CLOSE = "can_close"

        @JvmStatic
        fun getInstance(canClose: Boolean): CountryBottomSheet {
            val bundle = Bundle()
            val fragment = CountryBottomSheet()
            bundle.putSerializable(BUNDLE_KEY_CAN_CLOSE, canClose)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without CountryCallback still shows the list but leaves the
        // callback null.
        callback = context as? CountryCallback
    }
}
