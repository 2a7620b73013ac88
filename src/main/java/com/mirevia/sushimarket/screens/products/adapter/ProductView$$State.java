/*
 * Sits between ProductPresenter and its attached ProductView instances. showProduct wraps the call
 * in a ShowProductCommand, shows it to the command queue, forwards it to every attached view and
 * then marks it as applied. Under SkipStrategy the command is not stored, so a call made while no
 * view is attached is dropped.
 */
package com.mirevia.sushimarket.screens.products.adapter;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ProductView$$State extends MvpViewState<ProductView> implements ProductView {

    @Override
    public void showProduct(ProductOutput product) {
        ShowProductCommand showProductCommand = new ShowProductCommand(product);
        viewCommands.beforeApply(showProductCommand);

        if (hasNotView()) {
            return;
        }

        for (ProductView mViewState : views) {
            mViewState.showProduct(product);
        }

        viewCommands.afterApply(showProductCommand);
    }

    public class ShowProductCommand extends ViewCommand<ProductView> {
        public final ProductOutput product;

        ShowProductCommand(ProductOutput product) {
            super("showProduct", SkipStrategy.class);
            this.product = product;
        }

        /**
         * Replays the stored product onto one view when the command queue applies it.
         */
        public void apply(ProductView mViewState) {
            mViewState.showProduct(this.product);
        }
    }
}
