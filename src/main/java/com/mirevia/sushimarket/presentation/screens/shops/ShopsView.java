/*
 * Declares the calls a presenter makes on the shop screen: the shop list, the loading state,
 * errors, search text, fragment switching, store selection, and cart-change or store-stop alerts.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * This class-level strategy applies to every method, so the latest call of each method is the one
 * replayed to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ShopsView extends MvpView {

    void showShops(List<StoreOutput> shops);

    void showLoading(boolean show);

    void failLoad();

    void failLoadDialog(String message);

    /**
     * The parameter is named address here, while ShopsView$$State names it searchText. Only its
     * position matters.
     */
    void setSearchText(String address);

    void showFragment(ShopsActivity.ShowingFragment type, StoreOutput store, boolean isFail);

    void selectShop(StoreOutput store);

    void closeFragment();

    void showCartChangedAlert(StoreOutput shop, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, List<ProductOutput> validatedProducts);

    void goToCart();

    void updateUserStoreButton(StoreOutput store);

    void showStoreOnStopAlert(StoreOutput shop, boolean isCloseAfterPick, boolean isChangingDeliveryMethod, boolean isValidationRequired, boolean isShowChoseOtherStoreOption, String onStopReason);
}
