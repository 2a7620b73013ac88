/*
 * Moxy view state for the products screen. Each ProductsView method wraps its arguments in a
 * command, passes it to the queue with beforeApply, forwards the call to every attached view, then
 * calls afterApply. When no view is attached it stops after beforeApply, so the queued command is
 * what a later view gets replayed. showLoading, showMessage and setProducts use
 * AddToEndSingleStrategy, which keeps only the latest command of each name. showProductDetails
 * uses OneExecutionStateStrategy, so a details request runs once and is not replayed after that.
 */
package com.mirevia.sushimarket.screens.products;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ProductsView$$State extends MvpViewState<ProductsView> implements ProductsView {
  @Override
  public void showLoading(boolean isShow) {
    ProductsView$$State.ShowLoadingCommand showLoadingCommand = new ProductsView$$State.ShowLoadingCommand(isShow
    );

    // Example: with no view attached, showLoading(true) followed by showLoading(false) leaves only
    // showLoading(false) queued, so a new view gets the bar hidden.
    viewCommands.beforeApply(showLoadingCommand);

    if(hasNotView()) {
      return;
    }

    for(ProductsView view : views) {
      view.showLoading(isShow);
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void showMessage(Integer message) {
    ProductsView$$State.ShowMessageCommand showMessageCommand = new ProductsView$$State.ShowMessageCommand(message
    );

    viewCommands.beforeApply(showMessageCommand);

    if(hasNotView()) {
      return;
    }

    for(ProductsView view : views) {
      view.showMessage(message);
    }

    viewCommands.afterApply(showMessageCommand);
  }

  @Override
  public void setProducts(ProductOutput[] products) {
    ProductsView$$State.SetProductsCommand setProductsCommand = new ProductsView$$State.SetProductsCommand(products
    );

    viewCommands.beforeApply(setProductsCommand);

    if(hasNotView()) {
      return;
    }

    for(ProductsView view : views) {
      view.setProducts(products);
    }

    viewCommands.afterApply(setProductsCommand);
  }

  @Override
  public void showProductDetails(ProductOutput product) {
    ProductsView$$State.ShowProductDetailsCommand showProductDetailsCommand = new ProductsView$$State.ShowProductDetailsCommand(product
    );

    viewCommands.beforeApply(showProductDetailsCommand);

    if(hasNotView()) {
      return;
    }

    for(ProductsView view : views) {
      view.showProductDetails(product);
    }

    viewCommands.afterApply(showProductDetailsCommand);
  }

  public class ShowLoadingCommand extends ViewCommand<ProductsView> {
    public final boolean isShow;

    ShowLoadingCommand(boolean isShow) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.isShow = isShow;
    }

    public void apply(ProductsView mvpView) {
      mvpView.showLoading(isShow);
    }
  }

  public class ShowMessageCommand extends ViewCommand<ProductsView> {
    /**
     * The resource id is stored and replayed exactly as it was passed.
     */
    public final Integer message;

    ShowMessageCommand(Integer message) {
      super("showMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    public void apply(ProductsView mvpView) {
      mvpView.showMessage(message);
    }
  }

  public class SetProductsCommand extends ViewCommand<ProductsView> {
    /**
     * The array reference is stored as given, so a replay hands the view the same array.
     */
    public final ProductOutput[] products;

    SetProductsCommand(ProductOutput[] products) {
      super("setProducts", AddToEndSingleStrategy.class);
      this.products = products;
    }

    public void apply(ProductsView mvpView) {
      mvpView.setProducts(products);
    }
  }

  public class ShowProductDetailsCommand extends ViewCommand<ProductsView> {
    public final ProductOutput product;

    ShowProductDetailsCommand(ProductOutput product) {
      // Under this strategy a request made while no view is attached waits for the next view, runs
      // once there, and is then dropped.
      super("showProductDetails", OneExecutionStateStrategy.class);
      this.product = product;
    }

    public void apply(ProductsView mvpView) {
      mvpView.showProductDetails(product);
    }
  }
}
