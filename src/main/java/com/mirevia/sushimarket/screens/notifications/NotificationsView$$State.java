/*
 * Stands between NotificationsPresenter and its attached views. Each NotificationsView call
 * becomes a command object, which goes first to the command queue's beforeApply, then to every
 * attached view, then to afterApply. With no view attached, the method returns right after
 * beforeApply and the queue decides whether the command is kept. Every command here uses
 * SkipStrategy, as the interface declares, and under Moxy that strategy does not store commands.
 * Calls made while no view is attached are therefore dropped, not replayed on the next attach. The
 * command classes hold each call's arguments and repeat the call through apply.
 */
package com.mirevia.sushimarket.screens.notifications;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.NotificationPayload;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class NotificationsView$$State extends MvpViewState<NotificationsView> implements NotificationsView {
  @Override
  public void setAdapter(NotificationAdapter adapter) {
    SetAdapterCommand setAdapterCommand = new SetAdapterCommand(adapter);
    viewCommands.beforeApply(setAdapterCommand);

    // The early return also skips afterApply, because nothing was applied.
    if (hasNotView()) return;

    // More than one view can be attached, and each one receives the call in turn.
    for(NotificationsView view : views) {
      view.setAdapter(adapter);
    }

    // Called only after every attached view has handled the call.
    viewCommands.afterApply(setAdapterCommand);
  }

  @Override
  public void showLoading(boolean isActive) {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(isActive);
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for(NotificationsView view : views) {
      view.showLoading(isActive);
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void showEmptyState(boolean isActive) {
    ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand(isActive);
    viewCommands.beforeApply(showEmptyStateCommand);

    if (hasNotView()) return;

    for(NotificationsView view : views) {
      view.showEmptyState(isActive);
    }

    viewCommands.afterApply(showEmptyStateCommand);
  }

  @Override
  public void showError(boolean isActive) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(isActive);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for(NotificationsView view : views) {
      view.showError(isActive);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void navigateFromPush(NotificationPayload payload, ApplicationSettings mApplicationSettings,
      ServerApiService mServerApiService) {
    // Stores the settings and service objects with the payload, so apply repeats exactly this
    // call.
    NavigateFromPushCommand navigateFromPushCommand = new NavigateFromPushCommand(payload, mApplicationSettings, mServerApiService);
    viewCommands.beforeApply(navigateFromPushCommand);

    if (hasNotView()) return;

    for(NotificationsView view : views) {
      view.navigateFromPush(payload, mApplicationSettings, mServerApiService);
    }

    viewCommands.afterApply(navigateFromPushCommand);
  }

  /**
   * The public final field exposes the recorded argument, and apply passes it back to a view.
   */
  public class SetAdapterCommand extends ViewCommand<NotificationsView> {
    public final NotificationAdapter adapter;

    SetAdapterCommand(NotificationAdapter adapter) {
      // The command name and strategy class given here identify the command to the queue.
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

    public final ApplicationSettings mApplicationSettings;

    public final ServerApiService mServerApiService;

    NavigateFromPushCommand(NotificationPayload payload, ApplicationSettings mApplicationSettings,
                            ServerApiService mServerApiService) {
      // Uses SkipStrategy like the other commands, so a navigation request made with no view
      // attached is not kept.
      super("navigateFromPush", SkipStrategy.class);
      this.payload = payload;
      this.mApplicationSettings = mApplicationSettings;
      this.mServerApiService = mServerApiService;
    }

    @Override
    public void apply(NotificationsView mvpView) {
      mvpView.navigateFromPush(payload, mApplicationSettings, mServerApiService);
    }
  }
}
