package com.mirevia.sushimarket.controllers.basketcontroller;

import moxy.MvpView;

/**
 * A view that shows how much of one product is in the basket (BasketControllerPresenter).
 */
public interface BasketControllerView extends MvpView {

    void showCount(Integer count);
}
