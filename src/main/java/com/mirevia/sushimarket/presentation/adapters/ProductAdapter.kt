/*
 * A RecyclerView adapter for product cards. Each ViewHolder is a Moxy view holder with its own
 * CartControllerPresenter, keyed by the bound product's id, and the presenter reports the cart
 * count back through showCount. Tapping the card passes the product to onItemClick. Choose and
 * increase add the product straight to the cart only when it has no modifiers or group modifiers;
 * otherwise they also pass it to onItemClick. Decrease removes the last one added. setProducts
 * replaces the list through a DiffUtil pass, and updateItem redraws one row found by product id.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import com.mirevia.sushimarket.controllers.cartController.CartControllerView
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.getPackSize
import com.mirevia.sushimarket.core.extensions.getPrice
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.extensions.setLabel
import com.mirevia.sushimarket.core.extensions.setTextPriceColor
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.databinding.RecyclerViewProductBinding
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.adapters.diffUtils.ProductsDiffCallback
import com.mirevia.sushimarket.presentation.base.mvp.MvpViewHolder
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.views.TouchDelegateComposite
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter

class ProductAdapter(
    private val mvpDelegate: MvpDelegate<*>,
    private val onItemClick: (product: ProductOutput) -> (Unit)
) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    /**
     * This fills settingsManager from the app component at construction, so it is ready before any
     * bind reads currencySign.
     */
    init {
        App.getComponent().inject(this)
    }

    @Inject
    lateinit var settingsManager: SettingsManager
    /**
     * The adapter owns this list, and only setProducts changes its contents.
     */
    private val products = mutableListOf<ProductOutput>()

    inner class ViewHolder(
        private val binding: RecyclerViewProductBinding
    ) : MvpViewHolder(mvpDelegate, binding.root), CartControllerView {

        // The presenter binder sets this field when createMvpDelegate runs in bind, so it must not
        // be touched before the first bind.
        @InjectPresenter
        lateinit var cartControllerPresenter: CartControllerPresenter

        private val context = itemView.context
        // This stays null until the first bind, and until then every click handler does nothing.
        private var product: ProductOutput? = null

        init {
            binding.swipeLayout.setLockDrag(true)

            // The same extra margin is passed for all three buttons, each measured against its own
            // parent view.
            val increaseAreaSize = 6

            TouchDelegateComposite.expandClickArea(
                binding.buttonProductDecrease,
                (binding.buttonProductDecrease.parent as View),
                increaseAreaSize
            )
            TouchDelegateComposite.expandClickArea(
                binding.buttonProductIncrease,
                (binding.buttonProductIncrease.parent as View),
                increaseAreaSize
            )
            TouchDelegateComposite.expandClickArea(
                binding.buttonProductChoose,
                (binding.buttonProductChoose.parent as View),
                increaseAreaSize
            )
            // One listener is shared by the choose and increase buttons, so both behave the same.
            val productChoose = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    product?.run {
                        if (isOnStop) return
                        // A plain product goes straight into the cart through the presenter. A
                        // product with any modifiers or group modifiers goes to onItemClick
                        // instead.
                        if (modifiers.isEmpty() && groupModifiers.isEmpty()) {
                            cartControllerPresenter
                                .addNewProduct()
                            return
                        }
                        onItemClick(this)
                    }
                }
            }
            binding.mainLayout.setOnClickListener {
                product?.let { onItemClick(it) }
            }
            binding.buttonProductChoose.setOnClickListener(productChoose)
            binding.buttonProductIncrease.setOnClickListener(productChoose)
            binding.buttonProductDecrease.setOnClickListener {
                product?.run {
                    if (isOnStop) return@setOnClickListener
                    cartControllerPresenter.decreaseLastProduct()
                }
            }
        }

        // Moxy keys the child presenter by this id, so each product gets its own cart presenter;
        // it is null before bind.
        override fun getMvpChildId() = product?.id

        override fun showCount(count: Int) {
            binding.apply {
                // INVISIBLE keeps the hidden view's space, so the row does not shift. For example,
                // a count of 3 shows "3" and the counter, and a count of 0 shows the choose
                // button.
                if (count > 0) {
                    textProductQuantity.text = count.toString()
                    buttonProductChoose.visibility = View.INVISIBLE
                    counterContainer.visibility = View.VISIBLE
                } else {
                    textProductQuantity.text = ""
                    buttonProductChoose.visibility = View.VISIBLE
                    counterContainer.visibility = View.INVISIBLE
                }
            }
        }

        fun bind(product: ProductOutput) {
            // The order matters. The old delegate is destroyed while product still holds the old
            // id, then the new product is stored, then a delegate is created under the new id.
            // Changing this order would tie the presenter to the wrong product.
            destroyMvpDelegate()
            this.product = product
            createMvpDelegate()
            cartControllerPresenter.setProduct(product)
            binding.apply {
                textProductName.text = product.name
                textProductDescription.text = product.compose
                textProductPrice.text =
                    "${product.getPrice().formatPrice()} ${settingsManager.currencySign}"
                // For example, countInItem 2 and a pack size of 4 give 8, shown through per_piece.
                // A total of exactly 1 uses the per_piece_one string instead.
                val quantity = product.countInItem * product.getPackSize()
                textProductCount.text = if (quantity == 1) {
                    context.getString(R.string.per_piece_one)
                } else {
                    context.getString(R.string.per_piece, quantity)
                }
                textLabel.setLabel(product)
                textProductPrice.setTextPriceColor(product)
                // Clearing the image first stops a recycled row from briefly showing the previous
                // product's photo.
                imageProductPhoto.setImageDrawable(null)
                if (product.previewImageUrls.isNullOrEmpty()) {
                    imageProductPhoto.setImageResource(R.drawable.ic_stub)
                } else {
                    // Only the first preview URL is used. It is made absolute by UrlHelper and
                    // loaded at size 300, with a shimmer placeholder while it loads.
                    imageProductPhoto.load(UrlHelper.getFullUrl(product.previewImageUrls[0])) {
                        placeholder(context.getShimmerDrawable())
                        size(300)
                    }
                }
                // A stopped product gets disabled buttons and half opacity. The card itself stays
                // clickable, and the click handlers check isOnStop again.
                val isOnStop = product.isOnStop
                buttonProductIncrease.isEnabled = !isOnStop
                buttonProductDecrease.isEnabled = !isOnStop
                buttonProductChoose.isEnabled = !isOnStop
                mainLayout.alpha = if (isOnStop) 0.5f else 1f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RecyclerViewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.bind(product)
    }

    override fun getItemCount() = products.size

    fun setProducts(products: List<ProductOutput>) {
        // The diff compares the old contents with the new list before the old ones are cleared.
        // Its updates are dispatched only after the new list is in place, so the callbacks match
        // the current positions.
        val result = DiffUtil.calculateDiff(
            ProductsDiffCallback(
                this.products, products
            )
        )
        this.products.clear()
        this.products.addAll(products)
        result.dispatchUpdatesTo(this)
    }

    fun updateItem(productId: String?) {
        // The inline lambda's return exits updateItem, so a null productId changes nothing. An
        // empty list gives -1.
        val index =
            products.indexOfFirst { product -> product.id == productId ?: return }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }
}
