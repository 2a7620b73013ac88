package com.mirevia.sushimarket.screens.productdetails;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Only the latest showFavorite call is kept and replayed to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProductDetailsView extends MvpView {

    /**
     * Display favorite button
     * @param isMaked - true = productId added to Favorite
     */
    void showFavorite(boolean isMaked);

}
