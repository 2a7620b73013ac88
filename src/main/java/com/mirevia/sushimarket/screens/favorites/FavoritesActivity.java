/*
 * Shows the user's favorite products in a list, where each can be added to or reduced in the
 * basket, or removed from favorites. The presenter drives the screen through the FavoritesView
 * methods: it pushes a map of product to availability into setFavorites and toggles the progress,
 * error and empty-list views. Rows call back into the presenter for basket counts and changes.
 * Enabled rows get basket controls and open a product detail sheet; disabled rows are dimmed and
 * open an alert whose text depends on the delivery mode.
 */
package com.mirevia.sushimarket.screens.favorites;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.screens.productdetails.ProductDetailBottomSheet;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;
import com.mirevia.sushimarket.utils.TypeFaceRub;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.squareup.picasso.Picasso;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;

public class FavoritesActivity extends NavigationActivity implements FavoritesView {

    @BindView(R.id.activity_favorite_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.activity_favorite_empty_list)
    TextView mEmptyList;
    @BindView(R.id.activity_favorite_fail_load)
    TextView mFailLoad;
    @BindView(R.id.activity_favorite_progressbar)
    ProgressBar mProgressBar;

    /**
     * Moxy assigns this through FavoritesActivity$$PresentersBinder, which writes the
     * package-private field directly, so the field must stay non-private.
     */
    @InjectPresenter
    FavoritesPresenter mFavoritesPresenter;

    private FavoritesAdapter mAdapter;

    /**
     * Filled by FavoritesActivity_MembersInjector during the inject call in onCreate; rows read
     * both fields when they bind.
     */
    @Inject Picasso mPicasso;
    @Inject ApplicationSettings mApplicationSettings;
    ProductDetailBottomSheet productDetail;

