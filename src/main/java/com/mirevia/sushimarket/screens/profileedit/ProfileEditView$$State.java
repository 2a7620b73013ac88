/*
 * Queues and forwards the profile edit screen's view calls in the same pattern as the profile
 * screen's state: build a command, run beforeApply, stop if no view, call each view, run
 * afterApply. Unlike there, showLoading and showError use SkipStrategy. They are not kept for
 * replay and reach only the views attached at call time. setProfile and showSuccess stay queued
 * under AddToEndSingleStrategy.
 */
package com.mirevia.sushimarket.screens.profileedit;

import com.mirevia.sushimarket.core.schemas.Profile;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ProfileEditView$$State extends MvpViewState<ProfileEditView> implements ProfileEditView {
  @Override
  public void setProfile(Profile profile) {
    SetProfileCommand command = new SetProfileCommand(profile);
    viewCommands.beforeApply(command);

    // For a SkipStrategy command, returning here drops the call, since nothing was queued; for
    // example, an error raised while no view is attached is never shown.
    if (hasNotView()) return;

    for (ProfileEditView view : views) {
      view.setProfile(profile);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading(boolean isLoading) {
    ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileEditView view : views) {
      view.showLoading(isLoading);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSuccess() {
    ShowSuccessCommand command = new ShowSuccessCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileEditView view : views) {
      view.showSuccess();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(int messageId, AlertDialogFactory.DialogPositiveButtonsClick listener) {
    // The listener is passed through unchanged along with the message id.
    ShowErrorCommand command = new ShowErrorCommand(messageId, listener);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ProfileEditView view : views) {
      view.showError(messageId, listener);
    }

    viewCommands.afterApply(command);
  }

  public class SetProfileCommand extends ViewCommand<ProfileEditView> {
    public final Profile profile;

    SetProfileCommand(Profile profile) {
      super("setProfile", AddToEndSingleStrategy.class);
      this.profile = profile;
    }

    @Override
    public void apply(ProfileEditView mvpView) {
      mvpView.setProfile(profile);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<ProfileEditView> {
    public final boolean show;

    ShowLoadingCommand(boolean show) {
      // SkipStrategy means a newly attached view never receives an old loading flag.
      super("showLoading", SkipStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ProfileEditView mvpView) {
      mvpView.showLoading(show);
    }
  }

  public class ShowSuccessCommand extends ViewCommand<ProfileEditView> {
    ShowSuccessCommand() {
      // Stays queued, so success is applied again to a view that attaches later until another
      // showSuccess replaces it.
      super("showSuccess", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ProfileEditView mvpView) {
      mvpView.showSuccess();
    }
  }

  public class ShowErrorCommand extends ViewCommand<ProfileEditView> {
    public final int message;

    /**
     * Kept alongside the message so the listener given to showError reaches the view intact.
     */
    public final AlertDialogFactory.DialogPositiveButtonsClick repeatListener;

    ShowErrorCommand(int message, AlertDialogFactory.DialogPositiveButtonsClick repeatListener) {
      super("showError", SkipStrategy.class);
      this.message = message;
      this.repeatListener = repeatListener;
    }

    @Override
    public void apply(ProfileEditView mvpView) {
      mvpView.showError(message, repeatListener);
    }
  }
}
