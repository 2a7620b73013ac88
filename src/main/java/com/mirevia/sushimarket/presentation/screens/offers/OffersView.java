/*
 * Lists the calls a presenter may make on an offers screen; the type-level AddToEndSingleStrategy
 * makes each kind of call keep only its latest arguments for replay.
 */
package com.mirevia.sushimarket.presentation.screens.offers;

import com.mirevia.sushimarket.core.schemas.OfferOutput;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface OffersView extends MvpView {

    void showOffersLoading(boolean show);

    void showOffersRefreshing(boolean show);

    void showOffersEmpty(boolean show);

    void showOffersError(String error);

    void setOffers(List<OfferOutput> offers);
}
