/*
 * Sits between the confirmation presenter and any attached screens. Each ConfirmationView call
 * becomes a command object that is offered to the viewCommands queue and then applied at once to
 * every attached view. All seven commands use SkipStrategy, which under Moxy's rules keeps them
 * out of the stored queue. A call made while no view is attached is therefore dropped and not
 * delivered when a view attaches later. The nested command classes hold a call's arguments so that
 * apply can repeat the call on a single view.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.confirmation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ConfirmationView$$State extends MvpViewState<ConfirmationView> implements ConfirmationView {
  @Override
  public void showLoading(boolean show) {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
    // beforeApply runs before the no-view check, so the strategy sees the command even when
    // nothing is attached; SkipStrategy does not store it.
    viewCommands.beforeApply(showLoadingCommand);

    // When views is empty the method returns here, so afterApply is never reached for this command
    // and the call is lost.
    if (hasNotView()) return;

    // Every attached view receives the same call with the same argument.
    for (ConfirmationView view : views) {
      view.showLoading(show);
    }

    // afterApply runs last so the strategy can act only after the views have handled the call.
    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void showDescription(boolean isConfirmedByCall) {
    ShowDescriptionCommand showDescriptionCommand = new ShowDescriptionCommand(isConfirmedByCall);
    viewCommands.beforeApply(showDescriptionCommand);

    if (hasNotView()) return;

    for (ConfirmationView view : views) {
      view.showDescription(isConfirmedByCall);
    }

    viewCommands.afterApply(showDescriptionCommand);
  }

  @Override
  public void showConfirmationError(String message) {
    ShowConfirmationErrorCommand showConfirmationErrorCommand = new ShowConfirmationErrorCommand(message);
    viewCommands.beforeApply(showConfirmationErrorCommand);

    if (hasNotView()) return;

    for (ConfirmationView view : views) {
      view.showConfirmationError(message);
    }

    viewCommands.afterApply(showConfirmationErrorCommand);
  }

  @Override
  public void hideConfirmationError() {
    HideConfirmationErrorCommand hideConfirmationErrorCommand = new HideConfirmationErrorCommand();
    viewCommands.beforeApply(hideConfirmationErrorCommand);

    if (hasNotView()) return;

    for (ConfirmationView view : views) {
      view.hideConfirmationError();
    }

    viewCommands.afterApply(hideConfirmationErrorCommand);
  }

  @Override
  public void finishRegistration() {
    FinishRegistrationCommand finishRegistrationCommand = new FinishRegistrationCommand();
    viewCommands.beforeApply(finishRegistrationCommand);

    if (hasNotView()) return;

    for (ConfirmationView view : views) {
      view.finishRegistration();
    }

    viewCommands.afterApply(finishRegistrationCommand);
  }

  @Override
  public void finishLogin() {
    FinishLoginCommand finishLoginCommand = new FinishLoginCommand();
    viewCommands.beforeApply(finishLoginCommand);

    if (hasNotView()) return;

    for (ConfirmationView view : views) {
      view.finishLogin();
    }

    viewCommands.afterApply(finishLoginCommand);
  }

  @Override
  public void showTimer(boolean show, long second) {
    // The visibility flag and the seconds value travel together in one command, so they stay
    // paired. For example, showTimer(true, 30) reaches each view as exactly true and 30.
    ShowTimerCommand showTimerCommand = new ShowTimerCommand(show, second);
    viewCommands.beforeApply(showTimerCommand);

    if (hasNotView()) return;

    for (ConfirmationView view : views) {
      view.showTimer(show, second);
    }

    viewCommands.afterApply(showTimerCommand);
  }

  /**
   * The string passed to super names the command after its interface method. apply repeats that
   * method on one view with the stored argument.
   */
  public class ShowLoadingCommand extends ViewCommand<ConfirmationView> {
    public final boolean show;

    ShowLoadingCommand(boolean show) {
      super("showLoading", SkipStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ConfirmationView mvpView) {
      mvpView.showLoading(show);
    }
  }

  public class ShowDescriptionCommand extends ViewCommand<ConfirmationView> {
    public final boolean isConfirmedByCall;

    ShowDescriptionCommand(boolean isConfirmedByCall) {
      super("showDescription", SkipStrategy.class);
      this.isConfirmedByCall = isConfirmedByCall;
    }

    @Override
    public void apply(ConfirmationView mvpView) {
      mvpView.showDescription(isConfirmedByCall);
    }
  }

  public class ShowConfirmationErrorCommand extends ViewCommand<ConfirmationView> {
    /**
     * The message is stored and passed on unchanged, null included.
     */
    public final String message;

    ShowConfirmationErrorCommand(String message) {
      super("showConfirmationError", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ConfirmationView mvpView) {
      mvpView.showConfirmationError(message);
    }
  }

  /**
   * Commands for calls without arguments carry no fields, so two instances differ only by object
   * identity.
   */
  public class HideConfirmationErrorCommand extends ViewCommand<ConfirmationView> {
    HideConfirmationErrorCommand() {
      super("hideConfirmationError", SkipStrategy.class);
    }

    @Override
    public void apply(ConfirmationView mvpView) {
      mvpView.hideConfirmationError();
    }
  }

  public class FinishRegistrationCommand extends ViewCommand<ConfirmationView> {
    FinishRegistrationCommand() {
      super("finishRegistration", SkipStrategy.class);
    }

    @Override
    public void apply(ConfirmationView mvpView) {
      mvpView.finishRegistration();
    }
  }

  public class FinishLoginCommand extends ViewCommand<ConfirmationView> {
    FinishLoginCommand() {
      super("finishLogin", SkipStrategy.class);
    }

    @Override
    public void apply(ConfirmationView mvpView) {
      mvpView.finishLogin();
    }
  }

  public class ShowTimerCommand extends ViewCommand<ConfirmationView> {
    public final boolean show;

    public final long second;

    ShowTimerCommand(boolean show, long second) {
      super("showTimer", SkipStrategy.class);
      this.show = show;
      this.second = second;
    }

    @Override
    public void apply(ConfirmationView mvpView) {
      mvpView.showTimer(show, second);
    }
  }
}
