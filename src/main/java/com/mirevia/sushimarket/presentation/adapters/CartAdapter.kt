/*
 * Turns the cart's products, unavailable products, suggested extras, gifts, presents and packaging
 * into one RecyclerView list. User actions go back to the screen through CartEventListener as
 * CartEvent values. updateItems stores the Moxy delegate and rebuilds the list with
 * CartListItem.buildCartList. getItemViewType maps each item class to a view-type constant,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back and
 * binds it. Gift, present and packaging rows change selections directly through the injected
 * CartManager, while product rows send count changes through a per-row CartControllerPresenter.
 * The injected managers must be set before currency is read, and product and extras rows read
 * mvpDelegate when they are created, so updateItems should run first.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import com.mirevia.sushimarket.controllers.cartController.CartControllerView
import com.mirevia.sushimarket.core.extensions.dpToPx
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.extensions.toProductOutput
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.databinding.RecyclerViewCartAdditionalProductBinding
import com.mirevia.sushimarket.databinding.RecyclerViewCartGiftBinding
import com.mirevia.sushimarket.databinding.RecyclerViewCartGoToMenuBinding
import com.mirevia.sushimarket.databinding.RecyclerViewCartHeaderBinding
import com.mirevia.sushimarket.databinding.RecyclerViewCartPackagingBinding
import com.mirevia.sushimarket.databinding.RecyclerViewCartProductBinding
import com.mirevia.sushimarket.managers.CartManager
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.adapters.cart.CartEvent
import com.mirevia.sushimarket.presentation.adapters.cart.CartEventListener
import com.mirevia.sushimarket.presentation.adapters.cart.CartListItem
import com.mirevia.sushimarket.presentation.adapters.utils.HorizontalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.mvp.MvpViewHolder
import com.mirevia.sushimarket.presentation.models.Gift
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.views.MainImageView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import javax.inject.Inject

/**
 * Every holder is an inner class so it can reach eventListener, cartManager, settingsManager,
 * currency, items and loadImage of this adapter.
 */
