/*
 * Shows an array of products as RecyclerView rows and publishes row taps to subscribers. The
 * adapter injects its dependencies, and each ProductHolder it creates is built on the shared
 * MvpDelegate. Binding a product rebuilds the holder's delegate under that product's id, fills the
 * row and hands the product to a BasketControllerPresenter, which reports basket counts back
 * through showCount. A row tap goes to getProductClick subscribers, while the choose, plus and
 * minus controls call the basket presenter, in every case only for products not on stop.
 */
package com.mirevia.sushimarket.screens.products.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.base.mvp.MvpViewHolder;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;
import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerView;
import com.mirevia.sushimarket.core.enumerations.CurrencyType;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;
import com.mirevia.sushimarket.utils.TypeFaceRub;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductHolder> {

    @Inject
    Context mContext;
    @Inject
    Picasso mPicasso;
    @Inject
    FavoritesManager mFavoritesManager;
    @Inject
    ApplicationSettings mApplicationSettings;

    /**
     * A BehaviorSubject keeps the last tapped product, so a subscriber that joins later first
     * receives that product and then any new taps.
     */
    private final BehaviorSubject<ProductOutput> mProductClick = BehaviorSubject.create();

    /**
     * May be null, which means zero rows, and may contain null entries, which become hidden rows.
     */
    private ProductOutput[] mProducts;
    /**
     * Parent delegate for every holder; the inner ProductHolder constructor reads it when passing
     * it to super.
     */
    private MvpDelegate mMvpDelegate;

    public ProductsAdapter(MvpDelegate<?> mvpDelegate, ProductOutput[] products) {
        // Injection runs first, so mContext, mPicasso and mApplicationSettings are set before any
        // holder is built or bound.
        AppController.getComponent().inject(this);
        mProducts = products;
        mMvpDelegate = mvpDelegate;
    }

    /**
     * Returned as an Observable, so callers can subscribe but cannot push taps themselves.
     */
    public Observable<ProductOutput> getProductClick() {
        return mProductClick;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params are resolved.
        return new ProductHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recycler_view_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        final ProductOutput product = mProducts[position];
        // A null entry is not bound: the row is hidden and the holder's old product cleared.
        if (product != null) holder.bindView(product);
        else holder.unbindView();
    }

    @Override
    public int getItemCount() {
        return mProducts == null ? 0 : mProducts.length;
    }

    /**
     * Rebinds the first row whose product id equals id. For example, ids [a, b] with updateItem(b)
     * gives notifyItemChanged(1), which reruns onBindViewHolder for position 1. Null entries are
     * skipped, and an id that is not found changes nothing.
     */
    public void updateItem(String id) {
        if (mProducts == null) return;
        for (int pos = 0; pos < mProducts.length; pos++) {
            if (mProducts[pos] != null && mProducts[pos].getId().equals(id)) {
                notifyItemChanged(pos);
                // Only the first match is refreshed; later entries with the same id stay as they
                // are.
                break;
            }
        }
    }

    /**
     * One product row, acting both as a Moxy view holder and as the BasketControllerView that
     * receives basket counts.
     */
    public class ProductHolder extends MvpViewHolder implements BasketControllerView {

        @BindView(R.id.recycler_view_product_photo)
        ImageView mImage;
        @BindView(R.id.recycler_view_product_novelty_or_action)
        ImageView mNoveltyOrAction;
        @BindView(R.id.recycler_view_product_title)
        TextView mTitle;
        @BindView(R.id.recycler_view_product_description)
        TextView mDescription;
        @BindView(R.id.recycler_view_product_price)
        TextView mPrice;
        @BindView(R.id.recycler_view_product_count)
        TextView mCount;
        @BindView(R.id.recycler_view_product_quantity)
        TextView mQuantity;
        @BindView(R.id.recycler_view_product_choose)
        TextView mProductChoose;
        @BindView(R.id.recycler_view_product_counter)
        ConstraintLayout mCounter;
        @BindView(R.id.recycler_view_product_decrease)
        ImageView mDecrease;
        @BindView(R.id.recycler_view_product_increase)
        ImageView mIncrease;
        @BindView(R.id.not_available_foreground)
        FrameLayout notAvailableForeground;
        @BindView(R.id.not_available_bg)
        ImageView notAvailableBg;
        @BindView(R.id.not_available_title)
        TextView notAvailableTitle;

        /**
         * Filled through ProductsAdapter$ProductHolder$$PresentersBinder; bindView reads it only
         * after createMvpDelegate.
         */
        @InjectPresenter
        BasketControllerPresenter mBasketControllerPresenter;

        /**
         * The product currently shown. It is null while the row is hidden, and then getMvpChildId
         * also returns null.
         */
        private ProductOutput mProduct;

        ProductHolder(View itemView) {
            // The bound view fields are read right after super returns, so they are expected to be
            // set by then.
            super(mMvpDelegate, itemView);

            // Each enlargeArea call is deferred with post, so it runs later on the UI thread
            // rather than inside the constructor, before the row has been laid out. Each control
            // is passed together with its own parent.
            View decreaseParent = (View) mDecrease.getParent();
            decreaseParent.post(() -> EnlargeAreaHelper.enlargeArea(decreaseParent, mDecrease, 100));
            View increaseParent = (View) mIncrease.getParent();
            increaseParent.post(() -> EnlargeAreaHelper.enlargeArea(increaseParent, mIncrease, 100));
            View productChooseParent = (View) mProductChoose.getParent();
            productChooseParent.post(() -> EnlargeAreaHelper.enlargeArea(productChooseParent, mProductChoose, 10));
        }

        /**
         * The child id of this holder's delegate is the product id, so the delegate's identity
         * follows the product being shown rather than the recycled row.
         */
        @Override
        protected String getMvpChildId() {
            return mProduct == null ? null : mProduct.getId();
        }

        /**
         * The order matters. The old delegate is destroyed while mProduct still holds the previous
         * id, then mProduct is swapped, and only then is a new delegate created under the new id.
         * The presenter is used only after that.
         */
        private void bindView(ProductOutput product) {
            destroyMvpDelegate();

            mProduct = product;
            // Undoes the INVISIBLE that unbindView sets when this holder last showed a null entry.
            itemView.setVisibility(View.VISIBLE);

            createMvpDelegate();

            // The row's text, badge, image and stop overlay are filled before the basket presenter
            // is given the product.
            showProduct();
            mBasketControllerPresenter.setProduct(mProduct);

            // The listeners read mProduct when tapped, not when they are set. The on-stop check is
            // repeated because the whole row stays clickable even though showProduct disables the
            // buttons.
            itemView.setOnClickListener(v -> {
                if (!mProduct.getIsOnStop()) mProductClick.onNext(mProduct);
            });

            mProductChoose.setOnClickListener(v -> {
                if (!mProduct.getIsOnStop()) mBasketControllerPresenter.addProduct();
            });

            mIncrease.setOnClickListener(v -> {
                if (!mProduct.getIsOnStop()) mBasketControllerPresenter.addProduct();
            });

            mDecrease.setOnClickListener(v -> {
                if (!mProduct.getIsOnStop()) mBasketControllerPresenter.decreaseProductCount();
            });
        }

        /**
         * INVISIBLE keeps the row's space in the layout. The listeners are cleared so a hidden row
         * cannot send taps for a product it no longer shows.
         */
        private void unbindView() {
            destroyMvpDelegate();
            mProduct = null;
            itemView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
            mProductChoose.setOnClickListener(null);
            mIncrease.setOnClickListener(null);
            mDecrease.setOnClickListener(null);
        }

        /**
         * Every branch below sets its views both ways, because holders are recycled and a row must
         * not keep the badge, colour, image, text size or stop overlay of the product it showed
         * before.
         */
        private void showProduct() {
            if (mProduct != null) {
                mTitle.setText(mProduct.getName());
                mDescription.setText(mProduct.getCompose());

                CharSequence priceText;
                // In RUB mode the price gets the rouble typeface span and uniform auto-size.
                // Otherwise auto-size is turned off and the size is fixed at 20sp. Both branches
                // format getPriceRub and append a space and getCurrency.
                if (mApplicationSettings.getCurrencyType() == CurrencyType.RUB) {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(mPrice, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    priceText = TypeFaceRub.spanWithRoubleTypeface(
                            mContext,
                            NumberKt.formatPrice(mProduct.getPriceRub()).concat(" ")
                                    .concat(mApplicationSettings.getCurrency()));
                } else {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(mPrice, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                    mPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    priceText = NumberKt.formatPrice(mProduct.getPriceRub()).concat(" ")
                            .concat(mApplicationSettings.getCurrency());
                }

                mPrice.setText(priceText);

                // A count of 1 uses its own string. Any other count, including 0, fills the
                // per_piece format; for example, 8 gives per_piece formatted with 8.
                int rollsCount = mProduct.getCountInItem();
                if (rollsCount == 1)
                    mCount.setText(R.string.per_piece_one);
                else
                    mCount.setText(mCount.getContext().getString(R.string.per_piece,
                            rollsCount));

                // New takes precedence over action.
                if (mProduct.getIsNew()) {
                    mNoveltyOrAction.setImageResource(R.drawable.ic_new);
                    mNoveltyOrAction.setVisibility(View.VISIBLE);
                    mPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_primary_greene));
                } else if (mProduct.getIsAction()) {
                    mNoveltyOrAction.setImageResource(R.drawable.ic_sale);
                    mNoveltyOrAction.setVisibility(View.VISIBLE);
                    mPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_primary));
                } else {
                    // With no badge, the badge stays INVISIBLE rather than GONE, so rows with and
                    // without a badge keep the same layout.
                    mNoveltyOrAction.setVisibility(View.INVISIBLE);
                    mPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_primary_black));
                }

                // Only the first preview URL is loaded. The stub shows while loading and on
                // failure, and larger images are brought down to 300 by 300 but never enlarged.
                if (mProduct.getImageUrls() != null && mProduct.getPreviewImageUrls() != null
                        && mProduct.getPreviewImageUrls().size() > 0) {
                    mPicasso.load(UrlHelper.getFullUrl(mProduct.getPreviewImageUrls().get(0)))
                            .placeholder(R.drawable.ic_stub)
                            .error(R.drawable.ic_stub)
                            .resize(300, 300)
                            .onlyScaleDown()
                            .noFade()
                            .into(mImage, null);
                } else {
                    // Setting the stub directly also replaces a previous product's photo on a
                    // recycled row.
                    mImage.setImageResource(R.drawable.ic_stub);
                }

                // A stopped product gets a half-transparent foreground, the not-available
                // background and title, and disabled controls; the listeners in bindView check the
                // same flag.
                if (mProduct.getIsOnStop()) {
                    notAvailableBg.setVisibility(View.VISIBLE);
                    notAvailableForeground.setAlpha(0.5f);
                    notAvailableTitle.setVisibility(View.VISIBLE);

                    mIncrease.setEnabled(false);
                    mDecrease.setEnabled(false);
                    mProductChoose.setEnabled(false);
                } else {
                    notAvailableBg.setVisibility(View.INVISIBLE);
                    notAvailableForeground.setAlpha(1f);
                    notAvailableTitle.setVisibility(View.INVISIBLE);

                    mIncrease.setEnabled(true);
                    mDecrease.setEnabled(true);
                    mProductChoose.setEnabled(true);
                }
            }
        }

        /**
         * Basket count callback. A positive count shows the counter with the number (for example,
         * 3 shows "3"). Null, 0 or a negative count clears the text, hides the counter and shows
         * the choose button again.
         */
        @Override
        public void showCount(Integer count) {
            if (count != null && count > 0) {
                mQuantity.setText(String.valueOf(count));
                mProductChoose.setVisibility(View.INVISIBLE);
                mCounter.setVisibility(View.VISIBLE);
            } else {
                mQuantity.setText("");
                mCounter.setVisibility(View.INVISIBLE);
                mProductChoose.setVisibility(View.VISIBLE);
            }
        }

    }
}
