/*
 * Records each call made on the favorites screen as a command object, forwards it to every
 * attached FavoritesView, and keeps it in Moxy's command queue so that a view attaching later can
 * be brought up to date. Each public method follows the same sequence: build the matching inner
 * command, pass it to viewCommands.beforeApply, return early if no view is attached, call the same
 * method on every view, then call viewCommands.afterApply. All five commands use
 * AddToEndSingleStrategy, so the queue holds at most one command of each kind, the latest.
 */
package com.mirevia.sushimarket.presentation.screens.favorites;

import com.mirevia.sushimarket.core.schemas.ProductOutput;

import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FavoritesView$$State extends MvpViewState<FavoritesView> implements FavoritesView {
  public FavoritesView$$State() {
  }

  /**
   * The command is queued before the view check, so a call made while no view is attached is not
   * lost. For example, showEmptyList(true) with no views still leaves the command queued, and
   * ShowEmptyListCommand.apply replays it when a view attaches.
   */
  public void showEmptyList(boolean show) {
    ShowEmptyListCommand command = new ShowEmptyListCommand(show);
    viewCommands.beforeApply(command);
    // With no attached view the method stops here and skips afterApply, but the command stays in
    // the queue from beforeApply.
    if (hasNotView()) {
      return;
    }
    for (FavoritesView view : views) {
      view.showEmptyList(show);
    }
    // This runs only after every attached view has received the call, so the queue's strategy can
    // finish handling the command.
    viewCommands.afterApply(command);
  }

  public void hideDialog() {
    HideDialogCommand command = new HideDialogCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (FavoritesView view : views) {
      view.hideDialog();
    }
    viewCommands.afterApply(command);
  }

  public void setFavorites(Map<ProductOutput, Boolean> favorites) {
    // The map reference is kept as passed, so changes made to that map after this call are also
    // seen when the command is replayed.
    SetFavoritesCommand command = new SetFavoritesCommand(favorites);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (FavoritesView view : views) {
      view.setFavorites(favorites);
    }
    viewCommands.afterApply(command);
  }

  public void showProgressBar(boolean show) {
    ShowProgressBarCommand command = new ShowProgressBarCommand(show);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (FavoritesView view : views) {
      view.showProgressBar(show);
    }
    viewCommands.afterApply(command);
  }

  public void showFailLoad(boolean show) {
    ShowFailLoadCommand command = new ShowFailLoadCommand(show);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (FavoritesView view : views) {
      view.showFailLoad(show);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Holds the flag so the same call can be repeated on a view that attaches later; apply just
   * forwards the stored value.
   */
  public class ShowEmptyListCommand extends ViewCommand<FavoritesView> {
    public final boolean show;

    ShowEmptyListCommand(boolean show) {
      // The string names the command. AddToEndSingleStrategy makes a newer showEmptyList call
      // replace an earlier queued one, so a view that re-attaches sees only the last value, not a
      // sequence of toggles.
      super("showEmptyList", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(FavoritesView mvpView) {
      mvpView.showEmptyList(show);
    }
  }

  public class HideDialogCommand extends ViewCommand<FavoritesView> {
    HideDialogCommand() {
      super("hideDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(FavoritesView mvpView) {
      mvpView.hideDialog();
    }
  }

  public class SetFavoritesCommand extends ViewCommand<FavoritesView> {
    public final Map<ProductOutput, Boolean> favorites;

    SetFavoritesCommand(Map<ProductOutput, Boolean> favorites) {
      super("setFavorites", AddToEndSingleStrategy.class);
      this.favorites = favorites;
    }

    @Override
    public void apply(FavoritesView mvpView) {
      mvpView.setFavorites(favorites);
    }
  }

  public class ShowProgressBarCommand extends ViewCommand<FavoritesView> {
    public final boolean show;

    ShowProgressBarCommand(boolean show) {
      super("showProgressBar", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(FavoritesView mvpView) {
      mvpView.showProgressBar(show);
    }
  }

  public class ShowFailLoadCommand extends ViewCommand<FavoritesView> {
    public final boolean show;

    ShowFailLoadCommand(boolean show) {
      super("showFailLoad", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(FavoritesView mvpView) {
      mvpView.showFailLoad(show);
    }
  }
}