    /**
     * Kept so that hideDialog can cancel the alert opened by showDisabledProductAlert.
     */
    private AlertDialog mDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_favorites;
    }

    @Override
    public int getNavigationMenuItemId() {
        return R.id.action_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The open-screen event is reported before super.onCreate, so it is sent before any of the
        // screen's own setup runs.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenFavoritesScreen.getName());
        super.onCreate(savedInstanceState);
        // Binding looks up required views in the window's decor view, so the content layout must
        // already be in place when this runs, or the lookup throws.
        ButterKnife.bind(this);
        AppController.getComponent().inject(this);

        UiUtils.actionBar(getSupportActionBar(), R.string.activity_favorites_title, R.drawable.ic_back);

        mAdapter = new FavoritesAdapter();
        mAdapter.setOnFavoriteClickListener(product -> {
            // The screen-label string is passed along with the product. The isAdded check skips
            // show when the returned sheet is already attached, so a repeated tap does not add it
            // twice.
            productDetail = ProductDetailBottomSheet.Companion.getInstance(product, "Экран избранного");
            if (!productDetail.isAdded()) {
                productDetail.show(getSupportFragmentManager(), "ProductDetailBottomSheet");
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // Tapping either the empty-list message or the failed-load message asks the presenter to
        // load the products again.
        mEmptyList.setOnClickListener(view-> mFavoritesPresenter.getProducts());
        mFailLoad.setOnClickListener(view-> mFavoritesPresenter.getProducts());

        // Back handling only closes the screen; the callback is tied to this activity's lifecycle
        // and is enabled from the start.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    @Override
    public void setFavorites(Map<ProductOutput, Boolean> data) {
        // Entries are split into two lists built in step, so index i of products and isEnabled
        // describes the same product, in the map's iteration order. For example, {A=true, B=false}
        // gives [A, B] and [true, false]. A null map yields two empty lists and an empty adapter.
        List<ProductOutput> products = new ArrayList<>();
        List<Boolean> isEnabled = new ArrayList<>();
        if (data != null) {
            for (Map.Entry<ProductOutput, Boolean> entry : data.entrySet()) {
                products.add(entry.getKey());
                isEnabled.add(entry.getValue());
            }
        }
        mAdapter.setData(products, isEnabled);
    }

    @Override
    public void showProgressBar(boolean show) {
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFailLoad(boolean show) {
        mFailLoad.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyList(boolean show) {
        mEmptyList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideDialog() {
        // Cancels only a dialog that exists and is still showing, so calling this with no alert
        // open does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    private void showDisabledProductAlert() {
        int stringId;
        // The message depends on the presenter's delivery mode: one text for delivery, another for
        // pickup.
        if (mFavoritesPresenter.isDelivery()) {
            stringId = R.string.favorites_activity_disabled_product_for_delivery_alert;
        } else {
            stringId = R.string.favorites_activity_disabled_product_for_pickup_alert;
        }
        // The alert gets the title, the chosen message and an OK label; the lambda tells the
        // presenter to hide the dialog.
        mDialog = AlertDialogFactory.show(this,
                getString(R.string.attention),
                getString(stringId),
                getString(R.string.button_ok),
                null,
                () -> mFavoritesPresenter.hideDialog(),
                null);
    }

    /**
     * Callback the adapter uses to report a tap on an enabled product row, carrying that row's
     * product.
     */
    public interface OnFavoriteClickListener {

        void onClick(ProductOutput product);

    }

    /**
     * Renders enabled and disabled favorites from two parallel lists. setData must get lists of
     * equal length, since getItemCount uses only the product list's size while getItemViewType
     * indexes the flag list.
     */
    class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

        private static final int VIEW_TYPE_ENABLED = 0;
        private static final int VIEW_TYPE_DISABLED = 1;

        private List<ProductOutput> mFavorites;
        private List<Boolean> isEnabled;
        private OnFavoriteClickListener onFavoriteClickListener;

        FavoritesAdapter() {
            mFavorites = new ArrayList<>();
            isEnabled = new ArrayList<>();
        }

        /**
         * Both current lists are cleared first, then replaced by the new ones only when neither is
         * null; if either is null, the adapter stays empty. notifyDataSetChanged then rebinds the
         * visible rows.
         */
        private void setData(List<ProductOutput> favorites, List<Boolean> isEnabled) {
            this.mFavorites.clear();
            this.isEnabled.clear();
            if (favorites != null && isEnabled != null) {
                this.mFavorites = favorites;
                this.isEnabled = isEnabled;
            }
            notifyDataSetChanged();
        }

        private void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
            onFavoriteClickListener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            // Each flag must be non-null, since unboxing a null Boolean throws here; false maps to
            // the disabled type.
            if (!isEnabled.get(position)) {
                return VIEW_TYPE_DISABLED;
            } else {
                return VIEW_TYPE_ENABLED;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both view types inflate the same layout, and the type only steers how bind sets up
            // the row. RecyclerView reuses a holder only for rows of the type it was created for.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item_favorite_product, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FavoritesAdapter.ViewHolder holder, int position) {
            holder.bind(mFavorites.get(position));
        }

        @Override
        public int getItemCount() {
            if (mFavorites != null && isEnabled != null) {
                return mFavorites.size();
            } else {
                return 0;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.recycler_view_product_photo)
            ImageView mImage;
            @BindView(R.id.recycler_view_product_title)
            TextView mTitle;
            @BindView(R.id.recycler_view_product_description)
            TextView mDescription;
            @BindView(R.id.recycler_view_product_price)
            TextView mPrice;
            @BindView(R.id.recycler_view_product_count)
            TextView mCount;
            @BindView(R.id.recycler_view_product_decrease)
            ImageView mDecrease;
            @BindView(R.id.recycler_view_product_increase)
            ImageView mIncrease;
            @BindView(R.id.recycler_view_product_favorite)
            ImageView mFavorite;
            @BindView(R.id.recycler_view_product_quantity)
            TextView mQuantity;
            @BindView(R.id.recycler_view_product_choose)
            TextView mProductChoose;

            @BindView(R.id.recycler_view_basket_not_available_product_delete)
            View mDelete;
            @BindView(R.id.recycler_view_basket_not_available_product)
            View mProduct;


            ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The tap-area enlargement is posted rather than run here, so it happens on a
                // later UI-thread pass instead of during construction, before the row has been
                // laid out.
                View parentDecreaseView = (View) mDecrease.getParent();
                parentDecreaseView.post(() -> EnlargeAreaHelper.enlargeArea(parentDecreaseView, mDecrease, 100));

                View parentIncreaseView = (View) mIncrease.getParent();
                parentIncreaseView.post(() -> EnlargeAreaHelper.enlargeArea(parentIncreaseView, mIncrease, 100));
            }

            public void bind(ProductOutput product) {
                mTitle.setText(product.getName());
                mDescription.setText(product.getCompose());
                mFavorite.setVisibility(View.VISIBLE);
                // Price and count are shown per first pack size, or per piece if there is none.
                // Example: price 45.0 with pack size 8 shows 360.0 before formatting and the
                // per-piece text for 8.
                int packSize = 1;
                if (product.getPackSizes() != null && product.getPackSizes().size() > 0) {
                    packSize = product.getPackSizes().get(0);
                }

                // The price text is the formatted total, a space and the currency from settings,
                // then passed through the rouble typeface span.
                mPrice.setText(TypeFaceRub.spanWithRoubleTypeface(
                        mPrice.getContext(),
                        NumberKt.formatPrice(product.getPriceRub() * packSize).concat(" ").concat(mApplicationSettings.getCurrency())));
                // A pack size of 1 picks a fixed string instead of the formatted one.
                if (packSize == 1) {
                    mCount.setText(R.string.per_piece_one);
                } else {
                    mCount.setText(mCount.getContext().getString(R.string.per_piece, packSize));
                }

                if (product.getPreviewImageUrls() != null && product.getPreviewImageUrls().size() > 0) {
                    // The first preview image is loaded at no more than 300 by 300 pixels and
                    // never enlarged, with the stub shown as placeholder and on error.
                    mPicasso.load(UrlHelper.getFullUrl(product.getPreviewImageUrls().get(0)))
                            .resize(300, 300)
                            .onlyScaleDown()
                            .placeholder(R.drawable.ic_stub)
                            .noFade()
                            .error(R.drawable.ic_stub)
                            .into(mImage, null);
                } else {
                    // Cancelling any pending load matters for a recycled row: a request started
                    // for an earlier product could otherwise finish after the stub is set and
                    // replace it.
                    mPicasso.cancelRequest(mImage);
                    mImage.setImageResource(R.drawable.ic_stub);
                }

                // The basket count comes from the presenter. Above zero, the row shows the
                // quantity with the plus and minus controls; otherwise it shows only the choose
                // button.
                int productCount = mFavoritesPresenter.getProductCount(product.getId());
                mQuantity.setText(String.valueOf(productCount));
                setVisibilityItemInBasket(productCount > 0);

                mDelete.setOnClickListener(view -> mFavoritesPresenter.removeFavorite(product));

                // This is the holder's own type from creation, which matches the row's flag
                // because holders are reused only within one type.
                if (getItemViewType() == VIEW_TYPE_ENABLED) {
                    mProduct.setAlpha(1f);
                    mProduct.setOnClickListener(view -> {
                        if (onFavoriteClickListener != null) {
                            onFavoriteClickListener.onClick(product);
                        }
                    });
                    // After adding, the count is read back from the presenter rather than assumed
                    // to be one.
                    mProductChoose.setOnClickListener(view -> {
                        mFavoritesPresenter.addToCart(product);
                        setVisibilityItemInBasket(true);
                        mQuantity.setText(String.valueOf(mFavoritesPresenter.getProductCount(product.getId())));
                    });

                    mIncrease.setOnClickListener(view -> {
                        mFavoritesPresenter.addToCart(product);
                        mQuantity.setText(String.valueOf(mFavoritesPresenter.getProductCount(product.getId())));
                    });

                    // Once the count drops to zero, for example from 1 after one tap, the plus,
                    // minus and quantity views hide and the choose button returns.
                    mDecrease.setOnClickListener(view -> {
                        mFavoritesPresenter.decreaseCart(product);
                        int newProductCount = mFavoritesPresenter.getProductCount(product.getId());
                        mQuantity.setText(String.valueOf(newProductCount));
                        setVisibilityItemInBasket(newProductCount > 0);
                    });
                } else {
                    // Disabled rows are dimmed and lose the basket buttons. This runs after
                    // setVisibilityItemInBasket above, so it overrides what that call made
                    // visible.
                    mProduct.setAlpha(0.4f);
                    mIncrease.setVisibility(View.INVISIBLE);
                    mDecrease.setVisibility(View.INVISIBLE);
                    mProductChoose.setVisibility(View.INVISIBLE);
                    mProduct.setOnClickListener(view -> showDisabledProductAlert());
                }
            }

            /**
             * Switches between two states: in the basket, plus, minus and quantity show and the
             * choose button is hidden; out of it, the reverse. INVISIBLE rather than GONE keeps
             * each view's space in the row.
             */
            private void setVisibilityItemInBasket(boolean inBasket) {
                int itemInBasketVisibility = inBasket ? View.VISIBLE : View.INVISIBLE;
                int itemOutOfBasketVisibility = inBasket ? View.INVISIBLE : View.VISIBLE;
                mProductChoose.setVisibility(itemOutOfBasketVisibility);
                mIncrease.setVisibility(itemInBasketVisibility);
                mDecrease.setVisibility(itemInBasketVisibility);
                mQuantity.setVisibility(itemInBasketVisibility);
            }

        }
    }

}
