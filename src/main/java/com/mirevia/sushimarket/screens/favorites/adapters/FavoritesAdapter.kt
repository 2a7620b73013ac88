/*
 * Shows favourite products in a RecyclerView, where each row owns a CartControllerPresenter that
 * tracks that product's cart quantity. setData replaces the products together with a parallel list
 * of enabled flags. The flags pick each row's view type, which the holder reads to dim the row and
 * lock its counter buttons. Binding a row tears down and recreates the holder's Moxy delegate for
 * the new product, hands the product to the presenter, and receives the quantity back through
 * showCount. Row taps, deletes and product choices that need modifiers go out through the two
 * listener interfaces.
 */
package com.mirevia.sushimarket.screens.favorites.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import com.mirevia.sushimarket.controllers.cartController.CartControllerView
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.extensions.setLabel
import com.mirevia.sushimarket.core.extensions.setTextPriceColor
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.databinding.RecyclerViewProductBinding
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.presentation.base.mvp.MvpViewHolder
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.views.TouchDelegateComposite
import com.squareup.picasso.Picasso
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter

class FavoritesAdapter(
    private val mvpDelegate: MvpDelegate<*>,
    private val itemClick: OnFavoriteClickListener,
    private val removeFavorite: OnRemoveFavoriteClickListener
) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    init {
        // Fills picasso and applicationSettings from the app component; bind uses both, so this
        // has to happen before any holder is bound.
        AppController.getComponent().inject(this)
    }

    private var favorites: List<ProductOutput> = emptyList()
    /**
     * Must be at least as long as favorites, because getItemViewType reads it at the same
     * position: three products with two flags throws at position 2.
     */
    private var isEnabled: List<Boolean> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(favorites[position])
    }

    override fun getItemCount(): Int {
        return favorites.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isEnabled[position]) VIEW_TYPE_ENABLED else VIEW_TYPE_DISABLED
    }

    fun setData(favorites: List<ProductOutput>, isEnabled: List<Boolean>) {
        this.favorites = favorites
        this.isEnabled = isEnabled
        notifyDataSetChanged()
    }

    /**
     * Only the first row whose product id matches is refreshed, so its holder rebinds. A null id,
     * or no matching id, leaves the list untouched.
     */
    fun updateItem(productId: String?) {
        productId ?: return
        for (index in favorites.indices) {
            if (favorites[index].id == productId) {
                notifyItemChanged(index)
                return
            }
        }
    }

    inner class ViewHolder(
        private val binding: RecyclerViewProductBinding
    ) : MvpViewHolder(mvpDelegate, binding.root), CartControllerView {
        /**
         * Filled in by the generated presenter binder; bind calls setProduct on it right after
         * createMvpDelegate.
         */
        @InjectPresenter
        lateinit var cartControllerPresenter: CartControllerPresenter

        private val context: Context = itemView.context

        /**
         * Stays null until the first bind, so every click handler checks it before acting.
         */
        private var favorite: ProductOutput? = null

        init {
            binding.swipeLayout.setLockDrag(false)

            // Enlarge the touch area of the small counter buttons within their parents
            TouchDelegateComposite.expandClickArea(binding.buttonProductDecrease, (binding.buttonProductDecrease.parent as View), 6)
            TouchDelegateComposite.expandClickArea(binding.buttonProductIncrease, (binding.buttonProductIncrease.parent as View), 6)
            TouchDelegateComposite.expandClickArea(binding.buttonProductChoose, (binding.buttonProductChoose.parent as View), 6)

            binding.mainLayout.setOnClickListener {
                favorite?.also {
                    itemClick.onClick(it, itemViewType == VIEW_TYPE_ENABLED)
                }
            }

            binding.buttonProductDelete.setOnClickListener {
                favorite?.also {
                    removeFavorite.onClick(it)
                }
            }

            binding.buttonProductChoose.setOnClickListener {
                // Taps on a stopped product are ignored. A product with no modifiers and no
                // modifier groups goes straight to the cart, and any other product is passed to
                // the item listener.
                favorite?.apply {
                    if (!isOnStop) {
                        if (modifiers.isEmpty() && groupModifiers.isEmpty()) {
                            cartControllerPresenter.addNewProduct()
                        } else {
                            itemClick.onClick(this, itemViewType == VIEW_TYPE_ENABLED)
                        }
                    }
                }
            }

            binding.buttonProductIncrease.setOnClickListener {
                favorite?.apply {
                    if (!isOnStop)
                        cartControllerPresenter.addLastProduct()
                }
            }

            binding.buttonProductDecrease.setOnClickListener {
                favorite?.apply {
                    if (!isOnStop)
                        cartControllerPresenter.decreaseLastProduct()
                }
            }
        }

        fun bind(favorite: ProductOutput) {
            // Order matters here. The old delegate is destroyed while favorite still holds the
            // previous product, and the new one is created after favorite changes, so
            // getMvpChildId yields the new id.
            destroyMvpDelegate()
            this.favorite = favorite
            createMvpDelegate()
            cartControllerPresenter.setProduct(favorite)

            binding.textProductName.text = favorite.name
            binding.textProductDescription.text = favorite.compose
            binding.imageProductFavorite.visibility = View.VISIBLE
            binding.textProductPrice.text = String.format(
                "%s %s",
                favorite.priceRub.formatPrice(),
                applicationSettings.currency
            )

            favorite.countInItem.let { countInItem ->
                binding.textProductCount.text =
                    if (countInItem == 1) context.getString(R.string.per_piece_one) else context.getString(R.string.per_piece, countInItem)
            }

            binding.textLabel.setLabel(favorite)
            binding.textProductPrice.setTextPriceColor(favorite)

            // Only the first preview URL is loaded. With no URLs, the pending request for this
            // recycled view is cancelled, so an older image cannot land over the stub.
            if (favorite.previewImageUrls?.isNotEmpty() == true) {
                picasso.load(UrlHelper.getFullUrl(favorite.previewImageUrls[0]))
                    .placeholder(context.getShimmerDrawable()).error(R.drawable.ic_stub)
                    .resize(300, 300).onlyScaleDown().noFade()
                    .into(binding.imageProductPhoto, null)
            } else {
                picasso.cancelRequest(binding.imageProductPhoto)
                binding.imageProductPhoto.setImageResource(R.drawable.ic_stub)
            }

            // The buttons and the dimming follow the view type taken from isEnabled, while row
            // clicks and delete clicks still work on disabled rows.
            val enabled = itemViewType == VIEW_TYPE_ENABLED
            binding.buttonProductIncrease.isEnabled = enabled
            binding.buttonProductDecrease.isEnabled = enabled
            binding.buttonProductChoose.isEnabled = enabled
            binding.mainLayout.alpha = if (enabled) 1f else 0.5f
        }

        /**
         * Identifies this holder's presenter within the parent delegate; it is null before the
         * first bind.
         */
        override fun getMvpChildId(): String? = favorite?.id

        override fun showCount(count: Int) {
            // A positive count swaps the choose button for the counter. Zero or less shows the
            // choose button again, and INVISIBLE keeps the hidden view's layout space.
            if (count > 0) {
                binding.textProductQuantity.text = count.toString()
                binding.buttonProductChoose.visibility = View.INVISIBLE
                binding.counterContainer.visibility = View.VISIBLE
            } else {
                binding.textProductQuantity.text = ""
                binding.buttonProductChoose.visibility = View.VISIBLE
                binding.counterContainer.visibility = View.INVISIBLE
            }
        }
    }

    interface OnFavoriteClickListener {
        fun onClick(product: ProductOutput, isEnabled: Boolean)
    }

    interface OnRemoveFavoriteClickListener {
        fun onClick(product: ProductOutput)
    }

    companion object {
        private const val VIEW_TYPE_ENABLED = 0
        private const val VIEW_TYPE_DISABLED = 1
    }
}
