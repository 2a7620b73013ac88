/*
 * Turns each SplashView call into a command held by Moxy's queue and forwards it to the attached
 * views. Every command here is built with AddToEndSingleStrategy, so the queue holds at most one
 * command per class: a repeated call removes its older instance and appends itself at the end. No
 * command removes one of another class, so kept commands accumulate. A newly attached view
 * receives all of them, including showMain, showWelcome and every dialog call, in the order of
 * their latest calls.
 */
package com.mirevia.sushimarket.screens.splash;

import com.mirevia.sushimarket.core.enumerations.SplashAnimationTagType;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each call as a command and passes it on to attached views. Kept commands are replayed
 * when a view attaches.
 */
public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {
  @Override
  public void setAnimationView(SplashAnimationTagType splashAnimationTagType) {
    // Only the latest animation type is kept; calling with A and then with B replays only B.
    SetAnimationViewCommand setAnimationViewCommand = new SetAnimationViewCommand(splashAnimationTagType);
    // As in every method here, beforeApply queues the command before the view check, so a call
    // made while detached still reaches the next attached view.
    viewCommands.beforeApply(setAnimationViewCommand);

    // Returning here skips afterApply; the queued command waits for replay.
    if (hasNotView()) return;

    // Attached views receive the call directly; apply runs only during replay.
    for (SplashView view : views) {
      view.setAnimationView(splashAnimationTagType);
    }

    viewCommands.afterApply(setAnimationViewCommand);
  }

  @Override
  public void showMain() {
    // showMain and showWelcome use separate command classes. Calling both keeps both, and a
    // reattached view replays them in the order they were last called.
    ShowMainCommand showMainCommand = new ShowMainCommand();
    viewCommands.beforeApply(showMainCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showMain();
    }

    viewCommands.afterApply(showMainCommand);
  }

  @Override
  public void showWelcome() {
    ShowWelcomeCommand showWelcomeCommand = new ShowWelcomeCommand();
    viewCommands.beforeApply(showWelcomeCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showWelcome();
    }

    viewCommands.afterApply(showWelcomeCommand);
  }

  @Override
  public void checkPermission() {
    // Kept like every other command, so each view attached later, such as a recreated one,
    // receives checkPermission again on replay.
    CheckPermissionCommand checkPermissionCommand = new CheckPermissionCommand();
    viewCommands.beforeApply(checkPermissionCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.checkPermission();
    }

    viewCommands.afterApply(checkPermissionCommand);
  }

  @Override
  public void showError(int messageId) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageId);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showError(messageId);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showError(String error) {
    // Both showError overloads share the tag "showError" but use different classes, and the
    // strategy matches by class. An id-based error and a text-based error can therefore both be
    // held and both be replayed.
    ShowError1Command showError1Command = new ShowError1Command(error);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showError(error);
    }

    viewCommands.afterApply(showError1Command);
  }

  @Override
  public void showDialogChooseCity(CityOutput cityOutput) {
    // The city object is held as given and handed back unchanged on replay.
    ShowDialogChooseCityCommand showDialogChooseCityCommand = new ShowDialogChooseCityCommand(cityOutput);
    viewCommands.beforeApply(showDialogChooseCityCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showDialogChooseCity(cityOutput);
    }

    viewCommands.afterApply(showDialogChooseCityCommand);
  }

  @Override
  public void showDialogCouldNotDetermineCity() {
    // Stays queued after showDialogChooseCity or hideDialog, since only another call of this same
    // method replaces it.
    ShowDialogCouldNotDetermineCityCommand showDialogCouldNotDetermineCityCommand = new ShowDialogCouldNotDetermineCityCommand();
    viewCommands.beforeApply(showDialogCouldNotDetermineCityCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showDialogCouldNotDetermineCity();
    }

    viewCommands.afterApply(showDialogCouldNotDetermineCityCommand);
  }

  @Override
  public void showDialogBasketNotEmpty(CityOutput city) {
    // Holds its own city reference, separate from the one in ShowDialogChooseCityCommand; each is
    // replaced only by its own method.
    ShowDialogBasketNotEmptyCommand showDialogBasketNotEmptyCommand = new ShowDialogBasketNotEmptyCommand(city);
    viewCommands.beforeApply(showDialogBasketNotEmptyCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showDialogBasketNotEmpty(city);
    }

    viewCommands.afterApply(showDialogBasketNotEmptyCommand);
  }

  @Override
  public void showAppVersionOutdated(boolean isMustCheckVersion) {
    // Only the last flag value is kept; calling with true and then with false replays false alone.
    ShowAppVersionOutdatedCommand showAppVersionOutdatedCommand = new ShowAppVersionOutdatedCommand(isMustCheckVersion);
    viewCommands.beforeApply(showAppVersionOutdatedCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showAppVersionOutdated(isMustCheckVersion);
    }

    viewCommands.afterApply(showAppVersionOutdatedCommand);
  }

  @Override
  public void showShopsPicker() {
    // Stays queued, so a view attached later also receives showShopsPicker on replay.
    ShowShopsPickerCommand showShopsPickerCommand = new ShowShopsPickerCommand();
    viewCommands.beforeApply(showShopsPickerCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showShopsPicker();
    }

    viewCommands.afterApply(showShopsPickerCommand);
  }

  @Override
  public void showDeliveryMethodAlert() {
    // Several calls made while no view is attached still leave a single command at the end of the
    // queue.
    ShowDeliveryMethodAlertCommand showDeliveryMethodAlertCommand = new ShowDeliveryMethodAlertCommand();
    viewCommands.beforeApply(showDeliveryMethodAlertCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showDeliveryMethodAlert();
    }

    viewCommands.afterApply(showDeliveryMethodAlertCommand);
  }

  @Override
  public void showConfirmPrevShopDialog(StoreOutput store) {
    // Only the store from the latest call is kept for replay.
    ShowConfirmPrevShopDialogCommand showConfirmPrevShopDialogCommand = new ShowConfirmPrevShopDialogCommand(store);
    viewCommands.beforeApply(showConfirmPrevShopDialogCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showConfirmPrevShopDialog(store);
    }

    viewCommands.afterApply(showConfirmPrevShopDialogCommand);
  }

  @Override
  public void showCityStopListDialog(String message) {
    // The message text is held as given and shown again on replay.
    ShowCityStopListDialogCommand showCityStopListDialogCommand = new ShowCityStopListDialogCommand(message);
    viewCommands.beforeApply(showCityStopListDialogCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showCityStopListDialog(message);
    }

    viewCommands.afterApply(showCityStopListDialogCommand);
  }

  @Override
  public void showStoreOnStopAlert(StoreOutput store, boolean showChoose) {
    // The store and the showChoose flag are stored together, so replay repeats them as one pair
    // from the latest call.
    ShowStoreOnStopAlertCommand showStoreOnStopAlertCommand = new ShowStoreOnStopAlertCommand(store, showChoose);
    viewCommands.beforeApply(showStoreOnStopAlertCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.showStoreOnStopAlert(store, showChoose);
    }

    viewCommands.afterApply(showStoreOnStopAlertCommand);
  }

  @Override
  public void openDevPanelDialog() {
    // Kept like the rest, so it is replayed to every view attached after the call.
    OpenDevPanelDialogCommand openDevPanelDialogCommand = new OpenDevPanelDialogCommand();
    viewCommands.beforeApply(openDevPanelDialogCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.openDevPanelDialog();
    }

    viewCommands.afterApply(openDevPanelDialogCommand);
  }

  @Override
  public void hideDialog() {
    // hideDialog removes no dialog command from the queue, so order decides replay. After
    // showDialogChooseCity and then hideDialog, a new view gets the dialog and then the hide.
    // Calling showDialogChooseCity again moves its command behind HideDialogCommand, so on replay
    // the dialog stays open.
    HideDialogCommand hideDialogCommand = new HideDialogCommand();
    viewCommands.beforeApply(hideDialogCommand);

    if (hasNotView()) return;

    for (SplashView view : views) {
      view.hideDialog();
    }

    viewCommands.afterApply(hideDialogCommand);
  }

  /**
   * Each nested command stores the call's arguments in public final fields. It passes the method
   * name as the tag, and its strategy class, to ViewCommand.
   */
  public class SetAnimationViewCommand extends ViewCommand<SplashView> {
    public final SplashAnimationTagType splashAnimationTagType;

    SetAnimationViewCommand(SplashAnimationTagType splashAnimationTagType) {
      super("setAnimationView", AddToEndSingleStrategy.class);
      this.splashAnimationTagType = splashAnimationTagType;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.setAnimationView(splashAnimationTagType);
    }
  }

  public class ShowMainCommand extends ViewCommand<SplashView> {
    ShowMainCommand() {
      super("showMain", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      // Takes no argument, so replay simply repeats the call.
      mvpView.showMain();
    }
  }

  public class ShowWelcomeCommand extends ViewCommand<SplashView> {
    ShowWelcomeCommand() {
      super("showWelcome", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showWelcome();
    }
  }

  public class CheckPermissionCommand extends ViewCommand<SplashView> {
    CheckPermissionCommand() {
      super("checkPermission", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.checkPermission();
    }
  }

  public class ShowErrorCommand extends ViewCommand<SplashView> {
    public final int messageId;

    ShowErrorCommand(int messageId) {
      super("showError", AddToEndSingleStrategy.class);
      this.messageId = messageId;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showError(messageId);
    }
  }

  public class ShowError1Command extends ViewCommand<SplashView> {
    public final String error;

    ShowError1Command(String error) {
      super("showError", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showError(error);
    }
  }

  public class ShowDialogChooseCityCommand extends ViewCommand<SplashView> {
    public final CityOutput cityOutput;

    ShowDialogChooseCityCommand(CityOutput cityOutput) {
      super("showDialogChooseCity", AddToEndSingleStrategy.class);
      this.cityOutput = cityOutput;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showDialogChooseCity(cityOutput);
    }
  }

  public class ShowDialogCouldNotDetermineCityCommand extends ViewCommand<SplashView> {
    ShowDialogCouldNotDetermineCityCommand() {
      super("showDialogCouldNotDetermineCity", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showDialogCouldNotDetermineCity();
    }
  }

  public class ShowDialogBasketNotEmptyCommand extends ViewCommand<SplashView> {
    public final CityOutput city;

    ShowDialogBasketNotEmptyCommand(CityOutput city) {
      super("showDialogBasketNotEmpty", AddToEndSingleStrategy.class);
      this.city = city;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showDialogBasketNotEmpty(city);
    }
  }

  public class ShowAppVersionOutdatedCommand extends ViewCommand<SplashView> {
    public final boolean isMustCheckVersion;

    ShowAppVersionOutdatedCommand(boolean isMustCheckVersion) {
      super("showAppVersionOutdated", AddToEndSingleStrategy.class);
      this.isMustCheckVersion = isMustCheckVersion;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showAppVersionOutdated(isMustCheckVersion);
    }
  }

  public class ShowShopsPickerCommand extends ViewCommand<SplashView> {
    ShowShopsPickerCommand() {
      // Commands without arguments are interchangeable, so the queue holds at most one
      // ShowShopsPickerCommand.
      super("showShopsPicker", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showShopsPicker();
    }
  }

  public class ShowDeliveryMethodAlertCommand extends ViewCommand<SplashView> {
    ShowDeliveryMethodAlertCommand() {
      super("showDeliveryMethodAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showDeliveryMethodAlert();
    }
  }

  public class ShowConfirmPrevShopDialogCommand extends ViewCommand<SplashView> {
    public final StoreOutput store;

    ShowConfirmPrevShopDialogCommand(StoreOutput store) {
      super("showConfirmPrevShopDialog", AddToEndSingleStrategy.class);
      this.store = store;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showConfirmPrevShopDialog(store);
    }
  }

  public class ShowCityStopListDialogCommand extends ViewCommand<SplashView> {
    public final String message;

    ShowCityStopListDialogCommand(String message) {
      super("showCityStopListDialog", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showCityStopListDialog(message);
    }
  }

  public class ShowStoreOnStopAlertCommand extends ViewCommand<SplashView> {
    public final StoreOutput store;
    public final boolean showChoose;

    ShowStoreOnStopAlertCommand(StoreOutput store, boolean showChoose) {
      super("showStoreOnStopAlert", AddToEndSingleStrategy.class);
      this.store = store;
      this.showChoose = showChoose;
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.showStoreOnStopAlert(store, showChoose);
    }
  }

  public class OpenDevPanelDialogCommand extends ViewCommand<SplashView> {
    OpenDevPanelDialogCommand() {
      super("openDevPanelDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.openDevPanelDialog();
    }
  }

  public class HideDialogCommand extends ViewCommand<SplashView> {
    HideDialogCommand() {
      // Kept like the others, so it is replayed to a new view whether or not that view has a
      // dialog open.
      super("hideDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.hideDialog();
    }
  }
}
