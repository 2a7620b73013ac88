/*
 * Feeds the basket screen's RecyclerView with one flat list of gifts, ordered products, items the
 * Basket marks unavailable, suggested additional products and packaging items. Each set method
 * replaces one list, remembers the MvpDelegate and reloads everything. CountManager then works out
 * each section's size, with one header row per section, and maps every position to a view type and
 * a list index. onBindViewHolder fills the rows and wires clicks that change the shared Basket,
 * then calls notifyItemChanged or notifyDataSetChanged and the UpdateBasket listener. Product and
 * additional rows each host a per-product BasketControllerPresenter under the remembered delegate.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.base.mvp.MvpViewHolder;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.application.Const;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerView;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.screens.cart.models.Gift;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;
import com.mirevia.sushimarket.utils.TypeFaceRub;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

import timber.log.Timber;

/**
 * The section order is fixed: gifts, ordered products, unavailable items, go-to-menu placeholder,
 * additional products, packaging. For example, 2 gifts, 3 products, 1 unavailable item, 2
 * additional and 1 packaging item give 13 rows: 0 gifts header, 1-2 gifts, 3 order header, 4-6
 * products, 7 unavailable item, 8 additional header, 9-10 additional, 11 packaging header, 12
 * packaging.
 */
@SuppressWarnings("Convert2MethodRef")
public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any unknown
     * value falls through to the product layout.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_GIFT = 1;
    private final int VIEW_TYPE_PRODUCT = 2;
    private final int VIEW_TYPE_NOT_AVAILABLE_PRODUCT = 3;
    private final int VIEW_TYPE_ADDITIONAL_PRODUCT = 4;
    private final int VIEW_TYPE_PACKAGING = 5;
    private final int VIEW_TYPE_GO_TO_MENU = 6;

    /**
     * These four fields are filled by the inject call in the constructor.
     */
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    Basket mBasket;
    @Inject
    Context mContext;
    @Inject
    Picasso mPicasso;


    /**
     * Each list is replaced whole by its set method and is never null after construction, though
     * CountManager still treats null as empty.
     */
    private List<ProductOutput> mProducts;
    private List<ProductOutput> mAdditionalProducts;
    private List<Gift> mGifts;
    private List<OrderItemOutput> mPackaging;
    /**
     * The delegate passed by the most recent set call. Holders created later use it as their
     * parent, so a set method must run before the first product or additional row is created.
     */
    private MvpDelegate mMvpDelegate;
    /**
     * Position of the last bound additional-products header, or -1 until one binds; it is not
     * reset when the lists change.
     */
    public int headerAdditionalProductsPosition = -1;

    private ItemClick mItemClick;
    private UnavailableItemClick mUnavailableItemClick;
    private GiftClick mGiftClick;
    private ShowBottomSection mShowBottomSection;
    private GoToMenuClick mGoToMenuClick;
    private UpdateBasket mUpdateBasket;

    /**
     * Holds no state of its own: every query recomputes section sizes from the current lists and
     * the Basket, so it picks up basket changes without any notification.
     */
    private CountManager countManager = new CountManager();

    /**
     * Injects dependencies first, then starts with empty lists, so every count is zero until data
     * arrives.
     */
    public BasketAdapter() {
        AppController.getComponent().inject(this);

        mProducts = new ArrayList<>();
        mAdditionalProducts = new ArrayList<>();
        mGifts = new ArrayList<>();
        mPackaging = new ArrayList<>();
    }

    /**
     * Copies the array into a new list, so later edits to the caller's array are not seen; null
     * gives an empty section. Each set method then rebuilds the whole list through
     * notifyDataChanged.
     */
    public void setProducts(MvpDelegate mvpDelegate, ProductOutput[] products) {
        List<ProductOutput> list = new ArrayList<>();

        if (products != null) {
            list.addAll(Arrays.asList(products));
        }

        mProducts = list;
        Timber.tag(Const.TAG).d("setProducts: " + mProducts.size());
        notifyDataChanged(mvpDelegate);
    }

    public void setAdditionalProducts(MvpDelegate mvpDelegate, ProductOutput[] additionalProducts) {
        List<ProductOutput> list = new ArrayList<>();

        if (additionalProducts != null) {
            list.addAll(Arrays.asList(additionalProducts));
        }

        mAdditionalProducts = list;
        notifyDataChanged(mvpDelegate);
    }

    public void setGifts(MvpDelegate mvpDelegate, List<Gift> gifts) {
        List<Gift> list = new ArrayList<>();

        if (gifts != null) {
            list.addAll(gifts);
        }

        mGifts = list;
        notifyDataChanged(mvpDelegate);
    }

    public void setPackaging(MvpDelegate mvpDelegate, OrderItemOutput[] packaging) {
        List<OrderItemOutput> list = new ArrayList<>();

        if (packaging != null) {
            list.addAll(Arrays.asList(packaging));
        }

        mPackaging = list;
        notifyDataChanged(mvpDelegate);
    }

    /**
     * Stores the delegate before notifyDataSetChanged, so holders created by the resulting layout
     * pass are parented to it.
     */
    private void notifyDataChanged(MvpDelegate mvpDelegate) {
        mMvpDelegate = mvpDelegate;
        notifyDataSetChanged();
    }

    /**
     * Listeners are optional: every call site checks for null except ShowBottomSection, which
     * onBindViewHolder calls unguarded when it binds the last row.
     */
    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    public void setUnavailableItemClick(UnavailableItemClick itemClick) {
        mUnavailableItemClick = itemClick;
    }

    public void setGiftClick(GiftClick giftClick) {
        mGiftClick = giftClick;
    }

    public void setShowBottomSection(ShowBottomSection showBottomSection) {
        mShowBottomSection = showBottomSection;
    }

    public void setGoToMenuClick(GoToMenuClick goToMenuClick) {
        mGoToMenuClick = goToMenuClick;
    }

    public void setUpdateBasket(UpdateBasket mUpdateBasket) {
        this.mUpdateBasket = mUpdateBasket;
    }

    /**
     * Each view type has its own layout; VIEW_TYPE_PRODUCT and any unexpected value both inflate
     * the product row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_basket_header, parent, false));
            case VIEW_TYPE_GIFT:
                return new GiftViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_cart_gift, parent, false));
            case VIEW_TYPE_NOT_AVAILABLE_PRODUCT:
                return new NotAvailableProductViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_basket_not_available_product, parent, false));
            case VIEW_TYPE_PACKAGING:
                return new PackagingViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_basket_packaging, parent, false));
            case VIEW_TYPE_GO_TO_MENU:
                return new GoToMenuViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_basket_go_to_menu, parent, false));
            case VIEW_TYPE_ADDITIONAL_PRODUCT:
                return new AdditionalProductViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_basket_additional_product, parent, false));
            case VIEW_TYPE_PRODUCT:
            default:
                return new ProductViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_view_basket_product, parent, false));
        }
    }

    /**
     * The checks run in order and the first match wins. A header is returned for position 0 when
     * gifts, products or unavailable items exist, for the order header at position
     * getGiftsItemSize() when products or unavailable items exist, and for the additional and
     * packaging titles. The later checks use lower bounds only, so they depend on the earlier
     * checks having claimed the rows before them.
     */
    @Override
    public int getItemViewType(int position) {

        // For example, with no gifts and 2 unavailable items the section size is 3. Row 0 matches
        // the first clause and is a header; rows 1 and 2 fail every earlier test and reach
        // isNotAvailableProductPosition, since 0 <= position.
        if (position == 0 && (countManager.getGiftsItemSize() > 0 || countManager.getProductsItemSize() > 0 || countManager.getNotAvailableProductsItemSize() > 0)
                || (countManager.getProductsItemSize() > 0 || countManager.getNotAvailableProductsItemSize() > 0) && countManager.getGiftsItemSize() == position
                || countManager.isAdditionalItemTitlePosition(position)
                || countManager.isPackagingItemTitle(position)) {
            return VIEW_TYPE_HEADER;
        } else if (countManager.isGiftPosition(position)) {
            return VIEW_TYPE_GIFT;
        } else if (countManager.isGotToMenuPosition(position)) {
            return VIEW_TYPE_GO_TO_MENU;
        } else if (countManager.isPackagingItemPosition(position)) {
            return VIEW_TYPE_PACKAGING;
        } else if (countManager.isAdditionalProductsPosition(position)) {
            return VIEW_TYPE_ADDITIONAL_PRODUCT;
        } else if (countManager.isNotAvailableProductPosition(position)) {
            return VIEW_TYPE_NOT_AVAILABLE_PRODUCT;
        } else {
            return VIEW_TYPE_PRODUCT;
        }
    }

    /**
     * Rows are located by getAbsoluteAdapterPosition and mapped through CountManager to a list
     * index. When the lookup misses it yields null, and gift, product and additional rows then
     * keep whatever the recycled view last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = holder.getBindingAdapterPosition();

        // Binding the last row tells the screen whether to show its bottom section: it is shown
        // unless the last row is the go-to-menu placeholder, which exists only when there are no
        // products and no unavailable items.
        if (position == getItemCount() - 1) {
            mShowBottomSection.onShowBottomSection(holder.getItemViewType() != VIEW_TYPE_GO_TO_MENU);
        }

        if (holder.getItemViewType() == VIEW_TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // Position 0 is titled as gifts only when gifts exist; otherwise the first header is
            // the order header and falls to the last branch.
            if (holder.getAbsoluteAdapterPosition() == 0 && countManager.getGiftsItemSize() > 0) {
                headerViewHolder.mTitle.setText(headerViewHolder.itemView.getContext().getString(R.string.activity_cart_your_gifts));
            } else if (countManager.isAdditionalItemTitlePosition(adapterPosition)) {
                headerAdditionalProductsPosition = adapterPosition;
                headerViewHolder.mTitle.setText(R.string.activity_cart_do_not_forget_add);
            } else if (countManager.isPackagingItemTitle(adapterPosition)) {
                headerViewHolder.mTitle.setText(R.string.activity_cart_packaging);
            } else {
                headerViewHolder.mTitle.setText(headerViewHolder.itemView.getContext().getString(R.string.activity_cart_your_order));
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_GIFT) {
            GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
            // getGift subtracts one for the gifts header, so row 1 maps to gift 0.
            Gift gift = getGift(holder.getAbsoluteAdapterPosition());

            if (gift != null) {
                // The multiplier badge shows only for counts above one, for example "x3"; a count
                // of one hides it.
                giftViewHolder.mCount.setVisibility(gift.getCount() > 1 ? View.VISIBLE : View.GONE);
                giftViewHolder.mCount.setText("x".concat(String.valueOf(gift.getCount())));

                // A missing rouble price shows as zero.
                double giftPrice = 0;

                if (gift.getGiftOutput().getPriceRub() != null) {
                    giftPrice = gift.getGiftOutput().getPriceRub();
                }

                giftViewHolder.mGiftPrice.setText(giftViewHolder.itemView.getContext().getString(R.string.mask_gift_price, NumberKt.formatPrice(giftPrice)) +
                        " " +
                        mApplicationSettings.getCurrency());

                GiftOutput giftOutput = gift.getGiftOutput();

                Double giftMinSum = giftOutput.getMinOrderSum();

                // the gift can be added only once the order sum exceeds its minimum
                if (giftMinSum != null && giftMinSum < mBasket.getOrderSummaryWithPackaging()) {
                    giftViewHolder.mGiftAddedDisable.setVisibility(View.GONE);

                    // Exactly one of add and added is visible, chosen by comparing this gift's id
                    // with the basket's selected gift id.
                    if (giftOutput.getId().equals(mBasket.getSelectedGiftId())) {
                        giftViewHolder.mAddGift.setVisibility(View.GONE);
                        giftViewHolder.mGiftAdded.setVisibility(View.VISIBLE);
                    } else {
                        giftViewHolder.mGiftAdded.setVisibility(View.GONE);
                        giftViewHolder.mAddGift.setVisibility(View.VISIBLE);
                    }

                    // Listeners are reassigned on every bind because a recycled holder may now
                    // show a different gift. The gift is added directly only when no gift is
                    // selected; otherwise the tap goes to GiftClick with isAddGift true, and the
                    // basket is left unchanged here.
                    giftViewHolder.mAddGift.setOnClickListener(v -> {
                        if (mBasket.getSelectedGiftId() == null || TextUtils.isEmpty(mBasket.getSelectedGiftId())) {
                            mBasket.setGift(giftOutput);
                            mBasket.setUserSelectedGift(giftOutput);
                            notifyItemChanged(holder.getAbsoluteAdapterPosition());
                            updateBasket();
                        } else if (mGiftClick != null) {
                            mGiftClick.onGiftClick(giftOutput, true);
                        }
                    });

                    // Tapping the added marker clears whichever of the selected and user-selected
                    // gifts match this one, then refreshes this row and notifies UpdateBasket.
                    giftViewHolder.mGiftAdded.setOnClickListener(v -> {
                        if (giftOutput.getId().equals(mBasket.getSelectedGiftId())) {
                            mBasket.setGift(null);
                        }

                        if (giftOutput.getId().equals(mBasket.getUserSelectedGiftId())) {
                            mBasket.setUserSelectedGift(null);
                        }

                        notifyItemChanged(holder.getAbsoluteAdapterPosition());
                        updateBasket();
                    });
                } else {
                    // This branch is taken below the minimum, or when no minimum is set: the gift
                    // cannot be taken. If it is the basket's selected gift, binding itself clears
                    // that selection, without calling updateBasket. For example, a minimum of 1000
                    // with an order sum of exactly 1000 lands here, because the test is strict.
                    giftViewHolder.mAddGift.setVisibility(View.GONE);
                    giftViewHolder.mGiftAdded.setVisibility(View.GONE);

                    if (giftOutput.getId().equals(mBasket.getSelectedGiftId())) {
                        mBasket.setGift(null);
                    } else {
                        giftViewHolder.mGiftAdded.setVisibility(View.GONE);
                    }

                    giftViewHolder.mGiftAddedDisable.setVisibility(View.VISIBLE);

                    // The disabled control passes the gift to GiftClick with isAddGift false.
                    giftViewHolder.mGiftAddedDisable.setOnClickListener(v -> {
                        if (mGiftClick != null) {
                            mGiftClick.onGiftClick(giftOutput, false);
                        }
                    });
                }

                giftViewHolder.mTitle.setText(giftOutput.getName());

                // From API 24 the HTML mode is given explicitly; older versions use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    giftViewHolder.mDescription.setText(Html.fromHtml(giftOutput.getDescription(),
                            Html.FROM_HTML_MODE_LEGACY));
                } else {
                    giftViewHolder.mDescription.setText(Html.fromHtml(giftOutput.getDescription()));
                }

                loadImage(giftOutput.getImageUrl(), giftViewHolder.mImage);
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_PRODUCT) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ProductOutput productOutput = getProduct(holder.getAbsoluteAdapterPosition());

            if (productOutput != null) {
                // setProduct fills counts, prices and click handlers through the holder's
                // presenter; the title and the first preview image are set here.
                productViewHolder.setProduct(productOutput);
                productViewHolder.mTitle.setText(productOutput.getName());

                if (productOutput.getPreviewImageUrls() != null && productOutput.getPreviewImageUrls().size() > 0) {
                    loadImage(productOutput.getPreviewImageUrls().get(0), productViewHolder.mImage);
                }
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_NOT_AVAILABLE_PRODUCT) {

            NotAvailableProductViewHolder noAvailableProductViewHolder = (NotAvailableProductViewHolder) holder;
            Basket.OrderProduct noAvailableProduct = getNoAvailableProduct(holder.getAbsoluteAdapterPosition());

            // The index comes from CountManager but the item comes from the Basket, so a shrinking
            // unavailable list can leave a row with no item. Such a row is hidden, and the next
            // successful bind makes it visible again.
            if (noAvailableProduct == null) {
                holder.itemView.setVisibility(View.GONE);

                return;
            }

            holder.itemView.setVisibility(View.VISIBLE);

            noAvailableProductViewHolder.mTitle.setText(noAvailableProduct.getName());

            // A non-positive pack size counts as 1, so the unit price never becomes 0
            // or negative.
            int pack = 1;
            if (noAvailableProduct.getPackSize() > 0) {
                pack = noAvailableProduct.getPackSize();
            }

            // Shows the price per pack: for example, a price of 50 with pack size 6 shows 300
            // followed by the per-piece text for 6, while pack 1 uses the singular string.
            noAvailableProductViewHolder.mPriceForOne.setText(TypeFaceRub.spanWithRoubleSmallTypeface(mContext,
                    NumberKt.formatPrice(noAvailableProduct.getPrice() * pack).concat(" ")
                            .concat(mApplicationSettings.getCurrency().concat(" ")
                                    .concat(mContext.getString(pack == 1 ? R.string.per_piece_one : R.string.per_piece, pack)
                                    ))
                    ));
            // The row total is unit price times count, for example 50 x 12 = 600, whatever the
            // pack size.
            noAvailableProductViewHolder.mPriceForAll.setText(
                    TypeFaceRub.spanWithRoubleTypeface(mContext,
                            NumberKt.formatPrice(noAvailableProduct.getPrice() * noAvailableProduct.getCount())
                                    .concat(" ")
                                    .concat(mApplicationSettings.getCurrency())));

            if (!TextUtils.isEmpty(noAvailableProduct.getImage())) {
                loadImage(noAvailableProduct.getImage(), noAvailableProductViewHolder.mImage);
            }

            // Removing an item shifts every later section, so the whole list is reloaded instead
            // of one row.
            noAvailableProductViewHolder.mDelete.setOnClickListener(v -> {
                mBasket.removeNotAvailableOrderProduct(noAvailableProduct);
                notifyDataSetChanged();
            });

            noAvailableProductViewHolder.mProduct.setOnClickListener(v -> {
                if (mUnavailableItemClick != null) {
                    mUnavailableItemClick.onItemClick(noAvailableProduct.isDelivery());
                }
            });
            // The caption follows the current delivery setting, not the item's own isDelivery
            // flag, which goes only to the click listener.
            noAvailableProductViewHolder.mNotAvailableTitle.setText(
                    mContext.getString(mApplicationSettings.getIsDelivery() ? R.string.activity_cart_unavailable_on_delivery : R.string.activity_cart_unavailable_on_pickup));
        } else if (holder.getItemViewType() == VIEW_TYPE_ADDITIONAL_PRODUCT) {
            AdditionalProductViewHolder additionalProductViewHolder = (AdditionalProductViewHolder) holder;
            ProductOutput productOutput = getAdditionalProduct(holder.getAbsoluteAdapterPosition());

            if (productOutput != null) {
                // Same split as product rows: setProduct handles counts, prices and the on-stop
                // state, while this branch sets the title and the image, here taken from
                // getImageUrls instead of the preview list.
                additionalProductViewHolder.setProduct(productOutput);
                additionalProductViewHolder.mTitle.setText(productOutput.getName());

                if (productOutput.getImageUrls() != null && productOutput.getImageUrls().size() > 0) {
                    loadImage(productOutput.getImageUrls().get(0), additionalProductViewHolder.mImage);
                }
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_PACKAGING) {
            PackagingViewHolder packagingViewHolder = (PackagingViewHolder) holder;
            OrderItemOutput packaging = getPackaging(holder.getAbsoluteAdapterPosition());

            // A row with no packaging item is left as its recycled view shows it.
            if (packaging != null) {
                packagingViewHolder.mTitle.setText(packaging.getProductName());
                packagingViewHolder.mPriceForAll.setText(
                        TypeFaceRub.spanWithRoubleTypeface(mContext,
                                NumberKt.formatPrice(packaging.getProductPriceRub() * packaging.getCount())
                                        .concat(" ")
                                        .concat(mApplicationSettings.getCurrency())));
                int pack = 1;
                // A null or non-positive pack size counts as 1; for example, a price of 15 with
                // pack 10 shows 150 per 10 pieces.
                if (packaging.getPackSize() != null && packaging.getPackSize() > 0) {
                    pack = packaging.getPackSize();
                }
                packagingViewHolder.mPriceForOne.setText(TypeFaceRub.spanWithRoubleSmallTypeface(mContext,
                        NumberKt.formatPrice(packaging.getProductPriceRub() * pack).concat(" ")
                                .concat(mApplicationSettings.getCurrency().concat(" ")
                                        .concat(mContext.getString(pack == 1 ? R.string.per_piece_one : R.string.per_piece, pack)))));
                // The quantity text comes from the count string resource, with the item's count as
                // its argument.
                packagingViewHolder.mQuantity.setText(mContext.getString(R.string.count, packaging.getCount()));

                if (packaging.getProductImageUrls() != null && packaging.getProductImageUrls().length > 0) {
                    loadImage(packaging.getProductImageUrls()[0], packagingViewHolder.mImage);
                }
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_GO_TO_MENU) {
            GoToMenuViewHolder goToMenuViewHolder = (GoToMenuViewHolder) holder;
            goToMenuViewHolder.mGoToMenu.setOnClickListener(v -> {
                if (mGoToMenuClick != null) {
                    mGoToMenuClick.onGoToMenuClick();
                }
            });
            ViewGroup.MarginLayoutParams menuParams = (ViewGroup.MarginLayoutParams) goToMenuViewHolder.mImage.getLayoutParams();
            // Without gifts the placeholder image is 239 by 186 dp with a 60 dp top margin; with
            // gifts it is about 143 by 102 dp with no margin.
            if (mGifts.isEmpty()) {
                menuParams.width = dpToPx(239);
                menuParams.height = dpToPx(186);
                menuParams.setMargins(0, dpToPx(60), 0, 0);
            } else {
                menuParams.width = dpToPx(143.4);
                menuParams.height = dpToPx(102.30000000000001);
                menuParams.setMargins(0, 0, 0, 0);
            }
            goToMenuViewHolder.mImage.setLayoutParams(menuParams);
        }
    }

    /**
     * The total of all section sizes, logged through Timber on every call.
     */
    @Override
    public int getItemCount() {
        int count = countManager.getTotalItemCount();
        Timber.i("Item count %d", count);
        return count;
    }

    /**
     * Scales by xdpi, the screen's physical horizontal pixels per inch, over DENSITY_DEFAULT
     * (160). For example, at 320 xdpi, 239 dp becomes round(239 x 2) = 478 px.
     */
    public int dpToPx(double dp) {
        return (int) Math.round(dp * (mContext.getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Makes the gift both the basket's gift and the user's choice, then reloads all rows so every
     * gift card updates its markers, and notifies UpdateBasket.
     */
    public void setGift(GiftOutput gift) {
        mBasket.setGift(gift);
        mBasket.setUserSelectedGift(gift);
        notifyDataSetChanged();
        updateBasket();
    }

    /**
     * True when the last setGifts call supplied at least one gift.
     */
    public boolean areThereGifts() {
        return !mGifts.isEmpty();
    }

    /**
     * Gift rows start after the header at position 0; any position outside the list returns null.
     */
    private Gift getGift(int position) {
        position -= 1;
        if (position >= 0 && position < (mGifts == null ? 0 : mGifts.size())) {
            return mGifts.get(position);
        }
        return null;
    }

    /**
     * The index is the row minus the gifts section and the order header; for example, with 2 gifts
     * (section size 3), row 4 gives index 0.
     */
    private ProductOutput getProduct(int position) {
        ProductOutput productOutput = null;

        int idx = countManager.getProductIndex(position);

        if ((mProducts == null ? 0 : mProducts.size()) > idx) {
            productOutput = mProducts.get(idx);
        }

        return productOutput;
    }

    /**
     * The unavailable list lives in the Basket and leaves out additional products; the index is
     * checked against that same count.
     */
    private Basket.OrderProduct getNoAvailableProduct(int position) {
        Basket.OrderProduct noAvailableOrderProduct = null;

        int idx = countManager.getNotAvailableProductIndex(position);

        if (idx >= 0 && idx < mBasket.getNotAvailableOrderProductsCountWithoutAdditional()) {
            noAvailableOrderProduct = mBasket.getNotAvailableOrderProductWithoutAdditional(idx);
        }

        return noAvailableOrderProduct;
    }

    /**
     * Subtracts every earlier section plus the additional header; for example, with 3 gift rows, 4
     * product rows and 1 unavailable row, row 9 gives 9 - 9 = 0.
     */
    private ProductOutput getAdditionalProduct(int position) {
        position = countManager.getAdditionalProductIndex(position);
        if (position >= 0 && position < (mAdditionalProducts == null ? 0 : mAdditionalProducts.size())) {
            return mAdditionalProducts.get(position);
        }
        return null;
    }

    /**
     * Subtracts all earlier sections, the go-to-menu row included, plus the packaging header; rows
     * out of range return null.
     */
    private OrderItemOutput getPackaging(int position) {
        position = countManager.getPackagingItemIndex(position);
        if (position >= 0 && position < (mPackaging == null ? 0 : mPackaging.size())) {
            return mPackaging.get(position);
        }
        return null;
    }

    /**
     * Notifies the UpdateBasket listener, if one is set, after a row changes the basket.
     */
    private void updateBasket() {
        if (mUpdateBasket != null) {
            mUpdateBasket.onUpdateBasket();
        }
    }

    /**
     * A null or empty url shows the stub drawable at once. Otherwise Picasso loads the full url,
     * shows the stub while loading and on error, and shrinks images larger than 300 x 300, without
     * enlarging smaller ones and without a fade.
     */
    private void loadImage(String url, ImageView imageView) {
        if (imageView != null) {
            if (!TextUtils.isEmpty(url)) {
                mPicasso.load(UrlHelper.getFullUrl(url))
                        .placeholder(R.drawable.ic_stub)
                        .error(R.drawable.ic_stub)
                        .resize(300, 300)
                        .onlyScaleDown()
                        .noFade()
                        .into(imageView);
            } else {
                imageView.setImageResource(R.drawable.ic_stub);
            }
        }
    }

    /**
     * Each size method returns the number of rows its section takes, header included, or 0 when
     * the section is empty; the position checks and index methods are sums of these sizes in
     * section order.
     */
    private class CountManager {

        private int getGiftsItemSize() {
            int itemSize = 0;
            int giftsCount = mGifts == null ? 0 : mGifts.size();

            if (giftsCount > 0) {
                itemSize = giftsCount + 1; // +1 for title;
            }

            return itemSize;
        }

        private int getProductsItemSize() {
            int itemSize = 0;
            int productsCount = mProducts == null ? 0 : mProducts.size();

            if (productsCount > 0) {
                itemSize = productsCount + 1; // +1 for title;
            }

            return itemSize;
        }

        /**
         * Unavailable items share the order header when products exist and add their own header
         * only when there are none; for example, 2 items take 2 rows with products and 3 rows
         * without.
         */
        private int getNotAvailableProductsItemSize() {
            int itemSize = 0;
            int productCount = mProducts == null ? 0 : mProducts.size();
            int notAvailableCount = mBasket.getNotAvailableOrderProductsCountWithoutAdditional();

            if (notAvailableCount > 0) {
                itemSize = notAvailableCount + (productCount == 0 ? 1 : 0); // + 1 for title if productCount == 0;
            }

            return itemSize;
        }

        private int getAdditionalProductsItemSize() {
            int itemSize = 0;
            int productsCount = mAdditionalProducts == null ? 0 : mAdditionalProducts.size();

            if (productsCount > 0) {
                itemSize = productsCount + 1; // +1 for title;
            }

            return itemSize;
        }

        private int getPackagingItemSize() {
            int itemSize = 0;
            int packagingCount = mPackaging == null ? 0 : mPackaging.size();

            if (packagingCount > 0) {
                itemSize = packagingCount + 1; // +1 for title;
            }

            return itemSize;
        }

        /**
         * The single placeholder row appears only when there are no products and no unavailable
         * items.
         */
        private int getGoToMenuItemSize() {
            int itemSize = 0;
            int productsCount = mProducts == null ? 0 : mProducts.size();

            if (productsCount <= 0 && getNotAvailableProductsItemSize() <= 0) {
                itemSize = 1;
            }

            return itemSize;
        }

        public int getTotalItemCount() {
            return getGiftsItemSize()
                    + getProductsItemSize()
                    + getGoToMenuItemSize()
                    + getNotAvailableProductsItemSize()
                    + getAdditionalProductsItemSize()
                    + getPackagingItemSize();
        }

        /**
         * The gift rows include the header at 0, which the header check in getItemViewType claims
         * first.
         */
        private boolean isGiftPosition(int position) {
            return getGiftsItemSize() > 0 && (position < getGiftsItemSize());
        }

        /**
         * The packaging header comes right after all earlier sections, the go-to-menu row
         * included.
         */
        private boolean isPackagingItemTitle(int position) {
            return getPackagingItemSize() > 0
                    && (getGiftsItemSize()
                    + getProductsItemSize()
                    + getAdditionalProductsItemSize()
                    + getNotAvailableProductsItemSize()
                    + getGoToMenuItemSize()) == position;
        }

        private int getPackagingItemIndex(int position) {
            return position - (getGiftsItemSize()
                    + getProductsItemSize()
                    + getNotAvailableProductsItemSize()
                    + getAdditionalProductsItemSize()
                    + getGoToMenuItemSize()
                    + 1
            );
        }

        /**
         * With products, unavailable rows follow the product section directly; without products,
         * they follow their own header after the gifts. Both remaining branches compute the same
         * offset; for example, with no gifts and no products, row 1 gives index 0.
         */
        private int getNotAvailableProductIndex(int position) {
            int idx = 0;
            if (getProductsItemSize() > 0) {
                idx = getGiftsItemSize() + getProductsItemSize();
            } else if (getNotAvailableProductsItemSize() > 0) {
                idx = getGiftsItemSize() + 1;
            } else {
                idx = getGiftsItemSize() + 1;
            }
            return position - idx;
        }

        private int getAdditionalProductIndex(int position) {
            return position - (getGiftsItemSize()
                    + getProductsItemSize()
                    + getNotAvailableProductsItemSize()
                    + getGoToMenuItemSize()
                    + 1
            );
        }

        /**
         * The first product is the row after the gifts section and the order header.
         */
        private int getProductIndex(int position) {
            return position - (getGiftsItemSize() + 1);
        }

        /**
         * This bound leaves out the go-to-menu row; when that row exists there are no product or
         * unavailable rows, and the packaging header has already been matched earlier.
         */
        private boolean isPackagingItemPosition(int position) {
            return getPackagingItemSize() > 0 && (getGiftsItemSize()
                    + getProductsItemSize()
                    + getNotAvailableProductsItemSize()
                    + getAdditionalProductsItemSize())
                    < position;
        }

        /**
         * Lower bound only: any row past the unavailable section, with packaging rows already
         * taken by the earlier check in getItemViewType.
         */
        private boolean isAdditionalProductsPosition(int position) {
            return getAdditionalProductsItemSize() > 0 && (getGiftsItemSize()
                    + getProductsItemSize()
                    + getNotAvailableProductsItemSize()) < position;
        }

        /**
         * Uses <= because, with products, the first unavailable row sits exactly at gifts plus
         * product rows, for example row 7 with 3 gift rows and 4 product rows.
         */
        private boolean isNotAvailableProductPosition(int position) {
            return getNotAvailableProductsItemSize() > 0 && (getGiftsItemSize()
                    + getProductsItemSize()) <= position;
        }

        /**
         * The placeholder sits where the unavailable section would start.
         */
        private boolean isGotToMenuPosition(int position) {
            return getGoToMenuItemSize() > 0 && (getGiftsItemSize()
                    + getProductsItemSize()
                    + getNotAvailableProductsItemSize()) == position;
        }

        /**
         * The additional header follows the unavailable section, or the placeholder when there is
         * one.
         */
        private boolean isAdditionalItemTitlePosition(int position) {
            return getAdditionalProductsItemSize() > 0 && (getGiftsItemSize()
                    + getProductsItemSize()
                    + getNotAvailableProductsItemSize()
                    + getGoToMenuItemSize()) == position;
        }
    }

    /**
     * A single-title header row shared by the gifts, order, additional and packaging sections; its
     * text is chosen at bind time.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_title)
        TextView mTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Ordered-product row with its own BasketControllerPresenter, keyed by the product id through
     * getMvpChildId.
     */
    public class ProductViewHolder extends MvpViewHolder implements BasketControllerView {

        @BindView(R.id.recycler_view_basket_product_photo)
        ImageView mImage;
        @BindView(R.id.recycler_view_basket_product_title)
        TextView mTitle;
        @BindView(R.id.recycler_view_basket_product_price_for_all)
        TextView mPriceForAll;
        @BindView(R.id.recycler_view_basket_product_price_for_one)
        TextView mPriceForOne;
        @BindView(R.id.recycler_view_basket_product_counter)
        ConstraintLayout mCounter;
        @BindView(R.id.recycler_view_basket_product_quantity)
        TextView mQuantity;
        @BindView(R.id.recycler_view_basket_product_choose)
        TextView mProductChoose;
        @BindView(R.id.recycler_view_basket_product_decrease)
        ImageView mDecrease;
        @BindView(R.id.recycler_view_basket_product_increase)
        ImageView mIncrease;
        @BindView(R.id.recycler_view_basket_product_remove)
        TextView mProductRemove;

        /**
         * Filled by the Moxy presenter binder, which creates a BasketControllerPresenter for this
         * field.
         */
        @InjectPresenter
        BasketControllerPresenter mBasketControllerPresenter;

        private ProductOutput mProduct;

        /**
         * The views are read right after super returns, so they must already be bound by then.
         * Each tap-area enlargement is posted to the control's parent, so it runs later on the UI
         * thread once the parent is attached, not inside the constructor.
         */
        ProductViewHolder(View itemView) {
            super(BasketAdapter.this.mMvpDelegate, itemView);
            ((View) mDecrease.getParent()).post(() -> EnlargeAreaHelper.enlargeArea((View) mDecrease.getParent(), mDecrease, 100));
            ((View) mIncrease.getParent()).post(() -> EnlargeAreaHelper.enlargeArea((View) mIncrease.getParent(), mIncrease, 100));
            ((View) mProductRemove.getParent()).post(() -> EnlargeAreaHelper.enlargeArea((View) mProductRemove.getParent(), mProductRemove, 10));
        }

        /**
         * Destroying the delegate before mProduct changes and creating it afterwards makes
         * getMvpChildId return the new product's id, so the row attaches to that product's
         * presenter instead of the previous one's.
         */
        private void setProduct(ProductOutput productOutput) {
            destroyMvpDelegate();
            mProduct = productOutput;
            createMvpDelegate();

            mBasketControllerPresenter.setProduct(mProduct);

            // Count and pack size are read from the presenter after setProduct, so they match the
            // product now shown.
            int count = mBasketControllerPresenter.getCount();
            int packSize = mBasketControllerPresenter.getPackSize();

            // Integer division counts whole packs. With pack 6, a count of 6 or 11 is one pack and
            // shows remove instead of minus; a count of 12 is two packs and shows minus; a count
            // of 5, or a pack size of 0, shows the choose button.
            if (packSize > 0 && count / packSize == 1) {
                mDecrease.setVisibility(View.INVISIBLE);
                mQuantity.setText(String.valueOf(count));
                mProductChoose.setVisibility(View.INVISIBLE);
                mProductRemove.setVisibility(View.VISIBLE);
                mCounter.setVisibility(View.VISIBLE);
            } else if (packSize > 0 && count / packSize > 1) {
                mDecrease.setVisibility(View.VISIBLE);
                mQuantity.setText(String.valueOf(count));
                mQuantity.setVisibility(View.VISIBLE);
                mProductChoose.setVisibility(View.INVISIBLE);
                mProductRemove.setVisibility(View.GONE);
                mCounter.setVisibility(View.VISIBLE);
            } else {
                mQuantity.setText("");
                mCounter.setVisibility(View.INVISIBLE);
                mProductChoose.setVisibility(View.VISIBLE);
                mProductRemove.setVisibility(View.GONE);
            }

            // The unit price uses the product's own first pack size, or 1 when it has none, not
            // the presenter's pack size used above.
            int packVal = 1;

            if (mProduct.getPackSizes() != null && mProduct.getPackSizes().size() > 0) {
                packVal = mProduct.getPackSizes().get(0);
            }

            mPriceForOne.setText(TypeFaceRub.spanWithRoubleSmallTypeface(mContext,
                    NumberKt.formatPrice(productOutput.getPriceRub() * packVal).concat(" ").concat(mApplicationSettings.getCurrency().concat(" ").concat(mContext.getString(packVal == 1 ? R.string.per_piece_one : R.string.per_piece, packVal)))));
            mPriceForAll.setText(
                    TypeFaceRub.spanWithRoubleTypeface(mContext,
                            NumberKt.formatPrice(mBasketControllerPresenter.getTotalCost())
                                    .concat(" ")
                                    .concat(mApplicationSettings.getCurrency())));

            // Handlers are reassigned on every setProduct, so a recycled holder acts on the
            // product it now shows.
            itemView.setOnClickListener(v -> {
                if (mItemClick != null) {
                    mItemClick.onItemClick(mProduct);
                }
            });

            mIncrease.setOnClickListener(v -> {
                // getAbsoluteAdapterPosition returns -1 (NO_POSITION) while the holder has no
                // place in the list, for example just after removal, so such taps are ignored.
                if (getAbsoluteAdapterPosition() >= 0) {
                    mBasketControllerPresenter.addProduct();
                    updateBasket();
                    notifyItemChanged(getAbsoluteAdapterPosition());
                }
            });

            mDecrease.setOnClickListener(v -> {
                if (getAbsoluteAdapterPosition() >= 0) {
                    mBasketControllerPresenter.decreaseProductCount();
                    updateBasket();
                    notifyItemChanged(getAbsoluteAdapterPosition());
                }
            });

            // Remove only lowers the count and calls updateBasket; unlike minus, it does not
            // refresh its own row.
            mProductRemove.setOnClickListener(v -> {
                mBasketControllerPresenter.decreaseProductCount();
                updateBasket();
            });
        }

        /**
         * Identifies this row's MVP state by the product shown; it is null before the first
         * setProduct.
         */
        @Override
        protected String getMvpChildId() {
            return mProduct == null ? null : mProduct.getId();
        }

        @Override
        public void showCount(@Nullable Integer count) {

        }
    }

    /**
     * Suggested add-on row; like the product row it has a per-product presenter, and it adds an
     * overlay for products on stop.
     */
    public class AdditionalProductViewHolder extends MvpViewHolder implements BasketControllerView {

        @BindView(R.id.recycler_view_basket_additional_product_photo)
        ImageView mImage;
        @BindView(R.id.recycler_view_basket_additional_product_title)
        TextView mTitle;
        @BindView(R.id.recycler_view_basket_additional_product_price_for_all)
        TextView mPriceForAll;
        @BindView(R.id.recycler_view_basket_additional_product_price_for_one)
        TextView mPriceForOne;
        @BindView(R.id.recycler_view_basket_additional_product_counter)
        ConstraintLayout mCounter;
        @BindView(R.id.recycler_view_basket_additional_product_quantity)
        TextView mQuantity;
        @BindView(R.id.recycler_view_basket_additional_product_choose)
        TextView mProductChoose;
        @BindView(R.id.recycler_view_basket_additional_product_delete)
        TextView deleteProductButton;
        @BindView(R.id.recycler_view_basket_additional_product_decrease)
        ImageView mDecrease;
        @BindView(R.id.recycler_view_basket_additional_product_increase)
        ImageView mIncrease;

        @BindView(R.id.not_available_bg)
        ImageView notAvailableBg;

        @BindView(R.id.not_available_title)
        TextView notAvailableTitle;

        @BindView(R.id.not_available_foreground)
        FrameLayout notAvailableForeground;

        @InjectPresenter
        BasketControllerPresenter mBasketControllerPresenter;

        private ProductOutput mProduct;

        /**
         * Same tap-area setup as the product row, here applied to choose rather than to a remove
         * button.
         */
        AdditionalProductViewHolder(View itemView) {
            super(BasketAdapter.this.mMvpDelegate, itemView);

            ((View) mDecrease.getParent()).post(() -> EnlargeAreaHelper.enlargeArea((View) mDecrease.getParent(), mDecrease, 100));
            ((View) mIncrease.getParent()).post(() -> EnlargeAreaHelper.enlargeArea((View) mIncrease.getParent(), mIncrease, 100));
            ((View) mProductChoose.getParent()).post(() -> EnlargeAreaHelper.enlargeArea((View) mProductChoose.getParent(), mProductChoose, 10));
        }

        /**
         * Same delegate swap as in ProductViewHolder.setProduct, so the presenter belongs to the
         * new product's id.
         */
        private void setProduct(ProductOutput productOutput) {
            destroyMvpDelegate();
            mProduct = productOutput;
            createMvpDelegate();

            mBasketControllerPresenter.setProduct(mProduct);

            int count = mBasketControllerPresenter.getCount();
            int packSize = mBasketControllerPresenter.getPackSize();

            // Any positive pack size shows the counter, even at count 0; with no pack size the
            // total reads 0 and the choose button shows.
            if (packSize > 0) {
                mQuantity.setText(String.valueOf(count));
                mProductChoose.setVisibility(View.INVISIBLE);
                mCounter.setVisibility(View.VISIBLE);

                mPriceForAll.setText(
                        TypeFaceRub.spanWithRoubleTypeface(mContext,
                                NumberKt.formatPrice(mBasketControllerPresenter.getTotalCost())
                                        .concat(" ")
                                        .concat(mApplicationSettings.getCurrency())));
            } else {
                mQuantity.setText("");
                mCounter.setVisibility(View.INVISIBLE);
                mProductChoose.setVisibility(View.VISIBLE);

                mPriceForAll.setText(TypeFaceRub.spanWithRoubleTypeface(mContext, "0".concat(" ")
                        .concat(mApplicationSettings.getCurrency())));
            }

            int packVal = 1;

            if (mProduct.getPackSizes() != null && mProduct.getPackSizes().size() > 0) {
                packVal = mProduct.getPackSizes().get(0);
            }

            mPriceForOne.setText(
                    TypeFaceRub.spanWithRoubleSmallTypeface(mContext,
                            NumberKt.formatPrice(mProduct.getPriceRub() * packVal).concat(" ").concat(mApplicationSettings.getCurrency().concat(" ")
                                    .concat(mContext.getString(packVal == 1 ? R.string.per_piece_one : R.string.per_piece, packVal)))));

            itemView.setOnClickListener(v -> {
                if (mItemClick != null) {
                    mItemClick.onItemClick(mProduct);
                }
            });

            // Choose, plus and minus all do nothing while the product is on stop; choose does not
            // refresh its row itself.
            mProductChoose.setOnClickListener(v -> {
                if (!mProduct.getIsOnStop()) {
                    mBasketControllerPresenter.addProduct();
                    updateBasket();
                }
            });

            mIncrease.setOnClickListener(v -> {
                if (getAbsoluteAdapterPosition() >= 0) {
                    if (!mProduct.getIsOnStop()) {
                        mBasketControllerPresenter.addProduct();
                        updateBasket();
                        notifyItemChanged(getAbsoluteAdapterPosition());
                    }
                }
            });

            mDecrease.setOnClickListener(v -> {
                if (getAbsoluteAdapterPosition() >= 0) {
                    if (!mProduct.getIsOnStop()) {
                        mBasketControllerPresenter.decreaseProductCount();
                        updateBasket();
                        notifyItemChanged(getAbsoluteAdapterPosition());
                    }
                }
            });

            Timber.tag(Const.TAG).d("setProduct: " + mProduct.getName() + " " + mProduct.getIsOnStop() + " " + count);
            // Runs last, so the on-stop state overrides the counter and choose visibility set
            // above. A stopped product is dimmed to 40% opacity and shows a badge. If it already
            // has items in the basket, a delete button removes them; otherwise choose is shown but
            // disabled.
            if (mProduct.getIsOnStop()) {
                notAvailableForeground.setAlpha(0.4f);
                notAvailableBg.setVisibility(View.VISIBLE);
                notAvailableTitle.setVisibility(View.VISIBLE);
                mCounter.setVisibility(View.INVISIBLE);

                if (count > 0) {
                    mProductChoose.setVisibility(View.INVISIBLE);
                    deleteProductButton.setVisibility(View.VISIBLE);
                    // Delete removes the product outright through removeProduct instead of
                    // lowering its count.
                    deleteProductButton.setOnClickListener(v -> {
                        mBasketControllerPresenter.removeProduct();
                        notifyItemChanged(getAbsoluteAdapterPosition());
                    });
                } else {
                    mProductChoose.setVisibility(View.VISIBLE);
                    deleteProductButton.setVisibility(View.INVISIBLE);
                    mProductChoose.setEnabled(false);
                }
            } else {
                // Undoes every on-stop change, because a recycled holder may have shown a stopped
                // product before.
                notAvailableForeground.setAlpha(1f);
                notAvailableBg.setVisibility(View.INVISIBLE);
                notAvailableTitle.setVisibility(View.INVISIBLE);
                deleteProductButton.setVisibility(View.INVISIBLE);
                mProductChoose.setEnabled(true);
            }


        }

        @Override
        protected String getMvpChildId() {
            return mProduct == null ? null : mProduct.getId();
        }

        @Override
        public void showCount(@Nullable Integer count) {

        }
    }

    /**
     * Row for an unavailable basket item; all its content and clicks are set in onBindViewHolder,
     * with no presenter.
     */
    public class NotAvailableProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view_basket_not_available_product_not_available_title)
        TextView mNotAvailableTitle;
        @BindView(R.id.recycler_view_basket_not_available_product_image)
        ImageView mImage;
        @BindView(R.id.recycler_view_basket_not_available_product_title)
        TextView mTitle;
        @BindView(R.id.recycler_view_basket_not_available_product_price_for_all)
        TextView mPriceForAll;
        @BindView(R.id.recycler_view_basket_not_available_product_price_for_one)
        TextView mPriceForOne;
        @BindView(R.id.recycler_view_basket_not_available_product_delete)
        View mDelete;
        @BindView(R.id.recycler_view_basket_not_available_product)
        View mProduct;

        NotAvailableProductViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Read-only packaging row; it has no click handlers.
     */
    public class PackagingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view_basket_packaging_photo)
        ImageView mImage;
        @BindView(R.id.recycler_view_basket_packaging_title)
        TextView mTitle;
        @BindView(R.id.recycler_view_basket_packaging_price_for_all)
        TextView mPriceForAll;
        @BindView(R.id.recycler_view_basket_packaging_price_for_one)
        TextView mPriceForOne;
        @BindView(R.id.recycler_view_basket_packaging_quantity)
        TextView mQuantity;

        public PackagingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gift card row; the three marker views are plain View, since only their visibility and clicks
     * are used.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view_cart_gift_image)
        ImageView mImage;
        @BindView(R.id.recycler_view_cart_gift_title)
        TextView mTitle;
        @BindView(R.id.recycler_view_cart_gift_description)
        TextView mDescription;
        @BindView(R.id.recycler_view_cart_gift_add)
        View mAddGift;
        @BindView(R.id.recycler_view_cart_gift_added)
        View mGiftAdded;
        @BindView(R.id.recycler_view_cart_gift_add_disable)
        View mGiftAddedDisable;
        @BindView(R.id.recycler_view_cart_gift_count)
        TextView mCount;
        @BindView(R.id.recycler_view_cart_gift_price)
        TextView mGiftPrice;

        GiftViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Placeholder row for an empty order; onBindViewHolder sizes its image by whether gifts are
     * shown.
     */
    public class GoToMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view_basket_go_to_menu_image)
        ImageView mImage;
        @BindView(R.id.recycler_view_basket_go_to_menu_button)
        Button mGoToMenu;

        GoToMenuViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isAddGift is true when add is tapped while another gift is already selected, and false when
     * a disabled gift is tapped.
     */
    public interface GiftClick {
        void onGiftClick(GiftOutput giftOutput, boolean isAddGift);
    }

    public interface ItemClick {
        void onItemClick(ProductOutput productOutput);
    }

    /**
     * Receives the tapped unavailable item's own delivery flag.
     */
    public interface UnavailableItemClick {
        void onItemClick(boolean isDelivery);
    }

    /**
     * Called when the last row binds, with false only when that row is the go-to-menu placeholder.
     */
    public interface ShowBottomSection {
        void onShowBottomSection(boolean isVisible);
    }

    public interface GoToMenuClick {
        void onGoToMenuClick();
    }

    /**
     * Called after a row changes the basket through its presenter or through the gift selection.
     */
    public interface UpdateBasket {
        void onUpdateBasket();
    }
}
