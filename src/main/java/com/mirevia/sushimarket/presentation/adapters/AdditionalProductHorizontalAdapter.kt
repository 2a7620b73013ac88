/*
 * Shows extra products as a horizontal row of cards, each about 54% of the screen wide, with name,
 * pack price and photo. Each ViewHolder is also a CartControllerView with its own
 * CartControllerPresenter, reattached in bind for the product it shows. Tapping the choose button
 * asks that presenter to add the product, then calls the adapter's updateCart callback. The list
 * lives only in the adapter and is replaced through setProducts, which diffs old against new so
 * RecyclerView animates only the changes.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import com.mirevia.sushimarket.controllers.cartController.CartControllerView
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.databinding.RecyclerViewAdditionalProductHorizontalBinding
import com.mirevia.sushimarket.presentation.adapters.diffUtils.ProductsDiffCallback
import com.mirevia.sushimarket.presentation.base.mvp.MvpViewHolder
import com.mirevia.sushimarket.utils.UrlHelper
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter

class AdditionalProductHorizontalAdapter(
    private val mvpDelegate: MvpDelegate<*>? = null,
    private val currency: String,
    private val updateCart: () -> Unit
) :
    RecyclerView.Adapter<AdditionalProductHorizontalAdapter.ViewHolder>() {

    /**
     * Backing list for positions; setProducts clears and refills this same object in place rather
     * than swapping it.
     */
    private val additionalProduct = mutableListOf<ProductOutput>()

    inner class ViewHolder(private val binding: RecyclerViewAdditionalProductHorizontalBinding) :
        MvpViewHolder(mvpDelegate, binding.root), CartControllerView {

        @InjectPresenter
        lateinit var cartControllerPresenter: CartControllerPresenter

        private val context = itemView.context
        private var product: ProductOutput? = null

        init {
            val displayMetrics = context.resources.displayMetrics

            val params = itemView.layoutParams
            // Width is fixed once per holder at creation: on a 1080 px wide screen, 1080 * 0.54 =
            // 583.2, truncated to 583 px.
            params.width = (displayMetrics.widthPixels * 0.54).toInt()
            itemView.layoutParams = params

            binding.buttonChoose.setOnClickListener {
                // Ignores taps before the first bind and for products on stop; updateCart runs
                // only after the presenter was asked to add.
                if (product != null && product?.isOnStop == false) {
                    cartControllerPresenter.addNewProduct()
                    updateCart()
                }
            }
        }

        override fun showCount(count: Int) {

        }

        fun bind(product: ProductOutput) {
            // The old delegate is destroyed before product changes and the new one is created
            // after, so getMvpChildId yields the new product's id when the delegate is rebuilt;
            // cartControllerPresenter is used only after that.
            this.destroyMvpDelegate()
            this.product = product
            this.createMvpDelegate()

            cartControllerPresenter.setProduct(product)

            // Price shown is for the first pack size, e.g. priceRub 120 with packSizes [3, 6]
            // gives 360; with no pack sizes a single unit is priced.
            val quantity = if (product.packSizes.isNotEmpty()) product.packSizes[0] else 1
            binding.textAdditionalProductName.text = product.name
            binding.buttonChoose.text =  "${(product.priceRub * quantity).formatPrice()} $currency"
            val imageUrl = product.previewImageUrls.getOrNull(0)
            // Only the first preview URL is used; a missing or blank one shows the stub drawable
            // instead of loading.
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
        val binding = RecyclerViewAdditionalProductHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(additionalProduct[position])
    }

    override fun getItemCount(): Int = additionalProduct.size

    fun setProducts(products: List<ProductOutput>) {
        // The diff must run before clear, because the callback gets this same list object and
        // would otherwise compare an emptied list; updates go out after the refill so
        // notifications match the new contents.
        val diffCallback = ProductsDiffCallback(this.additionalProduct, products)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.additionalProduct.clear()
        this.additionalProduct.addAll(products)

        diffResult.dispatchUpdatesTo(this)
    }
}
