/*
 * View contract for showing a cart count; the strategy keeps only the latest showCount for replay.
 */
package com.mirevia.sushimarket.controllers.cartController;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CartControllerView extends MvpView {

    void showCount(Integer count);
}
