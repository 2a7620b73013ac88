/*
 * Abstract base screen that hosts the bottom navigation bar and an expandable bottom sheet of
 * secondary links shared by the main sections. onCreate sets the subclass layout, binds views,
 * injects settings, basket and timer, then wires the bar listener and every sheet row; subclasses
 * supply the layout and the bar item that stands for them. Bar taps for other sections start that
 * screen and finish this one, while sheet rows open screens on top after collapsing the sheet. Two
 * RxJava subscriptions keep the city label and the basket badge in step with shared state and are
 * disposed in onDestroy.
 */
package com.mirevia.sushimarket.screens.navigation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationBarView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.screens.about.AboutActivity;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.screens.cart.CartActivity;
import com.mirevia.sushimarket.screens.cities.CitiesActivity;
import com.mirevia.sushimarket.DeliveryActivity;
import com.mirevia.sushimarket.presentation.screens.devPanel.DevActivity;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackActivity;
import com.mirevia.sushimarket.screens.menu.MenuActivity;
import com.mirevia.sushimarket.screens.offers.OffersActivity;
import com.mirevia.sushimarket.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.screens.promo.PromoActivity;
import com.mirevia.sushimarket.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Registers itself as the bar's item listener in onCreate, so onNavigationItemSelected receives
 * every bar tap.
 */
public abstract class NavigationActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener {

    /**
     * Set by injection in onCreate after view binding and before the country check and initCity
     * read it.
     */
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    Basket mBasket;
    @Inject
    TimerManager mTimerManager;

    @BindView(R.id.bottom_navigation) BottomNavigationView mBottomNavigationView;
    @BindView(R.id.bottom_sheet_navigation) LinearLayout mBottomSheetNavigation;
    @BindView(R.id.bottom_sheet_navigation_city) TextView mCity;
    @BindView(R.id.bottom_sheet_navigation_shops) TextView mShops;
    @BindView(R.id.bottom_sheet_navigation_delivery) TextView mDelivery;
    @BindView(R.id.bottom_sheet_navigation_feedback) TextView mFeedback;
    @BindView(R.id.bottom_sheet_navigation_vacancies) LinearLayout mVacancies;
    @BindView(R.id.bottom_sheet_navigation_franchise) LinearLayout mFranchise;
    @BindView(R.id.bottom_sheet_navigation_promo) TextView mPromo;
    @BindView(R.id.bottom_sheet_navigation_about) TextView mAbout;
    @BindView(R.id.bottom_sheet_navigation_call) TextView mCall;
    @BindView(R.id.bottom_sheet_dev_panel) LinearLayout mDevPanel;

    /**
     * Count label inside the badge inflated by initBasketBadge; it is null until then, and
     * setCountBasket relies on it being set.
     */
    private TextView mBasketCount;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set by the first back press and cleared 1500 ms later; a second press inside that window
     * exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private static final String TURKEY = "Turkey";
    /**
     * Delay in milliseconds before acting on a bar tap or the call row, so the sheet has started
     * collapsing first.
     */
    private static final int TIME_OUT = 150;
    /**
     * Kept so onDestroy can dispose the subscriptions; each is assigned once per onCreate.
     */
    private Disposable mCartCountDisposable;
    private Disposable mCityDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops the basket and city streams from updating views of a destroyed screen.
        if (mCartCountDisposable != null) {
            mCartCountDisposable.dispose();
        }

