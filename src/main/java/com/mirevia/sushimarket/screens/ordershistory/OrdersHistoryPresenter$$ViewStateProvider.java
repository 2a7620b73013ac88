/*
 * Supplies the Moxy view state for OrdersHistoryPresenter: each getViewState call builds a new
 * OrdersHistoryView$$State.
 */
package com.mirevia.sushimarket.screens.ordershistory;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OrdersHistoryPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
			return new OrdersHistoryView$$State();
	}
}
