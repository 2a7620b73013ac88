/*
 * Records the presenter's calls to ProductDetailsView and forwards them to every attached view.
 * Each method wraps its arguments in a command, registers it with the Moxy command queue, sends
 * the call to each view, and then marks the command as applied. Each command uses
 * AddToEndSingleStrategy, so a later call of the same kind replaces the earlier queued one. A view
 * that attaches later therefore gets only the latest count, product and favorite state.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ProductDetailsView$$State extends MvpViewState<ProductDetailsView> implements ProductDetailsView {
  @Override
  public void showCount(int count, String summ, boolean isAllModifiersChoosen) {
    ShowCountCommand showCountCommand = new ShowCountCommand(count, summ, isAllModifiersChoosen);
    // beforeApply runs before the view check, so the command is queued even when no view is
    // attached and can be replayed later.
    viewCommands.beforeApply(showCountCommand);

    // With no view attached, the method returns before afterApply. The command stays queued until
    // a view attaches.
    if (hasNotView()) {
      return;
    }

    for (ProductDetailsView v : views) {
      v.showCount(count, summ, isAllModifiersChoosen);
    }

    viewCommands.afterApply(showCountCommand);
  }

  @Override
  public void showProduct(ProductOutput product) {
    ShowProductCommand showProductCommand = new ShowProductCommand(product);
    viewCommands.beforeApply(showProductCommand);

    if (hasNotView()) {
      return;
    }

    for (ProductDetailsView v : views) {
      v.showProduct(product);
    }

    viewCommands.afterApply(showProductCommand);
  }

  /**
   * This overrides the interface's empty default, so the favorite flag is queued and forwarded
   * like the other calls. Views that keep the default ignore it.
   */
  @Override
  public void showFavorite(boolean isMarked) {
    ShowFavoriteCommand showFavoriteCommand = new ShowFavoriteCommand(isMarked);
    viewCommands.beforeApply(showFavoriteCommand);

    if (hasNotView()) {
      return;
    }

    for (ProductDetailsView v : views) {
      v.showFavorite(isMarked);
    }

    viewCommands.afterApply(showFavoriteCommand);
  }

  /**
   * Holds the arguments of one showCount call. The summ argument is stored in the price field and
   * isAllModifiersChoosen in isAllModifiersSelected.
   */
  public class ShowCountCommand extends ViewCommand<ProductDetailsView> {
    public final int count;

    public final String price;

    public final boolean isAllModifiersSelected;

    ShowCountCommand(int count, String price, boolean isAllModifiersSelected) {
      // The "showCount" tag and the strategy class decide how this command is handled in the
      // queue. Under this strategy, a newer showCount replaces it.
      super("showCount", AddToEndSingleStrategy.class);
      this.count = count;
      this.price = price;
      this.isAllModifiersSelected = isAllModifiersSelected;
    }

    @Override
    public void apply(ProductDetailsView mvpView) {
      // Replays the stored values on a view, for example one that attaches after the call was
      // made.
      mvpView.showCount(count, price, isAllModifiersSelected);
    }
  }

  public class ShowProductCommand extends ViewCommand<ProductDetailsView> {
    public final ProductOutput product;

    ShowProductCommand(ProductOutput product) {
      super("showProduct", AddToEndSingleStrategy.class);
      this.product = product;
    }

    @Override
    public void apply(ProductDetailsView mvpView) {
      mvpView.showProduct(product);
    }
  }

  public class ShowFavoriteCommand extends ViewCommand<ProductDetailsView> {
    public final boolean isMarked;

    ShowFavoriteCommand(boolean isMarked) {
      super("showFavorite", AddToEndSingleStrategy.class);
      this.isMarked = isMarked;
    }

    @Override
    public void apply(ProductDetailsView mvpView) {
      mvpView.showFavorite(isMarked);
    }
  }
}
