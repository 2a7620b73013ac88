/*
 * Returns a new DeliveryView$$State on each getViewState call; that object queues and forwards
 * calls meant for a DeliveryView.
 */
package com.mirevia.sushimarket.screens.delivery;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DeliveryPresenter$$ViewStateProvider extends ViewStateProvider {
    public DeliveryPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DeliveryView$$State();
    }
}
