/*
 * Declares what a presenter can drive on the offers screen: progress, refresh indicator, offer
 * list, empty state and load failure. The class annotation makes each call keep only its latest
 * value for replay.
 */
package com.mirevia.sushimarket.screens.offers;

import com.mirevia.sushimarket.core.schemas.OfferOutput;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface OffersView extends MvpView {

    void showProgressBar(boolean show);
    void showRefreshing(boolean show);
    void setOffers(List<OfferOutput> offers, boolean isDelivery, boolean expendFirst);
    void showEmpty(boolean show);
    void showFailLoadOffers(boolean show);
}
