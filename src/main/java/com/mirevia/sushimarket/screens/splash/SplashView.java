/*
 * Commands a presenter sends to the splash screen as its start chain runs: the animation, moving
 * on to the main or welcome screen, the permission request, and the dialogs for city, store,
 * delivery method, stop list and app version. The view carries out each one.
 */
package com.mirevia.sushimarket.screens.splash;

import androidx.annotation.StringRes;
import com.mirevia.sushimarket.core.enumerations.SplashAnimationTagType;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The splash screen as SplashPresenter drives its start chain. The latest call of each method is kept
 * and replayed.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface SplashView extends MvpView {
    void setAnimationView(SplashAnimationTagType splashAnimationTagType);
    void showMain();
    void showWelcome();
    void checkPermission();
    /**
     * A string resource id, which the view resolves to text.
     */
    void showError(@StringRes int messageId);
    /**
     * Ready text, shown as given.
     */
    void showError(String error);
    void showDialogChooseCity(CityOutput cityOutput);
    void showDialogCouldNotDetermineCity();
    void showDialogBasketNotEmpty(CityOutput city);
    void showAppVersionOutdated(boolean isMustCheckVersion);
    void showShopsPicker();
    void showDeliveryMethodAlert();
    void showConfirmPrevShopDialog(StoreOutput store);
    void showCityStopListDialog(String message);
    void showStoreOnStopAlert(StoreOutput store, boolean showChoose);
    void openDevPanelDialog();
    void hideDialog();
}
