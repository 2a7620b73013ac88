/*
 * Shows a list of extra products as fixed-width cards, each with a choose button or a plus/minus
 * counter for adding the product to the basket. Every view holder owns a basket presenter, keyed
 * by the id of the product it shows. Taps go to that presenter, and the row is then rebound so
 * bind() can redraw it from the presenter's count and pack size. While binding, the adapter also
 * keeps a per-product map of which items are in the basket and reports through productAdded
 * whether any of them is.
 */
package com.mirevia.sushimarket.screens.cart.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerView
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.databinding.RecyclerViewAdditionalProductVerticalBinding as RecyclerViewAdditionalProductBinding
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.base.mvp.MvpViewHolder
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.views.TouchDelegateComposite
import com.squareup.picasso.Picasso
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter

/**
 * mvpDelegate is the parent delegate passed to each holder, dataGridSpanCount is how many cards
 * share the screen width, and productAdded receives whether any tracked product has a count above
 * zero.
 */
class AdditionalProductAdapter(
    private val mvpDelegate: MvpDelegate<*>? = null,
    private val products: List<ProductOutput>,
    private val dataGridSpanCount: Int,
    private val productAdded: (isAdded: Boolean) -> Unit
): RecyclerView.Adapter<AdditionalProductAdapter.ViewHolder>() {

    @Inject lateinit var applicationSettings: ApplicationSettings
    @Inject lateinit var picasso: Picasso

    /**
     * Every product id starts as not selected, and duplicate ids collapse into one entry. Only
     * rows that have been bound update their entry, so rows not yet bound still count as
     * unselected.
     */
    private var productSelectionMap = products.map { it.id to false }.toMap().toMutableMap()

    init {
        // Fills the @Inject fields, which must be set before bind() reads applicationSettings or
        // picasso.
        AppController.getComponent().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewAdditionalProductBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount() = products.size

    inner class ViewHolder(
        private val binding: RecyclerViewAdditionalProductBinding
    ) : MvpViewHolder(mvpDelegate, binding.root), BasketControllerView {

        @InjectPresenter lateinit var basketControllerPresenter: BasketControllerPresenter

        private val context = itemView.context

        private var product: ProductOutput? = null

        /**
         * The product id is the child id of this holder's delegate, so it is null until the first
         * bind.
         */
        override fun getMvpChildId(): String? = product?.id

        init {
            // Widens the touch area of each small button within its parent view.
            TouchDelegateComposite.expandClickArea(binding.buttonChoose, binding.buttonChoose.parent as View, 6)
            TouchDelegateComposite.expandClickArea(binding.buttonIncrease, binding.buttonIncrease.parent as View, 6)
            TouchDelegateComposite.expandClickArea(binding.buttonDecrease, binding.buttonDecrease.parent as View, 6)

            val addListener = View.OnClickListener {
                product?:return@OnClickListener

                // A negative absoluteAdapterPosition means the holder is no longer attached to a
                // row, and products on stop ignore taps. notifyItemChanged re-runs bind(), which
                // reads the updated count from the presenter.
                if (absoluteAdapterPosition >= 0 && !product!!.isOnStop) {
                    basketControllerPresenter.addProduct()
                    notifyItemChanged(absoluteAdapterPosition)
                }
            }

            // Tapping the card, the choose button or the plus button adds one item.
            binding.root.setOnClickListener(addListener)
            binding.buttonChoose.setOnClickListener(addListener)
            binding.buttonIncrease.setOnClickListener(addListener)
            binding.buttonDecrease.setOnClickListener {
                product?:return@setOnClickListener

                if (absoluteAdapterPosition >= 0 && !product!!.isOnStop) {
                    basketControllerPresenter.decreaseProductCount()
                    notifyItemChanged(absoluteAdapterPosition)
                }
            }
        }

        fun bind(product: ProductOutput) {
            // The delegate is destroyed while the old product is still set and created after the
            // new one is set, so each step uses the right child id.
            destroyMvpDelegate()
            this.product = product
            createMvpDelegate()

            // This call comes after createMvpDelegate so it reaches the presenter for the new
            // product's child id.
            basketControllerPresenter.setProduct(product)

            // Card width is the screen width minus a 32 dp edge margin and 6 dp per gap, split
            // evenly across the spans. For example, with 2 spans the margin is 38 dp; if that
            // converts to 114 px on a 1080 px screen, each card is (1080 − 114) / 2 = 483 px wide.
            val margin = 32 + (6 * (dataGridSpanCount - 1))
            binding.mainContainer.layoutParams.width =
                (context.resources.displayMetrics.widthPixels - UiUtils.convertDpToPixels(context, margin)) / dataGridSpanCount

            // The price is shown for the first pack size, or for one unit when there are no pack
            // sizes; priceRub 50 with packSizes [4] shows 200.
            val packSize = if (product.packSizes.isNotEmpty()) product.packSizes[0] else 1

            with(binding) {
                textAdditionalProductName.text = product.name
                textAdditionalProductPrice.text = (product.priceRub * packSize).formatPrice() + " " + applicationSettings.getCurrency()
                buttonChoose.isEnabled = !product.isOnStop
                // Products on stop are dimmed and their choose button is disabled.
                root.alpha = if (product.isOnStop) 0.4f else 1f
            }

            val imageUrl = product.previewImageUrls.getOrNull(0)
            // A missing or blank first preview URL shows the stub; otherwise Picasso uses the stub
            // as both placeholder and error image.
            if (imageUrl.isNullOrBlank()) {
                binding.imageAdditionalProductPhoto.setImageResource(R.drawable.ic_stub)
            } else {
                picasso.load(imageUrl)
                    .placeholder(R.drawable.ic_stub)
                    .error(R.drawable.ic_stub)
                    .noFade()
                    .into(binding.imageAdditionalProductPhoto)
            }

            val count = basketControllerPresenter.getCount().toInt()
            val packageCount = basketControllerPresenter.getPackSize().toInt()

            // Records this product's state, then reports whether any product is selected. With a =
            // true and b = false, binding b with count 0 still reports true.
            productSelectionMap[product.id] = count > 0
            productAdded(productSelectionMap.values.any { it })

            // The counter replaces the choose button when the pack size is positive. isInvisible
            // keeps the hidden view's space, so the card layout does not shift when they swap.
            if (packageCount > 0) {
                binding.textQuantity.text = count.toString()
                binding.buttonChoose.isInvisible = true
                binding.containerCounter.isVisible = true
            } else {
                binding.textQuantity.text = ""
                binding.buttonChoose.isVisible = true
                binding.containerCounter.isInvisible = true
            }
        }

        // The quantity is shown in bind().
        override fun showCount(packageCount: Int) {}

    }
}
