/*
 * Shows one product in a bottom sheet forced to open fully expanded. It displays the image, name,
 * composition, weight, a nutrition info button, the modifier groups and a quantity bar.
 * getInstance stores the product and the edit mode in the arguments. onViewCreated reads them back
 * and gives a prepared copy of the product to both presenters. showProduct and showCount are the
 * view callbacks that fill the screen. Changing a modifier asks the details presenter to recompute
 * the price. The confirm button either adds the product to the cart and closes the sheet, or
 * scrolls to the first modifier group that still has no choice.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import com.mirevia.sushimarket.controllers.cartController.CartControllerView
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.extensions.setDisabledButtonStyle
import com.mirevia.sushimarket.core.extensions.setLabel
import com.mirevia.sushimarket.core.extensions.setPrimaryButtonStyle
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.databinding.BottomSheetProductBinding
import com.mirevia.sushimarket.presentation.adapters.ModifierGroupAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.ProductInfoPopup
import com.mirevia.sushimarket.presentation.screens.fullscreenImage.FullscreenImageActivity
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.enumerations.ProductAction
import com.mirevia.sushimarket.utils.analytics.events.ProductAnalyticsEvent
import com.mirevia.sushimarket.views.TouchDelegateComposite
import moxy.presenter.InjectPresenter

class ProductDetailsBottomSheet : BaseBindingBottomSheet<BottomSheetProductBinding>(BottomSheetProductBinding::inflate),
        ProductDetailsView,
        CartControllerView {
    companion object {
        private const val BUNDLE_KEY_PRODUCT: String = "product"
        private const val BUNDLE_KEY_EDIT_MODE: String = "edit_mode"

        @JvmStatic
        fun getInstance(product: ProductOutput, editMode: Boolean, analyticsScreen: AnalyticsScreen): ProductDetailsBottomSheet =
            ProductDetailsBottomSheet().apply {
                // The view-details event is logged when the instance is built, before the sheet is
                // shown.
                Analytics.trackAnalyticsEvent(ProductAnalyticsEvent(ProductAction.VIEW_DETAILS, product.supplierId))
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_PRODUCT, product)
                    putBoolean(BUNDLE_KEY_EDIT_MODE, editMode)
                }
            }
    }

    override val analyticsScreen = AnalyticsScreen.PRODUCT

    @InjectPresenter
    lateinit var productDetailsPresenter: ProductDetailsPresenter

    @InjectPresenter
    lateinit var cartControllerPresenter: CartControllerPresenter

    private var editMode: Boolean = true
    /**
     * The lambda reads the lateinit presenter only when a modifier changes, not when this field is
     * initialised.
     */
    private val modifiersAdapter = ModifierGroupAdapter { productDetailsPresenter.updatePrice() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            // On show, the sheet is set to fully expanded, and skipCollapsed stops it from resting
            // at the collapsed height when dragged down.
            setOnShowListener { dialog ->
                (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            // If the key is missing, edit mode falls back to true, matching the field's default.
            editMode = getBoolean(BUNDLE_KEY_EDIT_MODE, true)
            // A missing or null product skips setProduct, so neither presenter receives a product.
            if (containsKey(BUNDLE_KEY_PRODUCT)) {
                (getSerializable(BUNDLE_KEY_PRODUCT) as ProductOutput?)?.run {
                    setProduct(this)
                }
            }
        }

        with(requireBinding()) {
            // Small icons get their touch area widened inside their parents: 25 for favorite,
            // close and info, and 15 for the count buttons.
            TouchDelegateComposite.expandClickArea(favorite, favorite.parent as View, 25)
            TouchDelegateComposite.expandClickArea(close, close.parent as View, 25)
            TouchDelegateComposite.expandClickArea(productInfo, productInfo.parent as View, 25)
            TouchDelegateComposite.expandClickArea(addButton, addButton.parent as View, 15)
            TouchDelegateComposite.expandClickArea(removeButton, removeButton.parent as View, 15)

            close.setOnClickListener { dismiss() }
            addButton.setOnClickListener { productDetailsPresenter.addProduct() }
            removeButton.setOnClickListener { productDetailsPresenter.removeProduct() }
            // The confirm button does not add the product directly; scrollToUnselectedModifier
            // decides whether to add it or scroll.
            buttonProductConfirm.setOnClickListener { scrollToUnselectedModifier() }
            // Outside edit mode, the count and confirm bar is hidden.
            bottomBar.isVisible = editMode
            modifierGroups.run {
                layoutManager = LinearLayoutManager(context)
                adapter = modifiersAdapter
            }
        }
    }

    /**
     * The nullable overload does nothing on this screen; the overload with price and modifier
     * state drives the UI.
     */
    override fun showCount(count: Int?) {}

    /**
     * The price appears on the button only once every modifier is selected; until then the button
     * shows a select-options prompt in the disabled style.
     */
    override fun showCount(count: Int, price: String, isAllModifiersSelected: Boolean) = with(requireBinding()) {
        productCount.text = count.toString()
        if (isAllModifiersSelected) {
            buttonProductConfirm.text = getString(R.string.activity_product_add_button, price)
            buttonProductConfirm.setPrimaryButtonStyle()
        } else {
            buttonProductConfirm.text = getString(R.string.select_options)
            buttonProductConfirm.setDisabledButtonStyle()
        }
        Unit
    }

    private fun setProduct(product: ProductOutput) {
        // Modifier counts are set on a clone, and both presenters get that same clone. A modifier
        // with count 0 starts at its min, so min 1 with count 0 becomes 1, while count 2 stays 2.
        product.clone().apply {
            modifiers.forEach {
                it.count = if (it.count == 0) it.min else it.count
            }

            productDetailsPresenter.setProduct(this)
            cartControllerPresenter.setProduct(this)
        }
    }

    override fun showProduct(product: ProductOutput) = with(requireBinding()) {
        productName.text = product.name
        productDescription.text = product.compose

        // Example: countInItem 1, weight "250" and unit "g" give " 250 g", which trim turns into
        // "250 g". A weight of "0" or a value that does not parse as a number counts as 0 and is
        // left out.
        productWeight.text =
            ((if (product.countInItem > 1) getString(R.string.count, product.countInItem) else "") +
                " ${if ((product.weight.toFloatOrNull() ?: 0f) > 0f) "${product.weight} ${product.weightUnit}" else ""}").trim()
        // The info button shows if any nutrition value is above zero or allergen text exists; each
        // !! throws if its nutrition value is null.
        productInfo.isVisible =
            !(product.protein!! <= 0 &&
            product.fat!! <= 0 &&
            product.carbohydrates!! <= 0 &&
            product.energy!! <= 0 &&
            product.allergen.isNullOrBlank())

        productInfo.setOnClickListener {
            ProductInfoPopup.show(requireActivity(), productInfo, product)
        }

        // Only the first image URL is used. A null list, an empty list or an empty string shows
        // the stub image and sets no fullscreen click. Loading uses the full URL from UrlHelper,
        // but the fullscreen screen receives the raw value.
        product.imageUrls?.getOrNull(0)?.takeIf { it.isNotEmpty() }?.let { url ->
            val fullUrl = UrlHelper.getFullUrl(url)
            val imageLoader = Coil.imageLoader(productImage.context)
            val request = ImageRequest.Builder(productImage.context)
                .data(fullUrl)
                .target(productImage)
                .placeholder(requireContext().getShimmerDrawable())
                .build()
            imageLoader.enqueue(request)
            productImage.setOnClickListener {
                startActivity(FullscreenImageActivity.getIntent(requireContext(), url))
            }
        } ?: run {
            productImage.setImageResource(R.drawable.ic_stub)
        }

        divider.isVisible = product.groupModifiers.isNotEmpty()
        // The list and the divider show when either plain modifiers or group modifiers exist.
        val isModifiersEmpty = product.modifiers.isEmpty() && product.groupModifiers.isEmpty()
        modifierGroups.isVisible = !isModifiersEmpty
        divider.isVisible = !isModifiersEmpty
        modifiersAdapter.setModifiers(editMode, product.modifiers, product.groupModifiers)

        textLabel.setLabel(product)
    }

    // Scroll to first not selected modifier, if all modifiers chosen just add product
    private fun scrollToUnselectedModifier() {
        try {
            // NO_POSITION here means every modifier group has a selection.
            val unselectedModifierPosition: Int = modifiersAdapter.getUnselectedItemPosition()
            if (unselectedModifierPosition == RecyclerView.NO_POSITION) {
                // The product is added with the count held by the details presenter, and then the
                // sheet closes.
                cartControllerPresenter.addNewProduct(productDetailsPresenter.count)
                dismiss()
            } else {
                // The scroll target is the child's bottom minus the scroll view's top minus 30.
                // For example, a bottom of 800 and a top of 100 scroll to 670 over 550 ms.
                // getChildAt takes a child index, which matches the adapter position only while
                // the laid-out children start at position 0.
                requireBinding().scrollView.smoothScrollTo(
                    0,
                    requireBinding().modifierGroups.getChildAt(unselectedModifierPosition).bottom - requireBinding().scrollView.top - 30,
                    550
                )
            }
        } catch (e: Exception) {
            // Any failure, such as no child at that index, is only printed, so the tap has no
            // visible effect.
            e.printStackTrace()
        }
    }
}
