/*
 * Shows one product in an expanded bottom sheet, with its name, composition, weight, styled price,
 * nutrition values, image and basket controls. The product arrives as a Serializable argument from
 * getInstance and is read in onCreate. onCreate also reports an analytics event, and onViewCreated
 * fills the views and then passes the same product to both presenters. The basket presenter
 * handles add and decrease taps and calls back through showCount. The details presenter handles
 * the favorite button and calls back through showFavorite.
 */
package com.mirevia.sushimarket.screens.productdetails

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerView
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.databinding.BottomSheetProductBinding
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.utils.TypeFaceRub
import com.mirevia.sushimarket.utils.TypefaceSpanHelper
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.squareup.picasso.Picasso
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class ProductDetailBottomSheet : BaseBindingBottomSheetDialog<BottomSheetProductBinding>(
    BottomSheetProductBinding::inflate
), BasketControllerView, ProductDetailsView {

    /**
     * Объект продукта, данные которого следует отобразить на экране
     */
    private var product: ProductOutput? = null

    /**
     * objects injected by Dagger
     */
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var applicationSettings: ApplicationSettings

    /**
     * Moxy
     */
    @InjectPresenter
    lateinit var basketControllerPresenter: BasketControllerPresenter
    @InjectPresenter
    lateinit var productDetailsPresenter: ProductDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dependencies injection
        AppController.getComponent().inject(this)
        // getting extras
        arguments?.let { bundle ->
            if (bundle.containsKey(BUNDLE_KEY_PRODUCT))
                // The product may stay null. In that case setProduct exits early, the presenters
                // receive null, and no analytics event is sent.
                product = bundle.getSerializable(BUNDLE_KEY_PRODUCT) as ProductOutput?
            try {
                // A missing screen name is reported as an empty string. Any exception thrown while
                // building or sending the event is dropped, so opening the sheet does not depend
                // on it.
                val fromScreen = bundle.getString(BUNDLE_KEY_PREVIOUS_SCREEN) ?: ""
                product?.let {
                    YandexMetrica.reportECommerce(YandexMetricaHelper().showProductDetailsEvent(it, fromScreen))

                }
            }catch (e:  java.lang.Exception) {
            }

        }
    }




    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: View? =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are filled first. Both presenters then get the product before onMenuLoaded is
        // called, so the presenters already hold the product when that call runs.
        setProduct()
        productDetailsPresenter.run {
            setProduct(this@ProductDetailBottomSheet.product)
        }
        basketControllerPresenter.run {
            setProduct(this@ProductDetailBottomSheet.product)
        }
        // handle action "product loaded"
        productDetailsPresenter.onMenuLoaded()

        requireBinding().favorite.setOnClickListener { productDetailsPresenter.addToFavoritePressed()}
        requireBinding().close.setOnClickListener { dismiss() }
    }

    /**
     * Заполнение экрана данными о товаре
     */
    private fun setProduct() {
        // if product not defined then function exits
        val p = product ?: return
        requireBinding().run {
            productName.text = p.name
            productDescription.text = p.compose
            // The elvis operator binds tighter than the comparison, so an unparsable weight counts
            // as 0. For example, "250" with unit "g" becomes "250 g", while "0" or "abc" leaves
            // the weight view with its layout text.
            if (p.weight.toFloatOrNull() ?: 0F > 0) {
                productWeight.text = "${p.weight} ${p.weightUnit}"
            }

            // product price
            val extraBoldTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/MullerExtraBold.otf")
            val extraBoldSpan = TypefaceSpanHelper("", extraBoldTypeface)
            val regularTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/MullerRegular.otf")
            val regularSpan = TypefaceSpanHelper("", regularTypeface)
            // The single-piece suffix is used unless countInItem is above 1. For countInItem 8, the
            // per_piece string is formatted with 8.
            var priceAbb = getString(R.string.per_piece_one)
            if (p.countInItem > 1) priceAbb = getString(R.string.per_piece, p.countInItem)
            // The suffix goes last in the string, so each of the spans below can be positioned by
            // counting back from the end.
            val priceWithValut = TypeFaceRub.spanWithRoubleTypeface(
                requireContext(),
                "${p.priceRub.formatPrice()} ${applicationSettings.currency} $priceAbb"
            )
            val priceSpan = SpannableStringBuilder(priceWithValut)
            // For example, a 20-character price string with a 6-character suffix gets the regular
            // font, 16dp size and grey color on characters 14 to 20. This only works while the
            // suffix stays the last characters of priceWithValut.
            priceSpan.setSpan(
                regularSpan,
                priceSpan.length - priceAbb.length,
                priceSpan.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            priceSpan.setSpan(
                AbsoluteSizeSpan(16, true),
                priceSpan.length - priceAbb.length,
                priceSpan.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            val color = ContextCompat.getColor(requireContext(), R.color.color_primary_dark_grey)
            priceSpan.setSpan(
                ForegroundColorSpan(color),
                priceSpan.length - priceAbb.length,
                priceSpan.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            productPrice.text = priceSpan


            //product nutritions
            nutritionSection.isVisible = (p.protein != 0 || p.fat != 0 || p.carbohydrates != 0 || p.energy != 0).also { isVisible->
                if(isVisible)
                    nutritionsValues.text =
                        "${getString(R.string.activity_product_protein)} ${p.protein.toInt()} " +
                        "${getString(R.string.activity_product_nutrition_divider)} " +
                        "${getString(R.string.activity_product_fat)} ${p.fat.toInt()} " +
                        "${getString(R.string.activity_product_nutrition_divider)} " +
                        "${getString(R.string.activity_product_carbo)} ${p.carbohydrates.toInt()} " +
                        "${getString(R.string.activity_product_nutrition_divider)} " +
                        "${getString(R.string.activity_product_calories)} ${p.energy.toInt()}"
            }

            // product image
            var image = ""
            // Only the first image URL is used. A null or empty list falls through to the stub
            // drawable.
            if (p.imageUrls != null && p.imageUrls.isNotEmpty()) image =
                p.imageUrls[0]

            if (!TextUtils.isEmpty(image)) {
                // The stub drawable is shown while the image loads and also if loading fails.
                picasso.load(UrlHelper.getFullUrl(image))
                    .placeholder(R.drawable.ic_stub)
                    .error(R.drawable.ic_stub)
                    .fit().noFade().centerInside()
                    .into(productImage)
            } else {
                productImage.setImageResource(R.drawable.ic_stub)
            }
            // The choose button and the plus button both add one unit through the basket
            // presenter. Which of the two is visible depends on showCount.
            activityProductChoose.setOnClickListener {
                basketControllerPresenter.addProduct()
            }
            addButton.setOnClickListener {
                basketControllerPresenter.addProduct()
            }
            removeButton.setOnClickListener {
                basketControllerPresenter.decreaseProductCount()
            }
        }

    }

    override fun showFavorite(show: Boolean) { requireBinding().favorite.setImageResource(if(show) R.drawable.icn_fav else R.drawable.icn_fav_not) }

    /**
     * PUBLIC METHODS see interfaces
     */
    override fun showCount(count: Int?) {
        requireBinding().run {
            // A null, zero or negative count shows the choose button and clears the count text.
            // For example, a count of 3 hides the choose button and shows the plus/minus controls
            // with 3 formatted into the pieces string.
            if (count == null || count <= 0) {
                controlSection.visibility = View.GONE
                activityProductChoose.visibility = View.VISIBLE
                productCount.text = ""
            } else {
                activityProductChoose.visibility = View.GONE
                controlSection.visibility = View.VISIBLE
                productCount.text = getString(R.string.activity_product_count_pcs_suffix, count)
            }
        }
    }

    companion object {
        private const val BUNDLE_KEY_PRODUCT = "product"
        private const val BUNDLE_KEY_PREVIOUS_SCREEN = "previous_screen"

        /**
         * The product and the screen name travel in the fragment arguments, which are kept when
         * the fragment is recreated. For this reason the product must be Serializable.
         */
        fun getInstance(product: ProductOutput, previousScreen: String): ProductDetailBottomSheet {
            val fragment = ProductDetailBottomSheet()
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_PRODUCT, product)
            args.putString(BUNDLE_KEY_PREVIOUS_SCREEN, previousScreen)
            fragment.arguments = args
            return fragment
        }
    }
}
