/*
 * Moxy view state for the product details screen. It records each showFavorite call as a command
 * so a view attached later has it replayed, and it forwards the call at once to any views already
 * attached.
 */
package com.mirevia.sushimarket.screens.productdetails;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ProductDetailsView$$State extends MvpViewState<ProductDetailsView> implements ProductDetailsView {
  @Override
  public void showFavorite(boolean isMaked) {
    ProductDetailsView$$State.ShowFavoriteCommand showFavoriteCommand = new ProductDetailsView$$State.ShowFavoriteCommand(isMaked
    );

    // beforeApply runs before the early return, so the command is queued even when no view is
    // attached. AddToEndSingleStrategy keeps only the latest showFavorite, so the newest favorite
    // state is the one replayed.
    viewCommands.beforeApply(showFavoriteCommand);

    if(hasNotView()) {
      return;
    }

    for(ProductDetailsView view : views) {
      view.showFavorite(isMaked);
    }

    viewCommands.afterApply(showFavoriteCommand);
  }

  public class ShowFavoriteCommand extends ViewCommand<ProductDetailsView> {
    public final boolean isMaked;

    ShowFavoriteCommand(boolean isMaked) {
      super("showFavorite", AddToEndSingleStrategy.class);
      this.isMaked = isMaked;
    }

    public void apply(ProductDetailsView mvpView) {
      mvpView.showFavorite(isMaked);
    }
  }
}
