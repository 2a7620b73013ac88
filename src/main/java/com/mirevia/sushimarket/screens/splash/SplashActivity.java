/*
 * Drives the launch screen as the SplashView of SplashPresenter: it builds a SplashComponent for
 * the presenter, runs the permission requests, may play a seasonal animation, and turns each
 * presenter request into a dialog or a started activity. User choices in dialogs, and results from
 * the shops, cities and developer-panel screens, are routed back into presenter calls. The
 * activity finishes itself when it opens the menu, the welcome screen or the store. Only one
 * dialog at a time is tracked, in mAlertDialog.
 */
package com.mirevia.sushimarket.screens.splash;

import android.Manifest;
import android.animation.Animator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.core.enumerations.SplashAnimationTagType;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.screens.cities.CitiesActivity;
import com.mirevia.sushimarket.presentation.screens.devPanel.DevActivity;
import com.mirevia.sushimarket.screens.menu.MenuActivity;
import com.mirevia.sushimarket.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.presentation.screens.welcome.WelcomeActivity;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

import moxy.presenter.InjectPresenter;

public class SplashActivity extends BaseActivity implements SplashView {

    //region package constants
    private static final int SHOP_ACTIVITY_CODE = 753;
    private static final int CITY_ACTIVITY_CODE = 754;
    private static final int DEV_PANEL_ACTIVITY_CODE = 755;
    /**
     * Permission request codes, kept distinct from the 753 to 755 codes that
     * startActivityForResult uses and onActivityResult checks.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 299;
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 399;
    //endregion

    @InjectPresenter
    SplashPresenter mSplashPresenter;

    //region properties
    LottieAnimationView mAnimationView;
    /**
     * Holds the dialog shown last. Dialog methods call hideDialog before overwriting it, so the
     * previous dialog is dismissed instead of staying on screen.
     */
    private AlertDialog mAlertDialog;
    //endregion

    //region private properties
    private SplashComponent mSplashComponent;
    //endregion

    //region overridden activity methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reported on every onCreate, before super.onCreate and any view setup.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.LaunchApp.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Combines a LocationServiceModule built around this activity with the application-wide
        // AppComponent; build throws if either is missing.
        mSplashComponent = DaggerSplashComponent
                .builder()
                .locationServiceModule(new LocationServiceModule(this))
                .appComponent(AppController.getComponent())
                .build();
        // Hands the component to the presenter; SplashComponent can inject a SplashPresenter with
        // the location service, settings, API service and basket.
        mSplashPresenter.ingest(mSplashComponent);
        mAnimationView = findViewById(R.id.animation_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the component, whose location module was built with
        // this activity.
        mSplashComponent = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The notification request always continues to the location check, granted or not, so on
        // API 33 and above location is asked for next.
        switch (requestCode) {
            case NOTIFICATION_PERMISSION_REQUEST_CODE:
                checkLocationPermission();
                return;

            case LOCATION_PERMISSION_REQUEST_CODE: {
                // Granted only if every entry is granted. For [GRANTED, DENIED] the loop sets
                // true, then false, and breaks, which gives refused. An empty array, as delivered
                // when the request is interrupted, also counts as refused.
                if (grantResults.length > 0) {
                    boolean isGranted = false;
                    for (int grantResult : grantResults) {
                        isGranted = grantResult == PackageManager.PERMISSION_GRANTED;
                        if (!isGranted) {
                            break;
                        }
                    }
                    if (isGranted) {
                        mSplashPresenter.onLocationPermissionGranted();
                    } else {
                        mSplashPresenter.onLocationPermissionRefused();
                    }
                } else {
                    mSplashPresenter.onLocationPermissionRefused();
                }
                return;
            }

            default:
                // unexpected request code
                break;
        }
    }
    //endregion

