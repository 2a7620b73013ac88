package com.mirevia.sushimarket.presentation.screens.productDetails;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * AddToEndSingleStrategy keeps only the latest call of each method, and replays it to views
 * attached later.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProductDetailsView extends MvpView {
    void showProduct(ProductOutput product);
    void showCount(int count, String summ, boolean isAllModifiersChoosen);

    /**
     * Whether the product is among the favorites; only the favorites screen's
     * ProductDetailBottomSheet shows it.
     */
    default void showFavorite(boolean isMarked) {
    }
}
