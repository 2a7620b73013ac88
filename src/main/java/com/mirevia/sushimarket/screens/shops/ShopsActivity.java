/*
 * Shows the shop picker, switching between a map fragment and a list fragment that share one
 * ShopsPresenter and one list of stores. onCreate sets up the view, hands the presenter a
 * ShopsComponent, reads three intent flags into both fragments and shows the map first. The
 * presenter drives the screen through ShopsView callbacks. Most of these store a listener on the
 * presenter, and when that listener reports a location or a failure it pushes mShops to the
 * current fragment. Each onStart asks for location permission if neither fine nor coarse location
 * is granted, and a full grant installs another such listener.
 */
package com.mirevia.sushimarket.screens.shops;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.screens.cart.CartActivity;
import com.mirevia.sushimarket.screens.shops.fragments.ShopListFragment;
import com.mirevia.sushimarket.ShopMapFragment;
import com.mirevia.sushimarket.services.LocationService;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;

public class ShopsActivity extends BaseActivity implements ShopsView {
    /**
     * Intent extra keys. Each flag defaults to false when the extra is absent or the activity has
     * no intent, and all three are passed unchanged to both fragments.
     */
    public static final String IS_CHANGING_DELIVERY_METHOD = "is_changing_delivery_method";
    public static final String IS_CLOSE_AFTER_PICK = "is_close_after_pick";
    public static final String IS_VALIDATION_REQUIRED = "is_validation_required";
    /**
     * Checked in onRequestPermissionsResult, so only the result of this request installs the
     * location listener.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 299;

    @InjectPresenter
    ShopsPresenter mShopsPresenter;
    @Inject
    LocationService mLocationService;

    @BindView(R.id.fragment_products_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Both fragments are built once in onCreate and reused on every switch. The list fragment
     * receives the mShops list object itself, while the map fragment receives an array copied
     * while mShops is still empty.
     */
    private Fragment mShopMapFragment;
    private Fragment mListFragment;
    /**
     * Receives every data update and is always one of the two fragments above, so both fragments
     * must implement IShopFragment or the casts here and in showFragment throw.
     */
    private IShopFragment mCurrentFragment;

    /**
     * Starts empty, and showShops replaces it rather than filling it. Listeners read this field
     * when they fire, so they see the newest list, while the list fragment keeps the original
     * empty object.
     */
    private List<StoreOutput> mShops = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reported on every onCreate, so a recreated activity, for example after rotation, counts
        // the opening again.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenShopsScreen.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops);
        // Must follow setContentView, because binding looks up mProgressBar in the inflated
        // layout.
        ButterKnife.bind(this);
        // Each creation builds a new ShopsComponent, using this activity for the location module
        // and the application's AppComponent for everything else.
        mShopsPresenter.ingest(DaggerShopsComponent.builder()
                .locationServiceModule(new LocationServiceModule(this))
                .appComponent(AppController.getComponent())
                .build());

        UiUtils.actionBar(getSupportActionBar(), R.string.activity_shops_title, R.drawable.ic_close_white);

        boolean isCloseAfterPick = false;
        boolean isChangingDeliveryMethod = false;
        boolean isValidationRequired = false;

        if (getIntent() != null) {
            isCloseAfterPick = getIntent().getBooleanExtra(IS_CLOSE_AFTER_PICK, false);
            isChangingDeliveryMethod = getIntent().getBooleanExtra(IS_CHANGING_DELIVERY_METHOD, false);
            isValidationRequired = getIntent().getBooleanExtra(IS_VALIDATION_REQUIRED, false);
        }

