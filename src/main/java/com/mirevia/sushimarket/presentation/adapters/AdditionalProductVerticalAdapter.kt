/*
 * Shows extra products in a grid, each cell sharing the screen width among dataGridSpanCount
 * columns, with price, photo and an add button that turns into a quantity counter. Each ViewHolder
 * is a CartControllerView whose CartControllerPresenter is reattached per product in bind. Taps
 * ask that presenter to add or decrease, and showCount, when called with the product's count,
 * switches between button and counter. The adapter keeps a per-product selected flag and reports
 * through productAdded whether any product has a positive count. The product list is fixed at
 * construction.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import com.mirevia.sushimarket.controllers.cartController.CartControllerView
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.databinding.RecyclerViewAdditionalProductVerticalBinding
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.mvp.MvpViewHolder
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.views.TouchDelegateComposite
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter

/**
 * The argument is true when at least one product in the adapter has a positive count.
 */
typealias OnStateChanged = (isChangeCount: Boolean) -> Unit

class AdditionalProductVerticalAdapter(
    private val mvpDelegate: MvpDelegate<*>? = null,
    private val products: List<ProductOutput>,
    private val dataGridSpanCount: Int,
    private val productAdded: OnStateChanged
) : RecyclerView.Adapter<AdditionalProductVerticalAdapter.ViewHolder>() {

    @Inject
    lateinit var settingsManager: SettingsManager

    init {
        // Fills settingsManager, which bind reads for the currency sign, before any holder exists.
        App.getComponent().inject(this)
    }

    /**
     * Every product id starts as not selected; products sharing an id share one entry.
     */
    private var productSelectionMap: MutableMap<String, Boolean> = products.associate { it.id to false }.toMutableMap()

    inner class ViewHolder(private val binding: RecyclerViewAdditionalProductVerticalBinding) :
        MvpViewHolder(mvpDelegate, binding.root), CartControllerView {

        @InjectPresenter
        lateinit var cartControllerPresenter: CartControllerPresenter

        private val context = itemView.context
        private var product: ProductOutput? = null

        init {
            binding.buttonChoose.parent.let { view -> TouchDelegateComposite.expandClickArea(binding.buttonChoose, view as View, 6) }
            binding.buttonIncrease.parent.let { view -> TouchDelegateComposite.expandClickArea(binding.buttonIncrease, view as View, 6) }
            binding.buttonDecrease.parent.let { view -> TouchDelegateComposite.expandClickArea(binding.buttonDecrease, view as View, 6) }

            // Root, choose and increase share this listener; absoluteAdapterPosition >= 0 skips
            // taps on holders no longer tied to a position, and products on stop are never added.
            val addProductButtonClick = View.OnClickListener {
                if (product != null && absoluteAdapterPosition >= 0 && product?.isOnStop == false) {
                    cartControllerPresenter.addNewProduct()
                }
            }

            binding.root.setOnClickListener(addProductButtonClick)
            binding.buttonChoose.setOnClickListener(addProductButtonClick)
            binding.buttonIncrease.setOnClickListener(addProductButtonClick)
            binding.buttonDecrease.setOnClickListener {
                if (product != null && absoluteAdapterPosition >= 0 && product?.isOnStop == false) {
                    cartControllerPresenter.decreaseProduct()
                }
            }
        }

        override fun showCount(count: Int) {
            // Установить состояние (true, если count > 0, false, если count == 0)
            productSelectionMap[product?.id ?: ""] = count > 0
            productAdded(productSelectionMap.values.any { it })

            // A positive count hides the choose button (INVISIBLE keeps its space) and shows the
            // counter; zero reverses it.
            if (count > 0) {
                binding.textQuantity.text = count.toString()
                binding.buttonChoose.visibility = View.INVISIBLE
                binding.containerCounter.visibility = View.VISIBLE
            } else {
                binding.textQuantity.text = ""
                binding.buttonChoose.visibility = View.VISIBLE
                binding.containerCounter.visibility = View.INVISIBLE
            }
        }

        fun bind(product: ProductOutput) {
            this.destroyMvpDelegate()
            this.product = product
            this.createMvpDelegate()

            cartControllerPresenter.setProduct(product)

            val displayMetrics = context.resources.displayMetrics
            val params = binding.mainContainer.layoutParams
            // Screen width minus gaps and side margins, split evenly: the dp total is (span - 1) *
            // 6 + 32, e.g. 38 for two columns, converted by UiUtils.convertDpToPixels and
            // subtracted before dividing by the span count; the layoutParams object is changed in
            // place.
            params.width = (displayMetrics.widthPixels - UiUtils.convertDpToPixels(context, ((dataGridSpanCount - 1) * 6) + (16 * 2))) / dataGridSpanCount

            //getting size for products
            val quantity = if (product.packSizes.isNotEmpty()) product.packSizes[0] else 1

            binding.textAdditionalProductName.text = product.name
            binding.textAdditionalProductPrice.text =  "${(product.priceRub * quantity).formatPrice()} ${settingsManager.currencySign}"
            // Products on stop get a disabled choose button and a card faded to 40% opacity.
            binding.buttonChoose.isEnabled = !product.isOnStop

            binding.root.alpha = if(product.isOnStop) 0.4f else 1.0f

            val imageUrl = product.previewImageUrls.getOrNull(0)
            if (!imageUrl.isNullOrBlank()) {
                val imageView: ImageView = binding.imageAdditionalProductPhoto
                val request = ImageRequest.Builder(imageView.context)
                    .data(UrlHelper.getFullUrl(imageUrl))
                    .target(imageView)
                    .placeholder(context.getShimmerDrawable())
                    .build()
                Coil.imageLoader(imageView.context).enqueue(request)
            } else {
                binding.imageAdditionalProductPhoto.setImageResource(R.drawable.ic_stub)
            }
        }

        override fun getMvpChildId(): String? {
            return product?.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewAdditionalProductVerticalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount(): Int = products.size
}