    //region overridden SplashView methods
    @Override
    public void setAnimationView(SplashAnimationTagType splashAnimationTagType) {
        // Only NEW_YEAR shows and plays the Lottie animation, and only in that case does the end
        // of playback call endPlayingAnimation. Any other type hides the view, and this method
        // never calls the presenter.
        if (splashAnimationTagType == SplashAnimationTagType.NEW_YEAR) {
            mAnimationView.setVisibility(View.VISIBLE);
            mAnimationView.setAnimation(R.raw.new_year_splash);
            mAnimationView.playAnimation();
            mAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    mSplashPresenter.endPlayingAnimation();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {

                }
            });
        } else {
            mAnimationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMain() {
        // The flag tells MenuActivity that it was opened at application start. finish removes the
        // splash from the back stack, so Back doesn't return here.
        Intent menuIntent = new Intent(this, MenuActivity.class);
        menuIntent.putExtra(MenuActivity.BUNDLE_KEY_IS_START_APPLICATION, true);
        startActivity(menuIntent);
        finish();
    }

    @Override
    public void showWelcome() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @Override
    public void checkPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // go straight to the location check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission();
        } else {
            checkLocationPermission();
        }
    }

    private void checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST_CODE
            );
        }
    }

    private void checkLocationPermission() {

        // A request is made only when both fine and coarse location are missing. If either one is
        // already granted, for example coarse only, the presenter is told that permission is
        // granted.
        boolean isNeedRequestFineLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        boolean isNeedRequestCoarseLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        if (isNeedRequestFineLocation && isNeedRequestCoarseLocation) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    LOCATION_PERMISSION_REQUEST_CODE
            );
        } else {
            mSplashPresenter.onLocationPermissionGranted();
        }
    }

    @Override
    public void showError(@StringRes int messageId) {
        // Both showError overloads end in the same dialog, built by error.
        error(getString(messageId));
    }

    @Override
    public void showError(String error) {
        error(error);
    }

    @Override
    public void showDialogChooseCity(CityOutput cityOutput) {
        // Choosing another city opens CitiesActivity, whose result comes back through
        // onActivityResult; Yes accepts the detected city through selectCity.
        hideDialog();
        mAlertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.activity_menu_your_city, cityOutput.getName()),
                "",
                getString(R.string.button_choose_another_city),
                getString(R.string.button_yes),
                () -> {
                    hideDialog();
                    showCities();
                },
                () -> {
                    hideDialog();
                    mSplashPresenter.selectCity(cityOutput);
                }

        );
    }

    @Override
    public void showDialogCouldNotDetermineCity() {
        hideDialog();
        // Only one labelled button is given, and it leads to the city list; the second label and
        // its action are null.
        mAlertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                getString(R.string.could_not_determine_city),
                getString(R.string.button_choose_city),
                null,
                () -> {
                    hideDialog();
                    showCities();
                },
                null

        );
    }

    @Override
    public void showDialogBasketNotEmpty(CityOutput city) {
        hideDialog();
        // OK keeps the city change through setCity, and cancel calls getCities on the presenter
        // instead.
        mAlertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                getString(R.string.activity_cities_attention_for_change_city),
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                () -> {
                    hideDialog();
                    mSplashPresenter.setCity(city);
                },
                () -> {
                    hideDialog();
                    mSplashPresenter.getCities();
                }
        );
    }

    @Override
    public void showAppVersionOutdated(boolean isMustCheckVersion) {
        hideDialog();

        // When isMustCheckVersion is true, the skip label and its action are null, which leaves
        // update as the only action offered; otherwise skip continues with getCountry.
        mAlertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                getString(R.string.app_requires_update),
                getString(R.string.button_update),
                isMustCheckVersion ? null : getString(R.string.button_skip),
                this::updateApp,
                isMustCheckVersion ? null : () -> mSplashPresenter.getCountry()
        );
    }

    @Override
    public void showShopsPicker() {
        Intent selectStoreIntent = new Intent(this, ShopsActivity.class);
        // Both extras are read by ShopsActivity; the store that was picked is checked in
        // onActivityResult under SHOP_ACTIVITY_CODE.
        selectStoreIntent.putExtra("is_changing_delivery_method", true);
        selectStoreIntent.putExtra("is_close_after_pick", true);
        startActivityForResult(selectStoreIntent, SHOP_ACTIVITY_CODE);
    }

    @Override
    public void showDeliveryMethodAlert() {
        hideDialog();
        // The factory reports the chosen delivery method type, and it goes straight to
        // onDeliveryMethodPicked.
        mAlertDialog = AlertDialogFactory.showDeliveryMethodAlert(
                this,
                getString(R.string.attention),
                getString(R.string.alert_pick_delivery_method),
                (deliveryMethodType -> mSplashPresenter.onDeliveryMethodPicked(deliveryMethodType))
        );
    }

    @Override
    public void showConfirmPrevShopDialog(StoreOutput store) {
        String name = store.getName();
        String address = store.getAddress();
        // For example, name "Central" and address "Main St 1" give "Central, Main St 1"; a null
        // part is concatenated as the text null.
        String fullTitle = name + ", " + address;
        hideDialog();
        mAlertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                getString(R.string.pickup_method_confirmation_alert, fullTitle),
                getString(R.string.button_choose_other_shop),
                getString(R.string.button_yes),
                () -> mSplashPresenter.onStoreSelectClicked(),
                () -> mSplashPresenter.onConfirmPickupShop(store)
        );
    }

    @Override
    public void showCityStopListDialog(String message) {
        hideDialog();

        // OK calls setOrderType(true), and the self-pickup button calls setOrderType(false).
        mAlertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                message,
                getString(R.string.button_ok),
                getString(R.string.button_pick_order_by_self),
                () -> mSplashPresenter.setOrderType(true),
                () -> mSplashPresenter.setOrderType(false)
        );
    }

    @Override
    public void showStoreOnStopAlert(StoreOutput store, boolean showChoose) {
        hideDialog();

        // The message is the store's own stop reason. OK keeps this store through setUserStore,
        // while the other action reopens the shop picker. When showChoose is false, the second
        // label is null.
        mAlertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                store.getOnStopReason(),
                getString(R.string.button_ok),
                showChoose ? getString(R.string.button_pick_other_store) : null,
                () -> mSplashPresenter.setUserStore(store),
                this::showShopsPicker
        );
    }

    @Override
    public void openDevPanelDialog() {
        hideDialog();
        // These texts are hard-coded here instead of coming from string resources.
        String title = "Внимание";
        String message = "Хотите ли открыть панель разработчика?";
        String agree = "Да";
        String deny = "Нет";
        // Agreeing opens DevActivity, and its result under DEV_PANEL_ACTIVITY_CODE resumes with
        // getAppVersion, the same call that declining makes at once.
        mAlertDialog = AlertDialogFactory.show(
                this,
                title,
                message,
                agree,
                deny,
                () -> {
                    startActivityForResult(new Intent(this, DevActivity.class), DEV_PANEL_ACTIVITY_CODE);
                },
                () -> {
                    mSplashPresenter.getAppVersion();
                }
        );
    }

    @Override
    public void hideDialog() {
        // Does nothing when no dialog has been shown yet or the last one is already closed; the
        // reference itself is kept.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Branches on the request code and on presenter state only. resultCode and data are never
        // read, so a picker closed without a choice is handled the same way as one closed after a
        // choice.
        if (requestCode == SHOP_ACTIVITY_CODE) {
            if (mSplashPresenter.isShopSelected()) {
                mSplashPresenter.onShopSelected();
            } else {
                // Without a store, the picker is reopened after the toast, so the user stays in
                // this loop until a store is selected.
                Toast.makeText(this, getString(R.string.alert_please_select_store), Toast.LENGTH_LONG).show();
                showShopsPicker();
            }
        } else if (requestCode == CITY_ACTIVITY_CODE) {
            // After a city is picked, an already selected shop takes priority (onShopSelected,
            // otherwise onCitySelected); with no city, the list is reopened.
            if (mSplashPresenter.cityIsSelected()) {
                if (mSplashPresenter.isShopSelected()) {
                    mSplashPresenter.onShopSelected();
                } else {
                    mSplashPresenter.onCitySelected();
                }
            } else {
                showCities();
            }
        } else if (requestCode == DEV_PANEL_ACTIVITY_CODE) {
            // Returning from the developer panel in any way resumes with the version check.
            mSplashPresenter.getAppVersion();
        }

    }
    //endregion

    //region private methods
    private void error(String message) {
        hideDialog();

        // OK opens the city list, and cancel finishes the activity, which closes the splash
        // screen.
        mAlertDialog = AlertDialogFactory.show(
                this,
                getString(R.string.attention),
                message,
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                this::showCities,
                this::finish
        );
    }

    private void updateApp() {
        final String appPackageName = getPackageName();

        // Tries the store app link first; ActivityNotFoundException, raised when no app handles
        // market links, falls back to the store's web page.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

        // Finishes after either link is launched, so the outdated version goes no further.
        finish();
    }

    private void showCities() {
        // Every path to the city list uses CITY_ACTIVITY_CODE, so its result lands in the city
        // branch of onActivityResult.
        startActivityForResult(new Intent(this, CitiesActivity.class), CITY_ACTIVITY_CODE);
    }
    //endregion
}
