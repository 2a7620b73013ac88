/*
 * Stands between NotificationsPresenter and any attached NotificationsView instances. Each view
 * method wraps its arguments in a command, passes it to the command queue's beforeApply, forwards
 * the call to every attached view, and then calls afterApply. When no view is attached, it returns
 * right after beforeApply. All five commands use SkipStrategy, which in this library keeps the
 * command out of the queue, so a call made while no view is attached is not replayed when a view
 * attaches later.
 */
package com.mirevia.sushimarket.presentation.screens.notifications;

import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.presentation.adapters.NotificationAdapter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class NotificationsView$$State extends MvpViewState<NotificationsView> implements NotificationsView {

  @Override
  public void setAdapter(NotificationAdapter adapter) {
    SetAdapterCommand setAdapterCommand = new SetAdapterCommand(adapter);
    // Registered with the queue before the views are checked, so the strategy sees every call even
    // when nothing is attached.
    viewCommands.beforeApply(setAdapterCommand);

    // With no view attached, afterApply is skipped and the command never reaches a view.
    if (hasNotView()) {
      return;
    }

    // One presenter may have several attached views, and each receives the same adapter instance.
    for (NotificationsView view : views) {
      view.setAdapter(adapter);
    }

    viewCommands.afterApply(setAdapterCommand);
  }

  @Override
  public void showLoading(boolean show) {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (NotificationsView view : views) {
      view.showLoading(show);
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void showEmptyState(boolean show) {
    ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand(show);
    viewCommands.beforeApply(showEmptyStateCommand);

    if (hasNotView()) {
      return;
    }

    for (NotificationsView view : views) {
      view.showEmptyState(show);
    }

    viewCommands.afterApply(showEmptyStateCommand);
  }

  @Override
  public void showError(boolean show) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(show);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (NotificationsView view : views) {
      view.showError(show);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void navigateFromPush(NotificationPayload payload) {
    NavigateFromPushCommand navigateFromPushCommand = new NavigateFromPushCommand(payload);
    viewCommands.beforeApply(navigateFromPushCommand);

    if (hasNotView()) {
      return;
    }

    for (NotificationsView view : views) {
      view.navigateFromPush(payload);
    }

    viewCommands.afterApply(navigateFromPushCommand);
  }

  public class SetAdapterCommand extends ViewCommand<NotificationsView> {
    public final NotificationAdapter adapter;

    SetAdapterCommand(NotificationAdapter adapter) {
      // The name and strategy class passed here decide how the queue handles the command; every
      // command in this file uses SkipStrategy, matching the interface annotation.
      super("setAdapter", SkipStrategy.class);
      this.adapter = adapter;
    }

    @Override
    public void apply(NotificationsView mvpView) {
      mvpView.setAdapter(adapter);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<NotificationsView> {
    public final boolean show;

    ShowLoadingCommand(boolean show) {
      super("showLoading", SkipStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(NotificationsView mvpView) {
      mvpView.showLoading(show);
    }
  }

  public class ShowEmptyStateCommand extends ViewCommand<NotificationsView> {
    public final boolean show;

    ShowEmptyStateCommand(boolean show) {
      super("showEmptyState", SkipStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(NotificationsView mvpView) {
      mvpView.showEmptyState(show);
    }
  }

  public class ShowErrorCommand extends ViewCommand<NotificationsView> {
    public final boolean show;

    ShowErrorCommand(boolean show) {
      super("showError", SkipStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(NotificationsView mvpView) {
      mvpView.showError(show);
    }
  }

  public class NavigateFromPushCommand extends ViewCommand<NotificationsView> {
    public final NotificationPayload payload;

    NavigateFromPushCommand(NotificationPayload payload) {
      super("navigateFromPush", SkipStrategy.class);
      this.payload = payload;
    }

    @Override
    public void apply(NotificationsView mvpView) {
      mvpView.navigateFromPush(payload);
    }
  }
}
