/*
 * Gives Moxy a new ProductsView$$State, which queues and replays the commands of a
 * ProductsPresenter.
 */
package com.mirevia.sushimarket.screens.products;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductsView$$State();
  }
}
