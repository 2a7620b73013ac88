/*
 * Stands between PromoPresenter and its views. Each PromoView call is wrapped in a command object,
 * recorded in viewCommands, and forwarded to every attached view. The command is recorded before
 * the attached-view check, so a call made while no view is attached is kept and can be applied
 * when a view attaches, for example after the activity is recreated. Each command carries
 * AddToEndSingleStrategy and a tag naming its method, and its apply repeats the original call.
 */
package com.mirevia.sushimarket.screens.promo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PromoView$$State extends MvpViewState<PromoView> implements PromoView {
  @Override
  public void showLoading(boolean show) {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
    // beforeApply records the command under its strategy before any view sees it.
    viewCommands.beforeApply(showLoadingCommand);

    // With no views the method stops here. afterApply is skipped, but the recorded command stays
    // queued.
    if (hasNotView()) return;

    for (PromoView view : views) {
      view.showLoading(show);
    }

    // afterApply lets the strategy act once every attached view has run the command.
    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void showPromoDialog(String message) {
    ShowPromoDialogCommand showPromoDialogCommand = new ShowPromoDialogCommand(message);
    viewCommands.beforeApply(showPromoDialogCommand);

    if (hasNotView()) return;

    for (PromoView view : views) {
      view.showPromoDialog(message);
    }

    viewCommands.afterApply(showPromoDialogCommand);
  }

  @Override
  public void showPromoError(int message) {
    ShowPromoErrorCommand showPromoErrorCommand = new ShowPromoErrorCommand(message);
    viewCommands.beforeApply(showPromoErrorCommand);

    if (hasNotView()) return;

    for (PromoView view : views) {
      view.showPromoError(message);
    }

    viewCommands.afterApply(showPromoErrorCommand);
  }

  @Override
  public void showPromoError(String message) {
    // The String overload has its own command class but reuses the tag "showPromoError" from the
    // int overload.
    ShowPromoError1Command showPromoError1Command = new ShowPromoError1Command(message);
    viewCommands.beforeApply(showPromoError1Command);

    if (hasNotView()) return;

    for (PromoView view : views) {
      view.showPromoError(message);
    }

    viewCommands.afterApply(showPromoError1Command);
  }

  @Override
  public void hidePromoDialog() {
    HidePromoDialogCommand hidePromoDialogCommand = new HidePromoDialogCommand();
    viewCommands.beforeApply(hidePromoDialogCommand);

    if (hasNotView()) return;

    for (PromoView view : views) {
      view.hidePromoDialog();
    }

    viewCommands.afterApply(hidePromoDialogCommand);
  }

  @Override
  public void promoEnterSuccessfully() {
    PromoEnterSuccessfullyCommand promoEnterSuccessfullyCommand = new PromoEnterSuccessfullyCommand();
    viewCommands.beforeApply(promoEnterSuccessfullyCommand);

    if (hasNotView()) return;

    for (PromoView view : views) {
      view.promoEnterSuccessfully();
    }

    viewCommands.afterApply(promoEnterSuccessfullyCommand);
  }

  public class ShowLoadingCommand extends ViewCommand<PromoView> {
    /**
     * Stored so the same value is passed again when the command is replayed to a view.
     */
    public final boolean show;

    ShowLoadingCommand(boolean show) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(PromoView mvpView) {
      mvpView.showLoading(show);
    }
  }

  public class ShowPromoDialogCommand extends ViewCommand<PromoView> {
    public final String message;

    ShowPromoDialogCommand(String message) {
      super("showPromoDialog", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(PromoView mvpView) {
      mvpView.showPromoDialog(message);
    }
  }

  public class ShowPromoErrorCommand extends ViewCommand<PromoView> {
    /**
     * Holds a string resource id, resolved by the view only when applied.
     */
    public final int message;

    ShowPromoErrorCommand(int message) {
      super("showPromoError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(PromoView mvpView) {
      mvpView.showPromoError(message);
    }
  }

  public class ShowPromoError1Command extends ViewCommand<PromoView> {
    public final String message;

    ShowPromoError1Command(String message) {
      super("showPromoError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(PromoView mvpView) {
      mvpView.showPromoError(message);
    }
  }

  public class HidePromoDialogCommand extends ViewCommand<PromoView> {
    HidePromoDialogCommand() {
      super("hidePromoDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PromoView mvpView) {
      mvpView.hidePromoDialog();
    }
  }

  public class PromoEnterSuccessfullyCommand extends ViewCommand<PromoView> {
    PromoEnterSuccessfullyCommand() {
      super("promoEnterSuccessfully", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PromoView mvpView) {
      mvpView.promoEnterSuccessfully();
    }
  }
}