        if (mCityDisposable != null) {
            mCityDisposable.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A subclass may hand over a ready View through getContentView; otherwise its layout id is
        // inflated. The content must be set before ButterKnife binds the fields.
        View contentView = getContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else {
            setContentView(getContentViewId());
        }
        ButterKnife.bind(this);

        // Injection follows binding but precedes every use of mApplicationSettings, mBasket and
        // mTimerManager below.
        AppController.getComponent().inject(this);

        mBottomNavigationView.setOnItemSelectedListener(this);

        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetNavigation);
        bottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback);

        // A null tint list leaves the icons in their own colours instead of tinting them by
        // selection state.
        mBottomNavigationView.setItemIconTintList(null);

        // When the stored country's English name equals TURKEY the delivery row starts hidden;
        // setCity, called next through initCity, sets its visibility from the city's delivery flag
        // whenever a city is stored.
        if (mApplicationSettings.getCountry() != null && mApplicationSettings.getCountry()
            .getNameEng()
            .equals(TURKEY)) {
            mDelivery.setVisibility(View.GONE);
        }

        initCity();
        initBasketBadge();

        mCity.setOnClickListener(v -> onNavigationBottomSheet(CitiesActivity.class));
        mShops.setOnClickListener(v -> onNavigationBottomSheet(ShopsActivity.class));
        mDelivery.setOnClickListener(v -> onNavigationBottomSheet(DeliveryActivity.class));
        mFeedback.setOnClickListener(v -> onNavigationBottomSheet(FeedbackActivity.class));

        mVacancies.setVisibility(TextUtils.isEmpty("https://jobs.example/?utm_source=app_trafik&utm_campaign=razdel_info")
            ? View.GONE : View.VISIBLE);
        mVacancies.setOnClickListener(v -> openWebPage("https://jobs.example/?utm_source=app_trafik&utm_campaign=razdel_info"));

        mFranchise.setVisibility(TextUtils.isEmpty("https://franchise.example/?utm_source=app_trafik&utm_campaign=razdel_info")
            ? View.GONE : View.VISIBLE);
        mFranchise.setOnClickListener(v -> openWebPage("https://franchise.example/?utm_source=app_trafik&utm_campaign=razdel_info"));

        mPromo.setOnClickListener(v -> onNavigationBottomSheet(PromoActivity.class));
        mAbout.setOnClickListener(v -> onNavigationBottomSheet(AboutActivity.class));

        // Collapses the sheet, then after TIME_OUT opens the dialer with the current city's phone;
        // with no city or an empty phone nothing is started.
        mCall.setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            new Handler().postDelayed(() -> {
                CityOutput city = mApplicationSettings.getCity();
                if (city != null && !TextUtils.isEmpty(city.getPhone())) {
                    startActivityWithException(
                        new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", city.getPhone(), null)));
                }
            }, TIME_OUT);
        });

        // The developer panel row is hidden here; its click listener is still attached.
        mDevPanel.setVisibility(View.GONE);
        mDevPanel.setOnClickListener(v -> onNavigationBottomSheet(DevActivity.class));

        // First press shows a toast and arms the flag; a second press within 1500 ms stops the
        // timer and finishes the screen. Example: presses at 0 ms and 900 ms exit; presses at 0 ms
        // and 2000 ms only show the toast twice.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (doubleBackToExitPressedOnce) {
                    mTimerManager.stopTimer();
                    finish();
                    return;
                }

                doubleBackToExitPressedOnce = true;

                Toast.makeText(NavigationActivity.this, getString(R.string.press_back_twice),
                               Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 1500);
            }
        });
    }

    /**
     * Layout used when getContentView returns null; it must contain every view bound here, or
     * binding fails.
     */
    public abstract int getContentViewId();

    /**
     * Bar item id for this screen, used both to mark it checked and to ignore taps on it.
     */
    public abstract int getNavigationMenuItemId();

    /**
     * Returns null by default, so the layout id from getContentViewId is used.
     */
    public View getContentView() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Skipped while the sheet is expanded, so the item that opened it stays selected;
        // otherwise the bar is reset to this screen's item on return.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            updateNavigationBarState();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every tap collapses the sheet first. A tap on the already checked item or on this
        // screen's own item stops here but still returns true.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        if (item.isChecked() || item.getItemId() == getNavigationMenuItemId()) {
            return true;
        }

        // Acting after TIME_OUT lets the collapse start before the screen changes; the info item
        // instead expands the sheet and keeps this screen.
        mBottomNavigationView.postDelayed(() -> {
            switch (item.getItemId()) {
                case R.id.action_menu:
                    onNavigationBottom(MenuActivity.class);
                    break;
                case R.id.action_offers:
                    onNavigationBottom(OffersActivity.class);
                    break;
                case R.id.action_profile:
                    onNavigationBottom(ProfileActivity.class);
                    break;
                case R.id.action_cart:
                    onNavigationBottom(CartActivity.class);
                    break;
                case R.id.action_info:
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
            }
        }, TIME_OUT);

        // Returning true lets the bar show the tapped item as selected.
        return true;
    }

    /**
     * Replaces this screen: the target is started and this one finished, so bar sections don't
     * stack up in the back stack.
     */
    private void onNavigationBottom(Class activity) {
        startActivity(new Intent(this, activity));
        finish();
    }

    /**
     * Sheet rows open their screen on top of this one without finishing it, 175 ms after the
     * collapse begins.
     */
    private void onNavigationBottomSheet(Class activity) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, activity);
            startActivity(intent);
        }, 175);
    }

    /**
     * When the sheet settles collapsed, the bar selection goes back to this screen's item, undoing
     * the check left by the info item.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                updateNavigationBarState();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            //not for use
        }
    };

    /**
     * Opens the URL with any app that handles ACTION_VIEW, through the base class's
     * startActivityWithException.
     */
    public void openWebPage(String url) {
        startActivityWithException(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Marks this screen's item as checked in the bottom navigation bar
    private void updateNavigationBarState() {
        Menu menu = mBottomNavigationView.getMenu();
        // Stops at the first matching item; if no item matches, the selection is left as it is.
        for (int i = 0, size = menu.size(); i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == getNavigationMenuItemId()) {
                item.setChecked(true);
                break;
            }
        }
    }

    private void initCity() {
        updateCity();
    }

    /**
     * Reaches into the bar's internal menu view, a restricted API, to attach the badge to the
     * fifth item view (index 4); the bar must therefore have at least five items.
     */
    @SuppressLint("RestrictedApi")
    private void initBasketBadge() {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(4);
        View basketBadge = LayoutInflater.from(this).inflate(R.layout.basket_badge, bottomNavigationMenuView, false);
        mBasketCount = basketBadge.findViewById(R.id.basket_badge_count);
        itemView.addView(basketBadge);

        updateOrderProductCount();
        mBasket.notifyBasketState();
    }

    private void updateOrderProductCount() {
        // Each count is delivered on the schedulers set by RxUtils.applySchedulers and passed to
        // setCountBasket.
        mCartCountDisposable = mBasket.getOrderProductCount()
            .compose(RxUtils.applySchedulers())
            .subscribe(this::setCountBasket);
    }

    private void setCountBasket(Integer value) {
        // The badge shows only for a positive count and never on the cart screen itself. Example:
        // 3 shows "3"; 0 hides it with text "0", and null hides it with text "null".
        mBasketCount.setVisibility(value != null && value > 0 && !(this instanceof CartActivity) ? View.VISIBLE : View.GONE);
        mBasketCount.setText(String.valueOf(value));
    }

    private void updateCity() {
        // Listens for later city changes, ignoring errors, then applies the current city at once
        // so the label is right before any emission.
        mCityDisposable = mApplicationSettings.cityChanged()
            .compose(RxUtils.applySchedulers())
            .subscribe(this::setCity, throwable -> {
            });
        setCity(mApplicationSettings.getCity());
    }

    /**
     * A non-null city fills the label and makes the delivery row follow the city's delivery flag.
     */
    private void setCity(CityOutput city) {
        if (city != null) {
            mCity.setText(getString(R.string.city, city.getName()));
            mCity.setVisibility(View.VISIBLE);
            mDelivery.setVisibility(city.getHasDelivery() ? View.VISIBLE : View.GONE);
        } else {
            // The city row is shown again once a city is set.
            mCity.setVisibility(View.GONE);
        }
    }
}
