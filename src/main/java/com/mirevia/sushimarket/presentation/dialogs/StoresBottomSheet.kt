/*
 * Full-screen bottom sheet for picking a store from a searchable list. The caller sets storeList,
 * selectedStoreId and myLocation before showing the sheet. onViewCreated passes them to a
 * StoreAdapter, sends each search edit to the adapter's filter, and hides the keyboard when the
 * list is dragged. A tapped store goes to StoresCallback, and the sheet dismisses itself. On
 * dismissal the search text is cleared.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mirevia.sushimarket.core.schemas.Store
import com.mirevia.sushimarket.presentation.adapters.StoreAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.databinding.BottomSheetStoresBinding
import com.mirevia.sushimarket.utils.KeyboardHelper

class StoresBottomSheet :
    BaseBindingBottomSheet<BottomSheetStoresBinding>(BottomSheetStoresBinding::inflate) {

    override val isFullScreen: Boolean = true

    interface StoresCallback {
        fun onValueSelected(store: Store)
    }

    /**
     * Resolved in onAttach. It stays null when neither host implements StoresCallback, in which
     * case a tap only dismisses the sheet.
     */
    private var callback: StoresCallback? = null

    /**
     * Created in init, so it exists from construction and keeps its state for as long as this
     * fragment object lives.
     */
    private val storeAdapter: StoreAdapter

    /**
     * Plain properties read only in onViewCreated. Values assigned after the view is created do
     * not reach the adapter.
     */
    var storeList: List<Store> = emptyList()
    var selectedStoreId: String? = null
    var myLocation: Location? = null

    init {
        storeAdapter = StoreAdapter { store: Store ->
            callback?.onValueSelected(store)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null selection is passed on as an empty id.
        storeAdapter.setSelectedStoreId(selectedStoreId ?: "")


        storeAdapter.setMyLocation(myLocation)
        storeAdapter.setItems(storeList)

        requireBinding().search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-filters on every text change with the full current text. An empty string is
                // passed the same way as any other query.
                storeAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        requireBinding().recyclerStores.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            addItemDecoration(VerticalSpaceItemDecoration(10))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Hides the keyboard as soon as the user starts dragging the list, so more
                        // rows are visible while scrolling.
                        KeyboardHelper.hideKeyboard(context, requireBinding().root)
                    }
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tries the host activity first and falls back to the parent fragment, so the sheet works
        // when shown from either one.
        callback = context as? StoresCallback ?: (parentFragment as? StoresCallback)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing the text fires onTextChanged with an empty query. That resets the adapter's
        // filter before the sheet goes away. The safe calls skip this when the binding is already
        // gone.
        binding?.search?.setText("")
        super.onDismiss(dialog)
    }

}
