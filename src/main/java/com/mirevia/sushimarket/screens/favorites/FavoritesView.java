package com.mirevia.sushimarket.screens.favorites;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import java.util.Map;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * With AddToEndSingleStrategy only the latest call of each method is kept and replayed when a view
 * attaches. For example, showProgressBar(true) then showProgressBar(false) replays only false.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface FavoritesView extends MvpView {
    
    /**
     * setting products to the view to show
     *
     * @param favorites Map products with status. If status is true then product is available for ordering
     */
    void setFavorites(Map<ProductOutput, Boolean> favorites);
    
    /**
     * request for hiding dialog in the fragment container fragment
     */
    void hideDialog();
    
    /**
     * request for show or hide the progressbar
     *
     * @param show true show, false hide
     */
    void showProgressBar(boolean show);
    
    /**
     * request for show or hide the fail message if some error was happening during load from the server
     *
     * @param show true show, false hide
     */
    void showFailLoad(boolean show);

    /**
     * request for show or hide the information message what favorites list is empty
     *
     * @param show true show, false hide
     */
    void showEmptyList(boolean show);
    
}
