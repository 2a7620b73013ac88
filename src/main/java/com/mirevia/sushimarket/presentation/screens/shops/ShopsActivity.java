/*
 * Hosts the shop picker screen, where a map fragment and a list fragment share one container and
 * the active one receives data through IShopFragment. onCreate builds a ShopsComponent for the
 * presenter and reads three boolean options from the launching intent. It creates both fragments
 * with the same presenter, shop list and options, then shows the map first. The presenter drives
 * the screen through ShopsView callbacks, most of which register a location listener so the
 * current fragment gets the shops plus the device location, or null if location fails. Picking a
 * store or closing ends the activity.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.presentation.base.BaseActivity;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity;
import com.mirevia.sushimarket.presentation.screens.shops.fragments.ShopListFragment;
import com.mirevia.sushimarket.presentation.screens.shops.fragments.ShopMapFragment;
import com.mirevia.sushimarket.services.LocationService;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;

public class ShopsActivity extends BaseActivity implements ShopsView {
    /**
     * Selects the fragment that showFragment swaps into the container; any value other than LIST
     * shows the map.
     */
    public enum ShowingFragment {
        MAP,
        LIST
    }

    /**
     * Contract both fragments must implement, since the activity casts them to it. The location
     * argument is null when the presenter reports a location failure.
     */
    public interface IShopFragment {
        void updateData(List<StoreOutput> shops, StoreOutput userPickUpShop, Location location);

        void setSearchText(List<StoreOutput> shops, String text, Location location);

        void switchFragment(StoreOutput userPickUpShop);

        void failLoad();

        void showLoading(boolean isShowLoader);

        void updateUserStoreButton(StoreOutput store);
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the location prompt
     * started in onStart.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 299;

    /**
     * Points at whichever fragment is in the container. onCreate sets it to the map, and only
     * showFragment changes it after that.
     */
    private IShopFragment mCurrentFragment;
    private Fragment mListFragment;
    private Fragment mShopMapFragment;
    /**
     * Shop list shared by both views. onCreate hands the same initial list object to both
     * fragments, and showShops later replaces the reference with the presenter's list.
     */
    private List<StoreOutput> mShops;

    @InjectPresenter
    ShopsPresenter mShopsPresenter;

    @Inject
    LocationService mLocationService;

    public static final String IS_CLOSE_AFTER_PICK = "is_close_after_pick";
    public static final String IS_CHANGING_DELIVERY_METHOD = "is_changing_delivery_method";
    public static final String IS_VALIDATION_REQUIRED = "is_validation_required";

    public ShopsActivity() {
        mShops = new ArrayList<>();
    }

    @Override
    public AnalyticsScreen getAnalyticsScreen() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reported before super.onCreate, so every creation counts as a screen open, including
        // recreation after a configuration change.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenShopsScreen.getIdentifier());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops);
        ButterKnife.bind(this);
        // Gives the presenter a ShopsComponent built from a LocationServiceModule tied to this
        // activity and the app-wide AppComponent.
        mShopsPresenter.ingest(DaggerShopsComponent.builder()
                .locationServiceModule(new LocationServiceModule(this))
                .appComponent(Application.getComponent())
                .build());
        UiUtils.actionBar(getSupportActionBar(), R.string.activity_shops_title, R.drawable.ic_close_big);

        boolean isCloseAfterPick = false;
        boolean isChangingDeliveryMethod = false;
        boolean isValidationRequired = false;
        if (getIntent() != null) {
            isCloseAfterPick = getIntent().getBooleanExtra(IS_CLOSE_AFTER_PICK, false);
            isChangingDeliveryMethod = getIntent().getBooleanExtra(IS_CHANGING_DELIVERY_METHOD, false);
            isValidationRequired = getIntent().getBooleanExtra(IS_VALIDATION_REQUIRED, false);
        }
        // Both fragments are created up front with identical arguments, so a later switch only
        // replaces the container content and does not rebuild a fragment.
        mListFragment = ShopListFragment.getInstance(
                mShopsPresenter,
                mShops,
                isCloseAfterPick,
                isChangingDeliveryMethod,
                isValidationRequired);
        mShopMapFragment = ShopMapFragment.getInstance(
                mShopsPresenter,
                mShops,
                isCloseAfterPick,
                isChangingDeliveryMethod,
                isValidationRequired);
        mCurrentFragment = (IShopFragment) mShopMapFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.activity_shops_fragment_container, mShopMapFragment)
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Prompts only when neither fine nor coarse location is granted; if either is already
        // granted, no prompt appears.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty result array means the prompt was interrupted, so no listener is
            // registered.
            if (grantResults == null || grantResults.length <= 0) {
                return;
            }
            // Every requested permission must be granted. For example, if fine is denied but
            // coarse is granted, the method returns without setting a listener.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // With a null pickup shop, the current fragment is refreshed with the stored list and
            // the new location, or with no location if none can be obtained.
            mShopsPresenter.setOnLocationListener(new ShopsPresenter.OnLocationListener() {
                @Override
                public void onLocationListener(Location location) {
                    mCurrentFragment.updateData(mShops, null, location);
                }

                @Override
                public void onFailLocationListener() {
                    mCurrentFragment.updateData(mShops, null, null);
                }
            });
        }
    }

    @Override
    public void showShops(List<StoreOutput> shops) {
        // The listener callbacks read mShops when they fire, so they see this new list.
        mShops = shops;
        mShopsPresenter.setOnLocationListener(new ShopsPresenter.OnLocationListener() {
            @Override
            public void onLocationListener(Location location) {
                mCurrentFragment.updateData(mShops, null, location);
            }

            @Override
            public void onFailLocationListener() {
                mCurrentFragment.updateData(mShops, null, null);
            }
        });
    }

    /**
     * Loading state goes to both fragments, not only the current one, so the hidden fragment
     * already has it when swapped in.
     */
    @Override
    public void showLoading(boolean isShowLoader) {
        ((IShopFragment) mShopMapFragment).showLoading(isShowLoader);
        ((IShopFragment) mListFragment).showLoading(isShowLoader);
    }

    @Override
    public void failLoad() {
        mCurrentFragment.failLoad();
    }

    @Override
    public void failLoadDialog(String message) {
        mCurrentFragment.failLoad();
    }

    @Override
    public void setSearchText(String searchText) {
        // searchText is captured by the listener, so the text applied is this call's text even if
        // the listener fires later.
        mShopsPresenter.setOnLocationListener(new ShopsPresenter.OnLocationListener() {
            @Override
            public void onLocationListener(Location location) {
                mCurrentFragment.setSearchText(mShops, searchText, location);
            }

            @Override
            public void onFailLocationListener() {
                mCurrentFragment.setSearchText(mShops, searchText, null);
            }
        });
    }

    /**
     * mCurrentFragment is repointed before any update, so failLoad or updateData reaches the
     * fragment now shown. For example, showFragment(LIST, shop, false) commits the list fragment,
     * and the list fragment's updateData then gets mShops, shop and the location.
     */
    @Override
    public void showFragment(ShowingFragment type, StoreOutput userPickUpShop, boolean isFailToLoad) {
        if (type == ShowingFragment.LIST) {
            mCurrentFragment = (IShopFragment) mListFragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.activity_shops_fragment_container, mListFragment)
                    .commit();
        } else {
            mCurrentFragment = (IShopFragment) mShopMapFragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.activity_shops_fragment_container, mShopMapFragment)
                    .commit();
        }
        // On a failed load no location listener is registered; the fragment is only told to show
        // its failure state.
        if (isFailToLoad) {
            mCurrentFragment.failLoad();
        } else {
            mShopsPresenter.setOnLocationListener(new ShopsPresenter.OnLocationListener() {
                @Override
                public void onLocationListener(Location location) {
                    mCurrentFragment.updateData(mShops, userPickUpShop, location);
                }

                @Override
                public void onFailLocationListener() {
                    mCurrentFragment.updateData(mShops, userPickUpShop, null);
                }
            });
        }
    }

    @Override
    public void selectShop(StoreOutput userPickUpShop) {
        finish();
    }

    @Override
    public void closeFragment() {
        finish();
    }

    @Override
    public void showCartChangedAlert(
            StoreOutput shop,
            boolean isCloseAfterPick,
            boolean isChangingDeliveryMethod,
            List<ProductOutput> validatedProducts
    ) {
        // The positive button confirms the pick through the presenter with the validated products.
        // The second button, labelled to keep the old store, closes the activity.
        AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                getString(R.string.alert_basket_changed_after_shop_selected),
                getString(R.string.button_ok),
                getString(R.string.button_keep_old_store),
                () -> mShopsPresenter.confirmStorePickWithChangedProducts(
                        shop,
                        isCloseAfterPick,
                        isChangingDeliveryMethod,
                        validatedProducts
                ),
                this::finish
        );
    }

    @Override
    public void goToCart() {
        // CLEAR_TOP brings an existing CartActivity in the back stack to the front and finishes
        // the activities above it, rather than stacking a second cart.
        Intent intent = new Intent(this, CartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void updateUserStoreButton(StoreOutput userPickUpShop) {
        // Guards against calls that arrive before onCreate sets mCurrentFragment.
        if (mCurrentFragment != null) {
            mCurrentFragment.updateUserStoreButton(userPickUpShop);
        }
    }

    @Override
    public void showStoreOnStopAlert(
            StoreOutput shop,
            boolean isCloseAfterPick,
            boolean isChangingDeliveryMethod,
            boolean isValidationRequired,
            boolean isShowChoseOtherStoreOption,
            String onStopReason
    ) {
        // The second label is null when isShowChoseOtherStoreOption is false, and that button has
        // no action. OK passes the same store and options to setUserPickUpStore.
        AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                onStopReason,
                getString(R.string.button_ok),
                isShowChoseOtherStoreOption ? getString(R.string.button_pick_other_store) : null,
                () -> mShopsPresenter.setUserPickUpStore(
                        shop,
                        isCloseAfterPick,
                        isChangingDeliveryMethod,
                        isValidationRequired
                ),
                null
        );
    }
}