        // Both fragments get the same presenter and the same three flags. The map then becomes the
        // current fragment and is put into the container.
        mListFragment = ShopListFragment.getInstance(mShopsPresenter, mShops, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired);
        mShopMapFragment = ShopMapFragment.getInstance(mShopsPresenter, mShops.toArray(new StoreOutput[0]), isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired);
        mCurrentFragment = (IShopFragment) mShopMapFragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_shops_fragment_container, mShopMapFragment)
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request is made only when both fine and coarse are denied, so holding either one
        // skips it. Because this runs on every onStart, a user who denied is asked again each time
        // the screen comes back.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, REQUEST_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request arrives with an empty grantResults array and is ignored.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults != null && grantResults.length > 0) {
            // One denial is enough to return without listening. For example, fine granted and
            // coarse denied gives results {GRANTED, DENIED}, and the second value returns.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            // Forwards the current mShops with no selected store, and passes a null location when
            // the presenter reports failure.
            mShopsPresenter.setOnLocationListener(new ShopsPresenter.OnLocationListener() {
                @Override
                public void onLocationListener(@Nullable Location location) {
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
    public void showShops(List<StoreOutput> output) {
        mShops = output;
        // The new list reaches the current fragment only when the presenter calls this listener
        // with a location or a failure.
        mShopsPresenter.setOnLocationListener(new ShopsPresenter.OnLocationListener() {
            @Override
            public void onLocationListener(@Nullable Location location) {
                mCurrentFragment.updateData(mShops, null, location);
            }

            @Override
            public void onFailLocationListener() {
                mCurrentFragment.updateData(mShops, null, null);
            }
        });
    }

    @Override
    public void showLoading(boolean show) {
        // GONE instead of INVISIBLE, so the hidden bar takes up no layout space.
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failLoad() {
        mCurrentFragment.failLoad();
    }

    @Override
    public void failLoadDialog(String error) {
        mCurrentFragment.failLoad();
    }

    @Override
    public void setSearchText(final String text) {
        // The text is captured as final and applied to whatever mShops holds when the listener
        // fires.
        mShopsPresenter.setOnLocationListener(new ShopsPresenter.OnLocationListener() {
            @Override
            public void onLocationListener(@Nullable Location location) {
                mCurrentFragment.setSearchText(mShops, text, location);
            }

            @Override
            public void onFailLocationListener() {
                mCurrentFragment.setSearchText(mShops, text, null);
            }
        });
    }

    @Override
    public void showFragment(ShowingFragment fragment, final StoreOutput store, boolean setDefault) {
        // Any value other than LIST, including MAP, selects the map fragment.
        if (fragment == ShowingFragment.LIST) {
            mCurrentFragment = (IShopFragment) mListFragment;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_shops_fragment_container, mListFragment)
                    .commit();
        } else {
            mCurrentFragment = (IShopFragment) mShopMapFragment;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_shops_fragment_container, mShopMapFragment)
                    .commit();
        }

        // When setDefault is true, the newly shown fragment is reset through failLoad and gets no
        // data. Otherwise the chosen store is sent with the list once the presenter reports a
        // location or a failure.
        if (setDefault) {
            mCurrentFragment.failLoad();
        } else {
            mShopsPresenter.setOnLocationListener(new ShopsPresenter.OnLocationListener() {
                @Override
                public void onLocationListener(@Nullable Location location) {
                    mCurrentFragment.updateData(mShops, store, location);
                }

                @Override
                public void onFailLocationListener() {
                    mCurrentFragment.updateData(mShops, store, null);
                }
            });
        }
    }

    @Override
    public void selectShop(StoreOutput store) {
        // Only closes the screen; the store argument is not used here.
        finish();
    }

    @Override
    public void closeFragment() {
        finish();
    }

    @Override
    public void showBasketChangedAlert(StoreOutput store,
                                       boolean isCloseAfterPick,
                                       boolean isChangingDeliveryMethod,
                                       List<Basket.OrderProduct> products,
                                       List<Basket.OrderProduct> newProducts,
                                       List<Basket.OrderProduct> oldProducts) {
        // The positive button has the presenter confirm the pick using the three product lists.
        // The second button finishes the screen without confirming.
        AlertDialogFactory.show(this,
                getString(com.mirevia.sushimarket.R.string.attention),
                getString(com.mirevia.sushimarket.R.string.alert_basket_changed_after_shop_selected),
                getString(com.mirevia.sushimarket.R.string.button_ok),
                getString(com.mirevia.sushimarket.R.string.button_keep_old_store),
                () -> mShopsPresenter.confirmStorePickWithChangedProducts(store,
                        isCloseAfterPick,
                        isChangingDeliveryMethod,
                        products,
                        newProducts,
                        oldProducts),
                this::finish);
    }

    @Override
    public void goToBasket() {
        Intent basketIntent = new Intent(this, CartActivity.class);
        // If a CartActivity is already in the task, CLEAR_TOP brings it forward and closes the
        // activities above it, including this one.
        basketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(basketIntent);
    }

    @Override
    public void updateUserStoreButton(StoreOutput store) {
        // Guards against a call arriving before onCreate has set a current fragment.
        if (mCurrentFragment != null)
            mCurrentFragment.updateUserStoreButton(store);
    }

    @Override
    public void showStoreOnStopAlert(StoreOutput store,
                                     boolean isCloseAfterPick,
                                     boolean isChangingDeliveryMethod,
                                     boolean isValidationRequired,
                                     boolean canPickOtherStore,
                                     String message) {
        // The second button label is null when canPickOtherStore is false. OK sets the store as
        // the user's pick-up store through the presenter, with the same flags, and the second
        // button has no action.
        AlertDialogFactory.show(this,
                getString(R.string.attention),
                message,
                getString(R.string.button_ok),
                canPickOtherStore ? getString(R.string.button_pick_other_store) : null,
                () -> mShopsPresenter.setUserPickUpStore(store, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired),
                null);
    }

    /**
     * Selects which fragment showFragment puts into the container.
     */
    public enum ShowingFragment {
        MAP, LIST
    }

    /**
     * Both fragments must implement this, because the activity reaches the current fragment only
     * through it.
     */
    public interface IShopFragment {
        void updateData(List<StoreOutput> output, StoreOutput selectedStore, Location location);
        void failLoad();
        void setSearchText(List<StoreOutput> output, String text, Location location);
        void switchFragment(StoreOutput store);
        void updateUserStoreButton(StoreOutput store);
    }
}
