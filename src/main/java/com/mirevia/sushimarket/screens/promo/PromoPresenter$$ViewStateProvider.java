/*
 * Supplies Moxy with a fresh PromoView$$State for PromoPresenter. That object is what the
 * presenter's getViewState returns, and it queues and forwards the view calls.
 */
package com.mirevia.sushimarket.screens.promo;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PromoPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new PromoView$$State();
  }
}
