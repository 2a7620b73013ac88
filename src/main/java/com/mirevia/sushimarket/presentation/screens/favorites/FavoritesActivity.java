/*
 * Shows the user's favorite products as a list and sends the user's actions to FavoritesPresenter.
 * onCreate binds views, injects dependencies and sets up the adapter. Tapping an available product
 * opens a detail sheet, tapping an unavailable one shows an alert, and the remove action asks the
 * presenter to drop the favorite. The presenter drives the screen through the FavoritesView
 * methods: it toggles the progress, empty and failure views and supplies a map from product to
 * availability. Favorite state events from the event bus refresh single adapter rows on the main
 * thread.
 */
package com.mirevia.sushimarket.presentation.screens.favorites;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.events.ProductStateChangedEvent;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity;
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailBottomSheet;
import com.mirevia.sushimarket.screens.favorites.adapters.FavoritesAdapter;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen;
import com.squareup.picasso.Picasso;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoritesActivity extends NavigationActivity implements FavoritesView {

    @BindView(R.id.activity_favorite_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.activity_favorite_empty_list)
    TextView mEmptyList;
    @BindView(R.id.activity_favorite_fail_load)
    TextView mFailLoad;
    @BindView(R.id.activity_favorite_progressbar)
    ProgressBar mProgressBar;
    @InjectPresenter
    FavoritesPresenter mFavoritesPresenter;

    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    Picasso mPicasso;

    private AlertDialog mDialog;

    private FavoritesAdapter mAdapter;

    ProductDetailBottomSheet productDetail;

    @Override
    public AnalyticsScreen getAnalyticsScreen() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on every creation, including recreation after a configuration change, so the open
        // event can be reported more than once per visit.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenFavoritesScreen.getIdentifier());
        super.onCreate(savedInstanceState);
        // Binding looks up required views in the window, so it has to follow super.onCreate.
        // Utils.findRequiredViewAsType throws if a view is not there yet.
        ButterKnife.bind(this);
        // Fills mApplicationSettings, mPicasso and the base-class fields through
        // FavoritesActivity_MembersInjector.
        Application.getComponent().inject(this);

        UiUtils.actionBar(getSupportActionBar(), R.string.activity_favorites_title, R.drawable.ic_arrow_left);

        mAdapter = new FavoritesAdapter(getMvpDelegate(),
                (product, isAvailable) -> {
                    if (isAvailable) {
                        // The null and isAdded check stops a second sheet from opening while one
                        // is still attached, for example after a quick double tap.
                        if (productDetail == null || !productDetail.isAdded()) {
                            productDetail = ProductDetailBottomSheet.getInstance(product, "Экран избранного", true);
                            productDetail.show(getSupportFragmentManager(), "ProductDetailBottomSheet");
                        }
                    } else {
                        showDisabledProductAlert();
                    }
                },
                product -> {
                    // Removal goes through the presenter, which updates FavoritesManager and
                    // reloads the whole list.
                    mFavoritesPresenter.removeFavorite(product);
                });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // The empty-list text and the failure text both act as retry buttons that request the
        // products again.
        mEmptyList.setOnClickListener(v -> {
            mFavoritesPresenter.getProducts();
        });
        mFailLoad.setOnClickListener(v -> {
                    mFavoritesPresenter.getProducts();
                }
        );

        // Back press simply finishes this activity. The callback is enabled from the start and is
        // tied to this activity's lifecycle through addCallback(this, ...).
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_favorites;
    }

    @Override
    public int getNavigationMenuItemId() {
        return R.id.action_profile;
    }

    @Override
    public void setFavorites(Map<ProductOutput, Boolean> favorites) {
        // The map is split into two parallel lists in iteration order, so index i in each list
        // refers to the same product. With the presenter's TreeMap this order is name, then id. A
        // null map sends two empty lists, which clears the adapter.
        List<ProductOutput> favoritesList = new ArrayList<>();
        List<Boolean> availabilityList = new ArrayList<>();

        if (favorites != null)
            for (Map.Entry<ProductOutput, Boolean> entry : favorites.entrySet()) {
                favoritesList.add(entry.getKey());
                availabilityList.add(entry.getValue());
            }
        mAdapter.setData(favoritesList, availabilityList);
    }

    @Override
    public void showProgressBar(boolean isVisible) {
        mProgressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFailLoad(boolean isVisible) {
        mFailLoad.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyList(boolean isVisible) {
        mEmptyList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideDialog() {
        // The guard lets hideDialog run safely when no alert was ever shown or the alert is
        // already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductFavoriteStateChanged(ProductStateChangedEvent event) {
        // Events that arrive before onCreate has built the adapter, or that carry no product id,
        // are ignored.
        if (mAdapter != null && event.productId != null)
            mAdapter.updateItem(event.productId);
    }

    private void showDisabledProductAlert() {
        // The delivery or pickup mode is read through the presenter at tap time, so the message
        // follows the current setting.
        int messageId = mFavoritesPresenter.isDelivery()
                ? R.string.favorites_activity_disabled_product_for_delivery_alert
                : R.string.favorites_activity_disabled_product_for_pickup_alert;

        // mDialog keeps only the most recent alert, so hideDialog can cancel it. The button
        // callback goes to the presenter, which calls hideDialog on the view state.
        mDialog = AlertDialogFactory.show(this,
                getString(R.string.attention),
                getString(messageId),
                getString(R.string.button_ok),
                null,
                () -> {
                    mFavoritesPresenter.hideDialog();
                },
                null);
    }
}
