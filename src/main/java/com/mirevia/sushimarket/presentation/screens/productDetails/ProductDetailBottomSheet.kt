/*
 * Shows one product in a bottom sheet where the user picks modifiers, sets a count and adds the
 * product to the cart. getInstance packs the product into the arguments, and onViewCreated reads
 * it back. It seeds the modifier counts and hands the same object to both the details presenter
 * and the cart presenter, then wires the buttons to the details presenter. That presenter renders
 * through showProduct, showCount and showFavorite, and modifier changes in the adapter ask it to
 * recompute the price. The confirm button either scrolls to the first unfinished modifier group or
 * adds the count to the cart and closes the sheet.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.Application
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
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.views.TouchDelegateComposite
import com.squareup.picasso.Picasso
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class ProductDetailBottomSheet : BaseBindingBottomSheet<BottomSheetProductBinding>(BottomSheetProductBinding::inflate), CartControllerView, ProductDetailsView {

    companion object {
        private const val BUNDLE_KEY_PRODUCT = "product"
        private const val BUNDLE_KEY_EDIT_MODE = "edit_mode"
        private const val BUNDLE_KEY_PREVIOUS_SCREEN = "previous_screen"

        /**
         * Passes the product, edit flag and caller name through the arguments bundle, so they
         * survive when the fragment is recreated; the product goes in with putSerializable.
         */
        @JvmStatic
        fun getInstance(product: ProductOutput,  previousScreen: String, editMode: Boolean) = ProductDetailBottomSheet().apply {
            val bundle = Bundle().apply {
                putSerializable(BUNDLE_KEY_PRODUCT,product)
                putBoolean(BUNDLE_KEY_EDIT_MODE,editMode)
                putString(BUNDLE_KEY_PREVIOUS_SCREEN,previousScreen)
            }
            arguments = bundle
        }
    }

    /**
     * Filled by Application.getComponent().inject(this) in onCreate and used only to load the
     * product image in showProduct.
     */
    @Inject
    lateinit var picasso: Picasso

    /**
     * Assigned by ProductDetailBottomSheet$$PresentersBinder, which creates a new
     * CartControllerPresenter for this sheet.
     */
    @InjectPresenter
    lateinit var cartControllerPresenter: CartControllerPresenter

    @InjectPresenter
    lateinit var productDetailsPresenter: ProductDetailsPresenter

    /**
     * Defaults to true when the argument is missing. It is read in onViewCreated before setProduct
     * runs, and it drives both the bottom bar visibility and the mode handed to the modifier
     * adapter.
     */
    private var editMode = true

    /**
     * Each change the adapter reports asks the details presenter to recompute the price.
     */
    private val modifiersAdapter = ModifierGroupAdapter {
        productDetailsPresenter.updatePrice()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so picasso is ready before any view is built.
        Application.getComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The sheet's internal container can only be found once the dialog is showing. The show
        // listener opens it fully expanded, and skipCollapsed makes a downward drag hide it
        // instead of stopping at the collapsed height.
        dialog.setOnShowListener {

            val d = it as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            editMode = it.getBoolean(BUNDLE_KEY_EDIT_MODE, true)

            // If the product is missing or null, neither presenter receives one, but onMenuLoaded
            // is still called below.
            if (it.containsKey(BUNDLE_KEY_PRODUCT)) {
                val product = it.getSerializable(BUNDLE_KEY_PRODUCT) as ProductOutput?
                product?.let { product -> setProduct(product) }
            }

        }

        productDetailsPresenter.onMenuLoaded()

        with(requireBinding()) {
            // Each touch area grows into the view's parent, which must be a View; the icons get 25
            // and the count buttons 15.
            TouchDelegateComposite.expandClickArea(favorite, favorite.parent as View, 25)
            TouchDelegateComposite.expandClickArea(close, close.parent as View, 25)
            TouchDelegateComposite.expandClickArea(productInfo, productInfo.parent as View, 25)
            TouchDelegateComposite.expandClickArea(addButton, addButton.parent as View, 15)
            TouchDelegateComposite.expandClickArea(removeButton, removeButton.parent as View, 15)

            favorite.setOnClickListener { productDetailsPresenter.addToFavoritePressed() }
            close.setOnClickListener { dismiss() }
            addButton.setOnClickListener { productDetailsPresenter.addProduct() }
            removeButton.setOnClickListener { productDetailsPresenter.removeProduct() }
            // The confirm button never adds to the cart directly; scrollToUnselectedModifier
            // decides whether adding is allowed yet.
            buttonProductConfirm.setOnClickListener { scrollToUnselectedModifier() }

            bottomBar.isVisible = editMode

            modifierGroups.layoutManager = LinearLayoutManager(modifierGroups.context)
            modifierGroups.adapter = modifiersAdapter
        }
    }

    override fun showFavorite(show: Boolean) {
        requireBinding().favorite.setImageResource(
                if (show) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_unselected)
    }

    override fun showCount(count: Int?) {
    }

    /**
     * The price appears on the button only when all modifiers are chosen. Otherwise the button
     * asks for options and gets the disabled style, but its click listener still runs and scrolls
     * to the missing group.
     */
    override fun showCount(count: Int, price: String, isAllModifiersSelected: Boolean) {
        requireBinding().productCount.text = count.toString()
        if (isAllModifiersSelected) {
            requireBinding().buttonProductConfirm.text = getString(R.string.activity_product_add_button, price)
            requireBinding().buttonProductConfirm.setPrimaryButtonStyle()
        } else {
            requireBinding().buttonProductConfirm.text = getString(R.string.select_options)
            requireBinding().buttonProductConfirm.setDisabledButtonStyle()
        }
    }

    /**
     * Counts are seeded on the result of product.clone(), and that one object goes to both
     * presenters, so they share it.
     */
    private fun setProduct(product: ProductOutput) {
        // Modifiers without a chosen count start at their minimum
        val pr = product.clone().apply {
            modifiers.forEach {
                // For example, a modifier with count 0 and min 1 starts at 1, while a count of 3
                // stays 3.
                it.count = if (it.count == 0) it.min else it.count
            }
        }
        productDetailsPresenter.setProduct(pr)
        cartControllerPresenter.setProduct(pr)
        // Any exception from the analytics report is swallowed, so it cannot stop the sheet from
        // opening; a missing caller name is sent as an empty string.
        try {
            YandexMetrica.reportECommerce(YandexMetricaHelper().showProductDetailsEvent(pr,arguments?.getString(BUNDLE_KEY_PREVIOUS_SCREEN)?:""))
        } catch (ignored: Exception) {
        }
    }

    override fun showProduct(product: ProductOutput) {
        with(requireBinding()) {
            productName.text = product.name
            productDescription.text = product.compose
            // Weight is shown only when it parses as a number above zero: "250" with unit "g"
            // gives "250 g", while "0" or non-numeric text gives nothing.
            val weight = if (product.weight.toFloatOrNull() ?: 0f > 0f) "${product.weight} ${product.weightUnit}" else ""
            // A piece count appears only for more than one piece, and trim removes the stray space
            // when either part is empty.
            val pieces = if (product.countInItem > 1) "${getString(R.string.count, product.countInItem)}" else ""
            productWeight.text = "$pieces $weight".trim()

            val protein = product.protein
            val fat = product.fat
            val carbohydrates = product.carbohydrates
            val calories = product.energy
            val allergies = product.allergen

            // The info button is shown when any nutrition value is positive or allergens are
            // listed; the popup is anchored to that button.
            productInfo.isVisible = protein!! > 0 || fat!! > 0 || carbohydrates!! > 0 || calories!! > 0 || !allergies.isNullOrBlank()
            productInfo.setOnClickListener { ProductInfoPopup.show(requireActivity(), productInfo, product) }

            // Only the first image URL is used. A null or empty list shows the stub directly, and
            // a failed load falls back to the same stub.
            val bigImageUrl = if (product.imageUrls.isNullOrEmpty()) "" else product.imageUrls[0]
            if (!TextUtils.isEmpty(bigImageUrl)) {
                picasso.load(UrlHelper.getFullUrl(bigImageUrl))
                        .placeholder(requireContext().getShimmerDrawable())
                        .error(R.drawable.ic_stub)
                        .fit()
                        .noFade()
                        .centerInside()
                        .into(productImage)
            } else {
                productImage.setImageResource(R.drawable.ic_stub)
            }

            divider.isVisible = product.groupModifiers.isNotEmpty()

            // The modifier list and the divider hide only when both plain and group modifiers are
            // empty; this overrides the divider value set just above.
            val noModifiers = product.modifiers.isEmpty() && product.groupModifiers.isEmpty()

            modifierGroups.isVisible = !noModifiers
            divider.isVisible = !noModifiers

            modifiersAdapter.setModifiers(editMode, product.modifiers, product.groupModifiers)
            textLabel.setLabel(product)
        }
    }

    /**
     * The adapter returns -1 when no group is left unselected. In that case the details
     * presenter's current count goes to the cart and the sheet closes. Otherwise the scroll view
     * moves toward that row; any exception is printed and the sheet stays open.
     */
    private fun scrollToUnselectedModifier() {
        try {
            val unselectedModifierPosition = modifiersAdapter.getUnselectedItemPosition()
            if (unselectedModifierPosition == -1) {
                cartControllerPresenter.addNewProduct(productDetailsPresenter.count)
                dismiss()
            } else {
                requireBinding().scrollView.smoothScrollTo(0, requireBinding().modifierGroups.getChildAt(unselectedModifierPosition).bottom - requireBinding().scrollView.top - 30, 550)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
