/*
 * Base screen for the top-level sections, giving each one a bottom navigation bar, a cart badge
 * and an info bottom sheet that starts hidden. Subclasses supply their layout through
 * getContentView or getContentViewId, and the menu item id that marks them as current. onCreate
 * binds views, injects managers, wires the sheet and its rows, subscribes to cart counts and
 * installs a double-back exit. Choosing another bar item starts that section and finishes this
 * one. The info item instead expands the sheet, and hiding the sheet re-checks this screen's own
 * item.
 */
package com.mirevia.sushimarket.presentation.screens.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationBarView;
import com.mirevia.sushimarket.App;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.extensions.BadgeDrawableKt;
import com.mirevia.sushimarket.core.extensions.ViewKt;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.presentation.base.BaseActivity;
import com.mirevia.sushimarket.presentation.screens.about.AboutActivity;
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity;
import com.mirevia.sushimarket.presentation.screens.delivery.DeliveryConditionsActivity;
import com.mirevia.sushimarket.presentation.screens.devPanel.DevActivity;
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackActivity;
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity;
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity;
import com.mirevia.sushimarket.utils.analytics.Analytics;
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen;
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class NavigationActivity extends BaseActivity
    implements NavigationBarView.OnItemSelectedListener {

    /**
     * Delay in ms between hiding the sheet and acting on a row, so the hide can run first. Rows
     * that open screens wait TIME_OUT + 25 = 175 ms.
     */
    private static final int TIME_OUT = 150;

    @Inject
    CartManager cartManager;
    @Inject
    TimerManager mTimerManager;
    @Inject
    protected SettingsManager settingsManager;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.bottom_sheet_navigation)
    LinearLayout mBottomSheetNavigation;
    @BindView(R.id.bottom_sheet_navigation_delivery)
    TextView mDelivery;
    @BindView(R.id.bottom_sheet_navigation_about)
    TextView mAbout;
    @BindView(R.id.bottom_sheet_overlay)
    View mBottomSheetOverlay;
    @BindView(R.id.bottom_sheet_navigation_feedback)
    TextView mFeedback;
    @BindView(R.id.bottom_sheet_navigation_vacancies)
    LinearLayout mVacancies;
    @BindView(R.id.bottom_sheet_navigation_franchise)
    LinearLayout mFranchise;
    @BindView(R.id.bottom_sheet_navigation_call)
    TextView mCall;
    @BindView(R.id.bottom_sheet_dev_panel)
    LinearLayout mDevPanel;

    private BottomSheetBehavior bottomSheetBehavior;
    private Disposable mCartCountDisposable;
    private BadgeDrawable cartBadge;
    /**
     * Set by the first back press and cleared 1500 ms later; a second press while it is set
     * finishes the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Id of this screen's bottom bar item. It is used to skip navigating to the current section
     * and to restore its checked state.
     */
    public abstract int getNavigationMenuItemId();

    /**
     * Only STATE_HIDDEN is handled. It hides the dim overlay and re-checks this screen's bar item,
     * undoing the check left by selecting the info item.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    mBottomSheetOverlay.setVisibility(View.GONE);
                    updateNavigationBarState();
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not reach the cart subscription, hence the check.
        if (mCartCountDisposable != null) {
            mCartCountDisposable.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentView returns null unless overridden, so a subclass that does not override it
        // falls back to getContentViewId.
        View contentView = getContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else {
            setContentView(getContentViewId());
        }
        // Views must be bound before the listeners below use them, and injection must come before
        // initCartBadge, which reads cartManager.
        ButterKnife.bind(this);
        App.getComponent().inject(this);

        ViewKt.addSystemWindowInsetToPadding(mBottomSheetNavigation, false, false, false, true);
        ViewKt.addSystemWindowInsetToPadding(mBottomNavigationView, false, false, false, true);

        mBottomNavigationView.setOnItemSelectedListener(this);
        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetNavigation);
        bottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback);
        // With skipCollapsed set, a sheet being hidden after it was expanded goes straight to
        // hidden instead of stopping at the collapsed height.
        bottomSheetBehavior.setSkipCollapsed(true);
        // A null tint list keeps the menu icons in their own colours instead of a single tint.
        mBottomNavigationView.setItemIconTintList(null);

        // Starts hidden, so the overlay stays gone until the info item opens the sheet.
        changeBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
        initCartBadge();
        mDelivery.setOnClickListener(view -> onNavigationBottomSheet(DeliveryConditionsActivity.class));
        mFeedback.setOnClickListener(view -> onNavigationBottomSheet(FeedbackActivity.class));
        // Each link row is shown only when its link string is non-empty; tapping it opens the link
        // through openWebPage.
        mVacancies.setVisibility(!TextUtils.isEmpty("https://careers.example/?utm_source=app_trafik&utm_campaign=razdel_info") ? View.VISIBLE : View.GONE);
        mVacancies.setOnClickListener(view -> openWebPage("https://careers.example/?utm_source=app_trafik&utm_campaign=razdel_info"));
        mFranchise.setVisibility(!TextUtils.isEmpty("https://partners.example/?utm_source=app_trafik&utm_campaign=razdel_info") ? View.VISIBLE : View.GONE);
        mFranchise.setOnClickListener(view -> openWebPage("https://partners.example/?utm_source=app_trafik&utm_campaign=razdel_info"));
        mAbout.setOnClickListener(view -> onNavigationBottomSheet(AboutActivity.class));
        // Tapping the dim overlay closes the sheet. Only ACTION_UP is consumed; down and move
        // events return false.
        mBottomSheetOverlay.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                changeBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
            return false;
        });
        mCall.setOnClickListener(view -> {
            changeBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
            // Dialing waits TIME_OUT ms so the sheet can finish hiding. Nothing happens when no
            // city is stored or the city's phone is empty.
            new Handler().postDelayed(() -> {
                CityOutput cityOutput = settingsManager.getCity();
                if (cityOutput != null && !TextUtils.isEmpty(cityOutput.getPhone())) {
                    startActivityWithException(
                            new Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.fromParts("tel", cityOutput.getPhone(), null)
                            )
                    );
                }
            }, TIME_OUT);
        });
        mDevPanel.setVisibility(View.GONE);
        mDevPanel.setOnClickListener(view -> onNavigationBottomSheet(DevActivity.class));
        // Bound to this activity's lifecycle. A first back press only shows a hint; a second
        // within 1500 ms stops the timer and finishes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (doubleBackToExitPressedOnce) {
                    mTimerManager.stopTimer();
                    finish();
                } else {
                    doubleBackToExitPressedOnce = true;
                    Toast.makeText(NavigationActivity.this, getString(R.string.press_back_twice), Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 1500);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-checks this screen's bar item when the screen becomes visible, except while the info
        // sheet is expanded, so the info item keeps its check.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            updateNavigationBarState();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every bar tap first closes an open sheet, including a tap on the info item, which then
        // reopens it in the posted block.
        changeBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
        // Tapping the current screen's item or an already checked item does nothing more.
        // Returning true below still lets the bar show the tapped item as selected.
        if (!item.isChecked() && item.getItemId() != getNavigationMenuItemId()) {
            // Posting defers the switch until the bar has finished handling the selection.
            mBottomNavigationView.post(() -> {
                switch (item.getItemId()) {
                    case R.id.action_menu:
                        onNavigationBottom(MenuActivity.class);
                        break;
                    case R.id.action_cart:
                        onNavigationBottom(CartActivity.class);
                        break;
                    case R.id.action_profile:
                        onNavigationBottom(ProfileActivity.class);
                        break;
                    case R.id.action_info:
                        changeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                }
            });
        }
        return true;
    }

    /**
     * Finishing right after starting the next section removes this screen, so Back from the new
     * section does not return here.
     */
    private void onNavigationBottom(Class clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }


    /**
     * Closes the sheet, then starts the target 175 ms later without finishing this screen, so Back
     * from the target returns here.
     */
    private void onNavigationBottomSheet(final Class clazz) {
        changeBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, clazz));
        }, TIME_OUT + 25);
    }

    public View getContentView() {
        return null;
    }

    public abstract int getContentViewId();

    /**
     * Checks the first menu item whose id matches getNavigationMenuItemId; if none matches, the
     * bar is left unchanged.
     */
    private void updateNavigationBarState() {
        Menu menu = mBottomNavigationView.getMenu();
        for (int i = 0, size = menu.size(); i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == getNavigationMenuItemId()) {
                item.setChecked(true);
                break;
            }
        }
    }

    /**
     * The subscription is set up before notifyCartState is called, so anything that call pushes
     * through cartProductCountChanged reaches the badge.
     */
    private void initCartBadge() {
        cartBadge = mBottomNavigationView.getOrCreateBadge(R.id.action_cart);
        BadgeDrawableKt.setDefaultSettings(cartBadge, this);
        updateOrderProductCount();
        cartManager.notifyCartState();
    }

    private void updateOrderProductCount() {
        // Counts pass through RxUtils.applySchedulers before setCountCart runs; the disposable is
        // released in onDestroy.
        mCartCountDisposable = cartManager.cartProductCountChanged()
                .compose(RxUtils.applySchedulers())
                .subscribe(this::setCountCart);
    }

    public void openWebPage(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivityWithException(browserIntent);
    }

    /**
     * Worked cases: a count of 3 on a non-cart screen shows the badge with 3. A count of 0 hides
     * it and sets 0. A null count hides it and leaves the number unchanged. On CartActivity the
     * badge always stays hidden.
     */
    private void setCountCart(Integer count) {
        cartBadge.setVisible(count != null && count > 0 && !(this instanceof CartActivity));
        if (count != null) {
            cartBadge.setNumber(count);
        }
    }

    private void changeBottomSheetState(int state) {
        // Expanding logs an INFO screen event and shows the overlay. Hiding leaves the overlay to
        // the STATE_HIDDEN callback.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            Analytics.trackAnalyticsEvent(new ScreenAnalyticsEvent(AnalyticsScreen.INFO));
            mBottomSheetOverlay.setVisibility(View.VISIBLE);
        }

        bottomSheetBehavior.setState(state);
    }
}
