/*
 * A bottom sheet that shows extra products in a grid sized by screen width and reports back to its
 * host. The product list lives in the arguments Bundle set by init, and the lazily built adapter
 * reads it together with the span count. The adapter's selection callback switches the button
 * between continue and skip. Pressing the button dismisses the sheet and calls onContinueClick,
 * and every dismissal calls updateCart.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.databinding.BottomSheetAdditionalProductsBinding
import com.mirevia.sushimarket.presentation.adapters.AdditionalProductVerticalAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.GridSpacingItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.utils.UiUtils

import kotlin.LazyThreadSafetyMode

class AdditionalProductsBottomSheet :
    BaseBindingBottomSheet<BottomSheetAdditionalProductsBinding>(BottomSheetAdditionalProductsBinding::inflate) {

    /** Kept in the arguments Bundle so the products are restored when the sheet is recreated. */
    private val products: List<ProductOutput>?
        get() = arguments?.getSerializable(BUNDLE_KEY_PRODUCTS) as? List<ProductOutput>

    private var callback: AdditionalProductsCallback? = null

    /**
     * The first matching range wins, so exactly 500 dp gives 3. For example, 360 dp gives 3, 600
     * dp gives 4 and 800 dp gives 5.
     */
    private val dataGridSpanCount by lazy(LazyThreadSafetyMode.NONE) {
        val context = this.context ?: return@lazy 0
        val widthDp =
            UiUtils.convertPixelsToDp(context, context.resources.displayMetrics.widthPixels)
                .toInt()
        when (widthDp) {
            in 0..500 -> 3
            in 500..700 -> 4
            else -> 5
        }
    }

    /**
     * Built on first access in onViewCreated, so it captures the products and span count that
     * apply at that moment.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        AdditionalProductVerticalAdapter(
            mvpDelegate,
            products ?: listOf(),
            dataGridSpanCount
        ) { anySelected ->
            binding?.buttonContinue?.text =
                if (anySelected) getString(R.string.button_continue) else getString(R.string.button_skip)
        }
    }

    /**
     * Call this before showing the sheet. The list is copied into an ArrayList because the Bundle
     * needs a Serializable value.
     */
    fun init(products: List<ProductOutput>) {
        arguments = Bundle().apply { putSerializable(BUNDLE_KEY_PRODUCTS, ArrayList(products)) }
    }

    /**
     * Runs on every dismissal, whether from the button, a swipe or a tap outside, so the host
     * refreshes its cart each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callback?.updateCart()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerProducts.layoutManager =
            GridLayoutManager(requireContext(), dataGridSpanCount)

        requireBinding().recyclerProducts.addItemDecoration(
            GridSpacingItemDecoration(
                dataGridSpanCount,
                UiUtils.convertDpToPixels(requireContext(), 6),
                false
            )
        )
        requireBinding().recyclerProducts.adapter = adapter

        requireBinding().buttonContinue.setOnClickListener {
            dismiss()
            callback?.onContinueClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements the interface receives callbacks; otherwise both
        // calls are skipped.
        callback = context as? AdditionalProductsCallback
    }

    interface AdditionalProductsCallback {
        fun onContinueClick()
        fun updateCart()
    }

    companion object {
        private const val BUNDLE_KEY_PRODUCTS = "products"
    }
}
