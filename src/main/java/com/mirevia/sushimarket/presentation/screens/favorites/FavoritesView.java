package com.mirevia.sushimarket.presentation.screens.favorites;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import java.util.Map;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The favorites list: each product with whether it can be ordered now, and the loading, empty
 * and failed states.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface FavoritesView extends MvpView {

    void setFavorites(Map<ProductOutput, Boolean> favorites);

    void showProgressBar(boolean show);

    void showFailLoad(boolean show);

    void showEmptyList(boolean show);

    void hideDialog();
}