class CartAdapter(
    private val eventListener: CartEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these view-type ids and onCreateViewHolder switches on them. The two
     * must stay in step, or the casts in onBindViewHolder fail with ClassCastException.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_GIFT = 1
        const val VIEW_TYPE_PRODUCT = 2
        const val VIEW_TYPE_ADDITIONAL_PRODUCT = 3
        /**
         * Presents reuse the gift row layout, so only the holder class tells a present row from a
         * gift row.
         */
        const val VIEW_TYPE_PRESENT = 4
        const val VIEW_TYPE_PACKAGING = 5
        const val VIEW_TYPE_GO_TO_MENU = 6
    }

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var cartManager: CartManager

    /**
     * This block runs before the currency initializer below, because Kotlin runs initializers and
     * init blocks in declaration order. Reading settingsManager before injection would throw
     * UninitializedPropertyAccessException.
     */
    init {
        App.component.inject(this)
    }

    /**
     * The flat display list. updateItems replaces it as a whole, and getItemViewType,
     * onBindViewHolder, areThereGifts and GoToMenuViewHolder.bind read it.
     */
    private var items = listOf<CartListItem>()
    /**
     * ProductViewHolder and AdditionalProductViewHolder receive this delegate when they are
     * created. Holders that already exist keep the value they got at that time.
     */
    private var mvpDelegate: MvpDelegate<*>? = null

    /**
     * The currency sign is read once, when the adapter is built, so a later change to it is not
     * shown by rows that use this value.
     */
    private val currency = settingsManager.currencySign

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = RecyclerViewCartHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_GIFT -> {
                val binding = RecyclerViewCartGiftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GiftViewHolder(binding)
            }
            VIEW_TYPE_PRODUCT -> {
                val binding = RecyclerViewCartProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductViewHolder(binding)
            }
            VIEW_TYPE_ADDITIONAL_PRODUCT -> {
                val binding = RecyclerViewCartAdditionalProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AdditionalProductViewHolder(binding)
            }
            VIEW_TYPE_PRESENT -> {
                val binding = RecyclerViewCartGiftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PresentViewHolder(binding)
            }
            VIEW_TYPE_PACKAGING -> {
                val binding = RecyclerViewCartPackagingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PackagingViewHolder(binding)
            }
            VIEW_TYPE_GO_TO_MENU -> {
                val binding = RecyclerViewCartGoToMenuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GoToMenuViewHolder(binding)
            }
            else -> {
                val binding = RecyclerViewCartProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The bottom section is hidden when the list ends with the "go to menu" item
        if (position == itemCount - 1) {
            // Example: for items Header, Product, GoToMenu, binding position 2 sends
            // ShowBottomSection(false), while a list that ends in a product row sends true. The
            // event fires on every bind of the last row, including rebinds after
            // notifyDataSetChanged.
            eventListener.onCartEvent(CartEvent.ShowBottomSection(holder.itemViewType != VIEW_TYPE_GO_TO_MENU))
        }
        // Each cast relies on getItemViewType having mapped this item class to the holder that
        // onCreateViewHolder created for it.
        when (val item = items[position]) {
            is CartListItem.Header -> (holder as HeaderViewHolder).bind(item)
            is CartListItem.GiftItem -> (holder as GiftViewHolder).bind(item)
            is CartListItem.ProductItem -> (holder as ProductViewHolder).bind(item)
            is CartListItem.AdditionalProducts -> (holder as AdditionalProductViewHolder).bind(item)
            is CartListItem.PresentItem -> (holder as PresentViewHolder).bind(item)
            is CartListItem.PackagingItem -> (holder as PackagingViewHolder).bind(item)
            is CartListItem.GoToMenu -> (holder as GoToMenuViewHolder).bind()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CartListItem.Header -> VIEW_TYPE_HEADER
            is CartListItem.GiftItem -> VIEW_TYPE_GIFT
            is CartListItem.ProductItem -> VIEW_TYPE_PRODUCT
            is CartListItem.AdditionalProducts -> VIEW_TYPE_ADDITIONAL_PRODUCT
            is CartListItem.PresentItem -> VIEW_TYPE_PRESENT
            is CartListItem.PackagingItem -> VIEW_TYPE_PACKAGING
            is CartListItem.GoToMenu -> VIEW_TYPE_GO_TO_MENU
        }
    }

    /**
     * Stores the delegate, rebuilds the whole list from the given sources and rebinds every row.
     * There is no diffing, so every visible row rebinds and the last row sends ShowBottomSection
     * again.
     */
    fun updateItems(
        mvpDelegate: MvpDelegate<*>?,
        products: List<CartProductEntity>,
        notAvailableProducts: List<CartProductEntity>,
        additionalProducts: List<ProductOutput>,
        gifts: List<Gift.Standard>,
        presents: List<Gift.Present>,
        packaging: List<PackagingOutput>,
    ) {
        this.mvpDelegate = mvpDelegate
        items = CartListItem.buildCartList(
            products = products,
            notAvailableProducts = notAvailableProducts,
            additionalProducts = additionalProducts,
            gifts = gifts,
            presents = presents,
            packaging = packaging,
        )
        notifyDataSetChanged()
    }

    /**
     * Marks the gift as selected in CartManager and rebinds all rows from the current items list.
     * It then asks the listener to refresh the cart.
     */
    fun updateGift(gift: Gift.Standard) {
        cartManager.selectGift(gift)
        this.notifyDataSetChanged()
        eventListener.onCartEvent(CartEvent.UpdateCart)
    }

    /**
     * Scans the list in order and stops at the first GiftItem. An empty list gives false.
     */
    fun areThereGifts(): Boolean {
        for (item in items) {
            when (item) {
                is CartListItem.GiftItem -> return true
                else -> {}
            }
        }
        return false
    }

    private fun notifyDataChanged(mvpDelegate: MvpDelegate<*>?) {
        this.mvpDelegate = mvpDelegate
        notifyDataSetChanged()
    }

    private fun updateCart() {
        eventListener.onCartEvent(CartEvent.UpdateCart)
    }

    /**
     * A null or blank URL shows the stub drawable at once and starts no request. Otherwise the URL
     * goes through UrlHelper.getFullUrl, and Coil loads it into the view with a shimmer
     * placeholder, requested at 300 by 300 pixels.
     */
    private fun loadImage(url: String?, imageView: MainImageView) {
        if (url.isNullOrBlank()) {
            imageView.setImageResource(R.drawable.ic_stub)
            return
        }

        val fullUrl = UrlHelper.getFullUrl(url)
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(fullUrl)
                .target(imageView)
                .placeholder(imageView.context.getShimmerDrawable())
                .size(300)
                .build()
        )
    }

    inner class HeaderViewHolder(
        private val binding: RecyclerViewCartHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartListItem.Header) {
            binding.headerTitle.setText(item.titleRes)
        }
    }

    inner class GiftViewHolder(
        private val binding: RecyclerViewCartGiftBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The gift last bound to this holder. The click listeners, set once in init, read it;
         * while it is still null before the first bind, clicks are ignored.
         */
        private var gift: Gift.Standard? = null
        private val context = itemView.context

        fun bind(item: CartListItem.GiftItem) = with(binding) {
            val gift = item.gift
            this@GiftViewHolder.gift = gift
            title.text = gift.name
            // The description arrives as HTML. Converting it to a String drops all formatting and
            // keeps only the text.
            description.text = HtmlCompat.fromHtml(
                gift.description,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString()
            price.text = gift.amount.formatPrice(currency)

            loadImage(gift.imageUrl, image)

            val buttonState = gift.buttonState

            // The overlay shows when adding is disabled, and tapping it reports GiftClick with
            // enabled = false instead of adding. The add button shows until the gift is selected
            // and the added button shows after, so exactly one of the two is visible.
            buttonGiftAddOverlay.isVisible = buttonState.isDisabledAdd
            buttonGiftAdd.isEnabled = buttonState.isAdd
            buttonGiftAdd.isVisible = !gift.isSelected
            buttonGiftAdded.isVisible = gift.isSelected
        }

        init {
            binding.buttonGiftAdd.setOnClickListener {
                val gift = gift ?: return@setOnClickListener
                eventListener.onCartEvent(CartEvent.GiftClick(gift, enabled = true))
            }
            binding.buttonGiftAddOverlay.setOnClickListener {
                val gift = gift ?: return@setOnClickListener
                eventListener.onCartEvent(CartEvent.GiftClick(gift, enabled = false))
            }
            // Unselecting rebinds only this row, unlike selection, which rebinds the whole list;
            // the cart refresh is requested afterwards.
            binding.buttonGiftAdded.setOnClickListener {
                val gift = gift ?: return@setOnClickListener
                cartManager.unselectGift(gift)
                notifyItemChanged(absoluteAdapterPosition)
                eventListener.onCartEvent(CartEvent.UpdateCart)
            }
        }

    }

    inner class PackagingViewHolder(private val binding: RecyclerViewCartPackagingBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context

        fun bind(item: CartListItem.PackagingItem) {
            val packaging = item.packaging

            // Only packaging the client can refuse gets a working switch. Otherwise the switch is
            // made invisible but keeps its space in the layout.
            if (packaging.isClientCanRefuse) {
                binding.switchAddPackaging.isVisible = true
                val enable = packaging.enable
                // The listener is detached before setting isChecked, so restoring the bound state
                // on a recycled row does not call setEnabledPackaging. It is reattached afterwards
                // to handle user toggles.
                binding.switchAddPackaging.setOnCheckedChangeListener(null)
                binding.switchAddPackaging.isChecked = enable
                binding.switchAddPackaging.setOnCheckedChangeListener { buttonView, isChecked ->
                    cartManager.setEnabledPackaging(packaging, isChecked)
                    // The rebind is posted, so it runs after the switch's check-change callback
                    // returns rather than inside it.
                    binding.switchAddPackaging.post {
                        notifyItemChanged(absoluteAdapterPosition)
                    }
                }
            } else {
                binding.switchAddPackaging.isInvisible = true
            }

            binding.textPackagingName.text = packaging.productName

            // Example: a productPriceRub of 15 with a currentCount of 4 gives a total of 60.
            val total = packaging.productPriceRub * packaging.currentCount
            binding.textPackagingPriceForAll.text = "${total.formatPrice()} $currency"

            // A missing pack size counts as 1. Example: price 15 with packSize 10 shows 150 with
            // per_piece and 10, while packSize 1 shows 15 with per_piece_one.
            val packSize = packaging.packSize ?: 1
            val packPriceTotal = packaging.productPriceRub * packSize

            binding.textPackagingPriceForOne.text = "${packPriceTotal.formatPrice()} $currency ${context.getString(if (packSize == 1) R.string.per_piece_one else R.string.per_piece, packSize)}"
            binding.recyclerViewCartPackagingQuantity.text =
                context.getString(R.string.count, packaging.currentCount)

            val imageUrls = packaging.productImageUrls
            // Only the first image is shown. An empty list yields null, which leads to the stub
            // drawable.
            val imageUrl = imageUrls.getOrNull(0)
            loadImage(imageUrl, binding.imagePackagingPhoto)
        }

        init {
            binding.switchAddPackaging.increaseTouchArea(15)
        }
    }

    inner class GoToMenuViewHolder(private val binding: RecyclerViewCartGoToMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context

        fun bind() = with(binding) {
            // Both branches set width, height and margins, so a recycled row never keeps the size
            // from an earlier bind. Reassigning layoutParams makes the view lay itself out again.
            val imageLayoutParams = recyclerViewCartGoToMenuImage.layoutParams as ViewGroup.MarginLayoutParams
            // A larger image with a top margin is used when the cart contains gifts
            if (items.any { it is CartListItem.GiftItem }) {
                imageLayoutParams.width = 180.0.dpToPx(context)
                imageLayoutParams.height = 180.0.dpToPx(context)
                imageLayoutParams.setMargins(0, 60.0.dpToPx(context), 0, 0)
                recyclerViewCartGoToMenuImage.layoutParams = imageLayoutParams
            } else {
                imageLayoutParams.width = 108.0.dpToPx(context)
                imageLayoutParams.height = 108.0.dpToPx(context)
                imageLayoutParams.setMargins(0, 0, 0, 0)
                recyclerViewCartGoToMenuImage.layoutParams = imageLayoutParams
            }
        }

        init {
            // The click is wired once here; bind only adjusts the image.
            binding.recyclerViewCartGoToMenuButton.setOnClickListener {
                eventListener.onCartEvent(CartEvent.GoToMenu)
            }
        }
    }

    inner class PresentViewHolder(
        private val binding: RecyclerViewCartGiftBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The present last bound to this holder. As with gifts, clicks before the first bind are
         * ignored.
         */
        private var present: Gift.Present? = null
        private val context = itemView.context

        fun bind(item: CartListItem.PresentItem) = with(binding) {
            val present = item.present
            this@PresentViewHolder.present = present
            val quantity = present.quantity
            title.text = present.name
            price.text = present.amount.formatPrice(currency)
            // Only a quantity above 1 writes the description. Example: quantity 3 passes 3 to
            // per_piece. Otherwise the description is cleared.
            if (quantity > 1) {
                description.text =
                    context.getString(R.string.per_piece, quantity)
            } else {
                description.text = ""
            }

            loadImage(present.imageUrl, image)

            val buttonState = present.buttonState
            buttonGiftAddOverlay.isVisible = buttonState.isDisabledAdd
            buttonGiftAdd.isEnabled = buttonState.isAdd
            buttonGiftAdd.isVisible = !present.isSelected

            buttonGiftAdded.isVisible = present.isSelected
        }

        init {
            // The shared gift layout's perPieceOne view is hidden once for every present row, and
            // this holder never shows it again.
            binding.perPieceOne.visibility = View.GONE
            // Both the add button and its disabled overlay select the present. Unlike gift rows, a
            // tap on the overlay sends no separate disabled-click event.
            binding.buttonGiftAdd.setOnClickListener {
                val present = present ?: return@setOnClickListener
                updatePresent(present)
            }
            binding.buttonGiftAddOverlay.setOnClickListener {
                val present = present ?: return@setOnClickListener
                updatePresent(present)
            }
            binding.buttonGiftAdded.setOnClickListener {
                val present = present ?: return@setOnClickListener
                cartManager.unselectPresent(present)
                notifyItemChanged(absoluteAdapterPosition)
                eventListener.onCartEvent(CartEvent.UpdateCart)
            }
        }

        /**
         * Selects the present, rebinds every row and asks for a cart refresh, in the same order as
         * updateGift.
         */
        private fun updatePresent(gift: Gift.Present) {
            cartManager.selectPresent(gift)
            notifyDataSetChanged()
            eventListener.onCartEvent(CartEvent.UpdateCart)
        }
    }

    /**
     * mvpDelegate is read from the adapter when the holder is created, so updateItems must have
     * set it before the first product row is inflated.
     */
    inner class ProductViewHolder(
        private val binding: RecyclerViewCartProductBinding
    ) : MvpViewHolder(mvpDelegate, binding.root), CartControllerView {
        private val context = itemView.context
        private var product: CartProductEntity? = null
        private val modifierAdapter = CartProductModifierAdapter()
        /**
         * Starts as true; bind overwrites it from the item before any product-specific state is
         * shown.
         */
        private var isAvailable = true

        /**
         * The Moxy binder for this holder fills this field, creating a new CartControllerPresenter
         * for it.
         */
        @InjectPresenter
        lateinit var cartControllerPresenter: CartControllerPresenter

        init {
            // These lines give the row the look of an available product until the first bind. bind
            // repeats them with the item's real availability.
            binding.swipeLayout.setLockDrag(isAvailable)
            binding.containerProductCounter.isVisible = isAvailable
            binding.textLabel.isVisible = isAvailable.not()
            binding.mainLayout.alpha = if (isAvailable) 1f else 0.4f
            binding.buttonProductIncrease.increaseTouchArea(15)
            binding.buttonProductDecrease.increaseTouchArea(15)
            // This listener only covers clicks before the first bind; bind replaces it with one
            // that captures the bound product.
            binding.mainLayout.setOnClickListener {
                if (isAvailable) {
                    eventListener.onCartEvent(CartEvent.ProductClick(product?.toProductOutput()))
                } else {
                    val notAvailableMessageRes = if (product?.isOnStop == true) {
                        context.getString(R.string.alert_product_temporarily_unavailable)
                    } else if (settingsManager.isDelivery) {
                        context.getString(R.string.activity_cart_product_not_available, context.getString(R.string.activity_cart_pickup))
                    } else {
                        context.getString(R.string.alert_product_unavailable_topick_this_store)
                    }
                    eventListener.onCartEvent(CartEvent.UnavailableClick(notAvailableMessageRes))
                }
            }

            binding.buttonProductIncrease.setOnClickListener {
                // absoluteAdapterPosition is -1 (NO_POSITION) when the row is being removed or not
                // yet laid out, so such taps do nothing.
                if (absoluteAdapterPosition >= 0) {
                    // The spinner replaces the quantity until the next bind calls
                    // showLoading(false). The presenter changes the count and the listener is told
                    // to refresh the cart.
                    showLoading(true)
                    cartControllerPresenter.addNewProduct()
                    updateCart()
                }
            }

            binding.buttonProductDecrease.setOnClickListener {
                if (absoluteAdapterPosition >= 0) {
                    showLoading(true)
                    cartControllerPresenter.decreaseProduct()
                    updateCart()
                }
            }

            // Deletion swaps the delete icon for its own spinner. The presenter then removes the
            // product and a cart refresh is requested.
            binding.buttonProductDelete.setOnClickListener {
                showLoadingDeletion(true)
                cartControllerPresenter.deleteProduct()
                updateCart()
            }

            // Vertical scrolling is turned off so the nested modifier list does not take scroll
            // gestures from the cart list.
            binding.recyclerProductModifiers.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            binding.recyclerProductModifiers.adapter = modifierAdapter
        }

        fun bind(item: CartListItem.ProductItem) = with(binding) {
            val product = item.product

            // The product is swapped between destroying and recreating the delegate, so
            // getMvpChildId returns the new product's id when the delegate is created again.
            // setProduct then hands the product to the presenter attached for this row.
            destroyMvpDelegate()
            this@ProductViewHolder.product = product
            this@ProductViewHolder.isAvailable = item.isAvailable
            createMvpDelegate()

            cartControllerPresenter.setProduct(product)

            // Clears any spinner left over from a tap on the row's previous content.
            showLoading(false)
            showLoadingDeletion(false)

            swipeLayout.setLockDrag(isAvailable)
            binding.containerProductCounter.isVisible = isAvailable
            binding.textLabel.isVisible = isAvailable.not()
            mainLayout.alpha = if (isAvailable) 1f else 0.4f

            // The label takes the first reason that matches: stop-listed first, then delivery
            // mode, else pickup mode.
            textLabel.text = context.getString(
                when {
                    product.isOnStop -> R.string.product_unavailable_temporarily
                    settingsManager.isDelivery -> R.string.activity_cart_unavailable_on_delivery
                    else -> R.string.activity_cart_unavailable_on_pickup
                }
            )

            val count = product.count
            val packSize = product.packSize

            textProductName.text = product.name
            textProductQuantity.text = count.toString()

            // Example: price 120 with packSize 4 shows 480 followed by per_piece with 4. A
            // packSize of 1 uses per_piece_one.
            textProductPriceForOne.text = "${(product.price * packSize).formatPrice()} $currency ${context.getString(if (packSize == 1) R.string.per_piece_one else R.string.per_piece, packSize)}"

            // The total comes from the presenter, so this call must follow setProduct above.
            val total = cartControllerPresenter.getTotalCost()
            textProductPriceForAll.text = "${total.formatPrice()} $currency"

            val imageUrl = product.image
            loadImage(imageUrl, imageProductPhoto)

            val modifiers = product.selectedModifiers

            // The modifier list and its divider appear only when the product has selected
            // modifiers.
            recyclerProductModifiers.isVisible = modifiers.isNotEmpty()
            divider.isVisible = modifiers.isNotEmpty()

            modifierAdapter.setModifiers(modifiers)

            // The listener is set again on each bind so the click captures this product.
            // Unavailable rows report a message instead: stop-listed items get the temporary text,
            // while delivery and pickup modes get different texts.
            mainLayout.setOnClickListener {
                if (isAvailable) {
                    eventListener.onCartEvent(CartEvent.ProductClick(product.toProductOutput()))
                } else {
                    val notAvailableMessageRes = if (product.isOnStop) {
                        context.getString(R.string.alert_product_temporarily_unavailable)
                    } else if (settingsManager.isDelivery) {
                        context.getString(R.string.activity_cart_product_not_available, context.getString(R.string.activity_cart_pickup))
                    } else {
                        context.getString(R.string.alert_product_unavailable_topick_this_store)
                    }
                    eventListener.onCartEvent(CartEvent.UnavailableClick(notAvailableMessageRes))
                }
            }
        }

        override fun showCount(count: Int) {
        }

        /**
         * Supplies the product id as this row's Moxy child id; it is null before the first bind.
         */
        override fun getMvpChildId(): String? = product?.id

        /**
         * The spinner and the quantity text never show at the same time.
         */
        private fun showLoading(show: Boolean) {
            binding.progressBar.isVisible = show
            binding.textProductQuantity.isVisible = !show
        }

        private fun showLoadingDeletion(show: Boolean) {
            binding.progressBarDeletion.isVisible = show
            binding.imageDelete.isVisible = !show
        }
    }

    inner class AdditionalProductViewHolder(
        binding: RecyclerViewCartAdditionalProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context
        /**
         * Built once per holder, using the delegate and currency sign as they are at creation. Its
         * callback asks the listener to refresh the cart.
         */
        private val adapter = AdditionalProductHorizontalAdapter(mvpDelegate, settingsManager.currencySign) {
            updateCart()
        }

        init {
            binding.recyclerAdditionalProduct.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Added in init so the spacing decoration is not stacked again on each rebind.
            binding.recyclerAdditionalProduct.addItemDecoration(HorizontalSpaceItemDecoration(6))
            binding.recyclerAdditionalProduct.adapter = adapter
        }

        /**
         * Rebinding only replaces the products shown by the nested adapter.
         */
        fun bind(item: CartListItem.AdditionalProducts) {
            adapter.setProducts(item.products)
        }
    }

}
