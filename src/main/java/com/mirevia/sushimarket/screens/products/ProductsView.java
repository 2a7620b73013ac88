/*
 * Contract between ProductsPresenter and ProductsFragment. By default each method keeps its latest
 * call for replay after the view is recreated; showProductDetails overrides this so the details
 * sheet opens only once.
 */
package com.mirevia.sushimarket.screens.products;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProductsView extends MvpView {
    void showLoading(boolean isShow);
    void showMessage(Integer message);
    void setProducts(ProductOutput[] products);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProductDetails(ProductOutput product);
}
