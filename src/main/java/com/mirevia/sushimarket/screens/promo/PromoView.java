/*
 * Lists the calls PromoPresenter makes on the promo screen. The type-level annotation gives every
 * method AddToEndSingleStrategy, so PromoView$$State records each call for replay.
 */
package com.mirevia.sushimarket.screens.promo;

import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface PromoView extends MvpView {
    void showLoading(boolean show);
    void showPromoDialog(String message);
    /**
     * Takes a string resource id; the String overload takes text that is already resolved.
     */
    void showPromoError(@StringRes int message);
    void showPromoError(String message);
    void hidePromoDialog();

    void promoEnterSuccessfully();
}
