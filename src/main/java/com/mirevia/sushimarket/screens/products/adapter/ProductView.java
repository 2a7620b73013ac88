/*
 * Contract for showing one product; SkipStrategy sends showProduct only to views attached at the
 * time of the call and never replays it.
 */
package com.mirevia.sushimarket.screens.products.adapter;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(SkipStrategy.class)
public interface ProductView extends MvpView {

    void showProduct(ProductOutput product);
}
