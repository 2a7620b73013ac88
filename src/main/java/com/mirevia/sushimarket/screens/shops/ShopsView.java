/*
 * Declares the calls made on the shops screen and, through strategy annotations, whether Moxy
 * keeps each one for views that attach later.
 */
package com.mirevia.sushimarket.screens.shops;

import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.managers.Basket;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Methods without their own annotation inherit AddToEndSingleStrategy, so their latest call is
 * kept and replayed. Those marked SkipStrategy reach only the views attached at call time and are
 * otherwise dropped.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ShopsView extends MvpView {
    void showShops(List<StoreOutput> output);

    void showLoading(boolean show);

    void failLoad();

    @StateStrategyType(SkipStrategy.class)
    void failLoadDialog(String error);

    void setSearchText(String text);

    void showFragment(ShopsActivity.ShowingFragment fragment, StoreOutput store, boolean setDefault);

    @StateStrategyType(SkipStrategy.class)
    void selectShop(StoreOutput store);

    @StateStrategyType(SkipStrategy.class)
    void closeFragment();

    /**
     * The three product lists are passed through as given; the skip strategy keeps none of them,
     * so a view attached after the call never sees this alert.
     */
    @StateStrategyType(SkipStrategy.class)
    void showBasketChangedAlert(StoreOutput store, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, List<Basket.OrderProduct> products, List<Basket.OrderProduct> newProducts, List<Basket.OrderProduct> oldProducts);

    @StateStrategyType(SkipStrategy.class)
    void goToBasket();

    void updateUserStoreButton(StoreOutput store);

    @StateStrategyType(SkipStrategy.class)
    void showStoreOnStopAlert(StoreOutput store, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, boolean isValidationRequired, boolean canPickOtherStore, String message);
}
