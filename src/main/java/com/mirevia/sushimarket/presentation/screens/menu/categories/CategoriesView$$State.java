/*
 * Sits in front of the real CategoriesView for the presenter. Every view method wraps its argument
 * in a command, records it in the command queue, forwards the call to each attached view, then
 * reports the command as applied. When no view is attached, the command stays queued, and a view
 * that attaches later receives it through the command's apply. Each command carries the method
 * name as its tag and a strategy class that decides how it sits in the queue. Most use
 * AddToEndSingleStrategy; showProductDetails and showToast use OneExecutionStateStrategy.
 */
package com.mirevia.sushimarket.presentation.screens.menu.categories;

import com.mirevia.sushimarket.core.schemas.CategoryOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CategoriesView$$State extends MvpViewState<CategoriesView> implements CategoriesView {
  /**
   * Order matters: beforeApply records the command first, so it survives even when hasNotView
   * returns early. afterApply runs only after every attached view got the call, which lets the
   * strategy drop commands meant to run once. Every other method below follows the same steps.
   */
  @Override
  public void showCategoriesLoading(boolean show) {
    ShowCategoriesLoadingCommand showCategoriesLoadingCommand = new ShowCategoriesLoadingCommand(show);
    viewCommands.beforeApply(showCategoriesLoadingCommand);

    // With no view attached, the command is kept for later replay and afterApply is skipped.
    if (hasNotView()) return;

    for (CategoriesView view : views) {
      view.showCategoriesLoading(show);
    }

    viewCommands.afterApply(showCategoriesLoadingCommand);
  }

  @Override
  public void showCategoriesEmpty(boolean show) {
    ShowCategoriesEmptyCommand showCategoriesEmptyCommand = new ShowCategoriesEmptyCommand(show);
    viewCommands.beforeApply(showCategoriesEmptyCommand);

    if (hasNotView()) return;

    for (CategoriesView view : views) {
      view.showCategoriesEmpty(show);
    }

    viewCommands.afterApply(showCategoriesEmptyCommand);
  }

  @Override
  public void showCategoriesRefreshing(boolean show) {
    ShowCategoriesRefreshingCommand showCategoriesRefreshingCommand = new ShowCategoriesRefreshingCommand(show);
    viewCommands.beforeApply(showCategoriesRefreshingCommand);

    if (hasNotView()) return;

    for (CategoriesView view : views) {
      view.showCategoriesRefreshing(show);
    }

    viewCommands.afterApply(showCategoriesRefreshingCommand);
  }

  @Override
  public void showCategoriesError(String error) {
    // The argument is stored in the command's message field and replayed unchanged, null included.
    ShowCategoriesErrorCommand showCategoriesErrorCommand = new ShowCategoriesErrorCommand(error);
    viewCommands.beforeApply(showCategoriesErrorCommand);

    if (hasNotView()) return;

    for (CategoriesView view : views) {
      view.showCategoriesError(error);
    }

    viewCommands.afterApply(showCategoriesErrorCommand);
  }

  @Override
  public void setCategories(List<CategoryOutput> categories) {
    // The command keeps the caller's list reference, so a later change to that same list shows up
    // when the command is replayed.
    SetCategoriesCommand setCategoriesCommand = new SetCategoriesCommand(categories);
    viewCommands.beforeApply(setCategoriesCommand);

    if (hasNotView()) return;

    for (CategoriesView view : views) {
      view.setCategories(categories);
    }

    viewCommands.afterApply(setCategoriesCommand);
  }

  @Override
  public void showProductDetails(ProductOutput product) {
    // Queued under OneExecutionStateStrategy, so the details are shown on one delivery and are not
    // repeated when a view reattaches.
    ShowProductDetailsCommand showProductDetailsCommand = new ShowProductDetailsCommand(product);
    viewCommands.beforeApply(showProductDetailsCommand);

    if (hasNotView()) return;

    for (CategoriesView view : views) {
      view.showProductDetails(product);
    }

    viewCommands.afterApply(showProductDetailsCommand);
  }

  @Override
  public void showToast(int message) {
    // Also a one-shot command: a toast already delivered is not shown again to a reattached view.
    ShowToastCommand showToastCommand = new ShowToastCommand(message);
    viewCommands.beforeApply(showToastCommand);

    if (hasNotView()) return;

    for (CategoriesView view : views) {
      view.showToast(message);
    }

    viewCommands.afterApply(showToastCommand);
  }

  @Override
  public void selectCategoryById(int selectedCategoryId) {
    SelectCategoryByIdCommand selectCategoryByIdCommand = new SelectCategoryByIdCommand(selectedCategoryId);
    viewCommands.beforeApply(selectCategoryByIdCommand);

    if (hasNotView()) return;

    for (CategoriesView view : views) {
      view.selectCategoryById(selectedCategoryId);
    }

    viewCommands.afterApply(selectCategoryByIdCommand);
  }

  /**
   * Under AddToEndSingleStrategy, a new loading command replaces the earlier one with the same
   * tag. For example, calls with true then false leave only false to replay to a view that
   * attaches later.
   */
  public class ShowCategoriesLoadingCommand extends ViewCommand<CategoriesView> {
    public final boolean show;

    ShowCategoriesLoadingCommand(boolean show) {
      super("showCategoriesLoading", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CategoriesView mvpView) {
      mvpView.showCategoriesLoading(show);
    }
  }

  public class ShowCategoriesEmptyCommand extends ViewCommand<CategoriesView> {
    public final boolean show;

    ShowCategoriesEmptyCommand(boolean show) {
      super("showCategoriesEmpty", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CategoriesView mvpView) {
      mvpView.showCategoriesEmpty(show);
    }
  }

  public class ShowCategoriesRefreshingCommand extends ViewCommand<CategoriesView> {
    public final boolean show;

    ShowCategoriesRefreshingCommand(boolean show) {
      super("showCategoriesRefreshing", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CategoriesView mvpView) {
      mvpView.showCategoriesRefreshing(show);
    }
  }

  public class ShowCategoriesErrorCommand extends ViewCommand<CategoriesView> {
    public final String message;

    ShowCategoriesErrorCommand(String message) {
      super("showCategoriesError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(CategoriesView mvpView) {
      mvpView.showCategoriesError(message);
    }
  }

  public class SetCategoriesCommand extends ViewCommand<CategoriesView> {
    /**
     * Holds the category list given to setCategories; apply passes the same reference back to the
     * view.
     */
    public final List<CategoryOutput> repositories;

    SetCategoriesCommand(List<CategoryOutput> repositories) {
      super("setCategories", AddToEndSingleStrategy.class);
      this.repositories = repositories;
    }

    @Override
    public void apply(CategoriesView mvpView) {
      mvpView.setCategories(repositories);
    }
  }

  public class ShowProductDetailsCommand extends ViewCommand<CategoriesView> {
    public final ProductOutput product;

    ShowProductDetailsCommand(ProductOutput product) {
      super("showProductDetails", OneExecutionStateStrategy.class);
      this.product = product;
    }

    @Override
    public void apply(CategoriesView mvpView) {
      mvpView.showProductDetails(product);
    }
  }

  public class ShowToastCommand extends ViewCommand<CategoriesView> {
    /**
     * The int given to showToast, passed on to the view as is.
     */
    public final int messageId;

    ShowToastCommand(int messageId) {
      super("showToast", OneExecutionStateStrategy.class);
      this.messageId = messageId;
    }

    @Override
    public void apply(CategoriesView mvpView) {
      mvpView.showToast(messageId);
    }
  }

  public class SelectCategoryByIdCommand extends ViewCommand<CategoriesView> {
    public final int selectedCategoryId;

    SelectCategoryByIdCommand(int selectedCategoryId) {
      // Only the latest selection stays queued, so a reattached view is moved to the most recently
      // chosen category id.
      super("selectCategoryById", AddToEndSingleStrategy.class);
      this.selectedCategoryId = selectedCategoryId;
    }

    @Override
    public void apply(CategoriesView mvpView) {
      mvpView.selectCategoryById(selectedCategoryId);
    }
  }
}
