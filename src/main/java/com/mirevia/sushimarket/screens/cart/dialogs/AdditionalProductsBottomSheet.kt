/*
 * Shows a bottom sheet with a grid of extra products to add to the basket, plus a button that
 * reads continue or skip. The caller must call init before the sheet is shown. init writes the
 * products into the arguments and keeps the two callbacks, and the grid adapter, built lazily,
 * reads the products from those arguments on first use. The span count, measured from the screen
 * width, feeds the layout manager, the spacing decoration and the adapter alike. Every dismissal
 * asks the basket to update, and the button also reports a continue click after dismissing.
 */
package com.mirevia.sushimarket.screens.cart.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.BottomSheetAdditionalProductsBinding
import com.mirevia.sushimarket.presentation.adapters.utils.GridSpacingItemDecoration
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.screens.cart.adapters.AdditionalProductAdapter
import com.mirevia.sushimarket.screens.cart.adapters.BasketAdapter
import com.mirevia.sushimarket.utils.UiUtils

class AdditionalProductsBottomSheet :
    BaseBindingBottomSheetDialog<BottomSheetAdditionalProductsBinding>(BottomSheetAdditionalProductsBinding::inflate) {

    /**
     * These stay null until init; a null callback is simply not called, and null products show an
     * empty grid. The products are kept in the arguments Bundle, so they are restored when the
     * sheet is recreated.
     */
    private var updateBasket: BasketAdapter.UpdateBasket? = null
    private var continueClick: ContinueClick? = null
    /**
     * Read from the arguments on every access; a missing key or a value of another type gives
     * null, which the adapter turns into an empty list.
     */
    private val products: List<com.mirevia.sushimarket.core.schemas.ProductOutput>?
        get() = arguments?.getSerializable(BUNDLE_KEY_PRODUCTS) as? List<com.mirevia.sushimarket.core.schemas.ProductOutput>
    /**
     * Computed once, on first use, from the screen width in dp. Branches are checked in order, so
     * exactly 400 dp gives 3, 550 dp gives 4, anything above 700 gives 5, and no attached context
     * gives 0.
     */
    private val dataGridSpanCount: Int by lazy(LazyThreadSafetyMode.NONE) {
        context?.let {
            val dpWidth = UiUtils.convertPixelsToDp(it, it.resources.displayMetrics.widthPixels).toInt()

            return@let when (dpWidth) {
                in 0..400 -> 3
                in 400..700 -> 4
                else -> 5
            }
        } ?: 0
    }
    /**
     * Built on first use in onViewCreated, so init must have set the arguments by then. Its
     * callback switches the button label between continue and skip as the adapter reports, and
     * does nothing once the binding is gone.
     */
    private val adapter: AdditionalProductAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AdditionalProductAdapter(
            mvpDelegate = mvpDelegate,
            products = products.orEmpty(),
            dataGridSpanCount = dataGridSpanCount,
            productAdded = { isVisible ->
                _binding?.buttonContinue?.text = getString(
                    when(isVisible) {
                        true -> R.string.button_continue
                        else -> R.string.button_skip
                    }
                )
            })
    }

    fun init(
        products: List<com.mirevia.sushimarket.core.schemas.ProductOutput>,
        updateBasket: BasketAdapter.UpdateBasket,
        continueClick: ContinueClick
    ) {
        // Copied into an ArrayList, which is Serializable, and put into a fresh Bundle, so any
        // earlier arguments are replaced.
        arguments = Bundle().apply { putSerializable(BUNDLE_KEY_PRODUCTS, ArrayList(products)) }
        this.updateBasket = updateBasket
        this.continueClick = continueClick
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the superclass call, so the basket update is requested on every dismissal,
        // including the one started by the continue button.
        updateBasket?.onUpdateBasket()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().recyclerProducts.layoutManager = GridLayoutManager(requireContext(), dataGridSpanCount)
        requireBinding().recyclerProducts.addItemDecoration(
            GridSpacingItemDecoration(
                dataGridSpanCount,
                UiUtils.convertDpToPixels(requireContext(), 6),
                false
            )
        )
        requireBinding().recyclerProducts.adapter = adapter
        requireBinding().buttonContinue.setOnClickListener {
            // Dismisses first, then reports the click; a sheet shown without init simply closes.
            dismiss()
            continueClick?.onContinueClick()
        }
    }

    interface ContinueClick {
        fun onContinueClick()
    }

    companion object {
        private const val BUNDLE_KEY_PRODUCTS = "products"
    }

}
