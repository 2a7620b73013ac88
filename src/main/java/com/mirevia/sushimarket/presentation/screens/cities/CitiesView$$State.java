/*
 * Records each call made on a CitiesView as a Moxy command and forwards it to every attached view,
 * so that a view attaching later can be brought up to date. Each interface method does the same
 * five steps. It builds a ViewCommand holding its arguments and hands it to
 * viewCommands.beforeApply, where the command's strategy updates the stored queue. It returns
 * early when no view is attached, otherwise calls the same method on each view in views, and
 * finally calls afterApply. The queue and the view set are inherited from MvpViewState, and replay
 * later goes through each command's apply method.
 */
package com.mirevia.sushimarket.presentation.screens.cities;

import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.StoreOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements CitiesView itself, so a presenter calls it exactly like a view. Each method is a
 * recording proxy rather than UI code.
 */
public class CitiesView$$State extends MvpViewState<CitiesView> implements CitiesView {
  @Override
  public void showChangeCityDialog(CityOutput city) {
    ShowChangeCityDialogCommand showChangeCityDialogCommand = new ShowChangeCityDialogCommand(city);
    // beforeApply runs before the no-view check, so the strategy sees the command even while the
    // screen is detached. With AddToEndSingleStrategy, an earlier command tagged
    // showChangeCityDialog is removed and this one is appended.
    viewCommands.beforeApply(showChangeCityDialogCommand);

    // With no attached view the call stops here. The command stays queued for replay, and
    // afterApply is skipped.
    if (hasNotView()) {
      return;
    }

    // Delivers to every attached view, not just one, so each view gets the same arguments the
    // command stored.
    for (CitiesView view : views) {
      view.showChangeCityDialog(city);
    }

    // afterApply is reached only after views were notified. It gives the strategy a chance to
    // adjust the queue once the command has been delivered.
    viewCommands.afterApply(showChangeCityDialogCommand);
  }

  @Override
  public void hideDialog() {
    HideDialogCommand hideDialogCommand = new HideDialogCommand();
    viewCommands.beforeApply(hideDialogCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.hideDialog();
    }

    viewCommands.afterApply(hideDialogCommand);
  }

  @Override
  public void onShowLoading(boolean isShow) {
    // Worked example: calling onShowLoading(true) and then onShowLoading(false) leaves only the
    // false command queued, so a reattached view replays just onShowLoading(false).
    OnShowLoadingCommand onShowLoadingCommand = new OnShowLoadingCommand(isShow);
    viewCommands.beforeApply(onShowLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.onShowLoading(isShow);
    }

    viewCommands.afterApply(onShowLoadingCommand);
  }

  @Override
  public void showRefreshing(boolean isShow) {
    ShowRefreshingCommand showRefreshingCommand = new ShowRefreshingCommand(isShow);
    viewCommands.beforeApply(showRefreshingCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showRefreshing(isShow);
    }

    viewCommands.afterApply(showRefreshingCommand);
  }

  @Override
  public void showListEmpty(boolean isShow) {
    ShowListEmptyCommand showListEmptyCommand = new ShowListEmptyCommand(isShow);
    viewCommands.beforeApply(showListEmptyCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showListEmpty(isShow);
    }

    viewCommands.afterApply(showListEmptyCommand);
  }

  @Override
  public void setCities(List<CityOutput> cities) {
    // The command keeps the same list reference it was given. A later change to that list by the
    // caller is seen when the command is replayed.
    SetCitiesCommand setCitiesCommand = new SetCitiesCommand(cities);
    viewCommands.beforeApply(setCitiesCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.setCities(cities);
    }

    viewCommands.afterApply(setCitiesCommand);
  }

  @Override
  public void clearCities() {
    // clearCities and setCities have different tags, so both can sit in the queue in call order.
    // For example, setCities(A), clearCities(), setCities(B) leaves clearCities then setCities(B),
    // because only the earlier setCities(A) shares a tag with the new one.
    ClearCitiesCommand clearCitiesCommand = new ClearCitiesCommand();
    viewCommands.beforeApply(clearCitiesCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.clearCities();
    }

    viewCommands.afterApply(clearCitiesCommand);
  }

  @Override
  public void showFailLoad(boolean isShow) {
    ShowFailLoadCommand showFailLoadCommand = new ShowFailLoadCommand(isShow);
    viewCommands.beforeApply(showFailLoadCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showFailLoad(isShow);
    }

    viewCommands.afterApply(showFailLoadCommand);
  }

  @Override
  public void showShopsPicker() {
    ShowShopsPickerCommand showShopsPickerCommand = new ShowShopsPickerCommand();
    // Uses SkipStrategy, so beforeApply does not store the command. If no view is attached the
    // call is lost, and a view attaching later never sees it.
    viewCommands.beforeApply(showShopsPickerCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showShopsPicker();
    }

    viewCommands.afterApply(showShopsPickerCommand);
  }

  @Override
  public void showAddressesPicker(boolean isAuthorized) {
    // Stored under AddToEndSingleStrategy, so the last picker request is shown again whenever a
    // view reattaches.
    ShowAddressesPickerCommand showAddressesPickerCommand = new ShowAddressesPickerCommand(isAuthorized);
    viewCommands.beforeApply(showAddressesPickerCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showAddressesPicker(isAuthorized);
    }

    viewCommands.afterApply(showAddressesPickerCommand);
  }

  @Override
  public void showToast(int resId) {
    // The latest toast stays queued under its own tag, so a reattached view replays it once more.
    ShowToastCommand showToastCommand = new ShowToastCommand(resId);
    viewCommands.beforeApply(showToastCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showToast(resId);
    }

    viewCommands.afterApply(showToastCommand);
  }

  @Override
  public void closeActivity() {
    // Also queued, so a view attaching after this call receives closeActivity during replay.
    CloseActivityCommand closeActivityCommand = new CloseActivityCommand();
    viewCommands.beforeApply(closeActivityCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.closeActivity();
    }

    viewCommands.afterApply(closeActivityCommand);
  }

  @Override
  public void showDeliveryMethodAlert() {
    ShowDeliveryMethodAlertCommand showDeliveryMethodAlertCommand = new ShowDeliveryMethodAlertCommand();
    viewCommands.beforeApply(showDeliveryMethodAlertCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showDeliveryMethodAlert();
    }

    viewCommands.afterApply(showDeliveryMethodAlertCommand);
  }

  @Override
  public void showConfirmPrevShopDialog(StoreOutput store) {
    // Like showShopsPicker, this uses SkipStrategy. The dialog reaches only the views attached at
    // this moment and is never replayed.
    ShowConfirmPrevShopDialogCommand showConfirmPrevShopDialogCommand = new ShowConfirmPrevShopDialogCommand(store);
    viewCommands.beforeApply(showConfirmPrevShopDialogCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showConfirmPrevShopDialog(store);
    }

    viewCommands.afterApply(showConfirmPrevShopDialogCommand);
  }

  @Override
  public void showError(int resId) {
    // showError and showToast use separate tags, so the latest of each is kept independently.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(resId);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showError(resId);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showCityStopListDialog(String onStopReason) {
    // The reason text is passed through unchanged and replayed with the same string.
    ShowCityStopListDialogCommand showCityStopListDialogCommand = new ShowCityStopListDialogCommand(onStopReason);
    viewCommands.beforeApply(showCityStopListDialogCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showCityStopListDialog(onStopReason);
    }

    viewCommands.afterApply(showCityStopListDialogCommand);
  }

  @Override
  public void showSetCountry(String countryName) {
    ShowSetCountryCommand showSetCountryCommand = new ShowSetCountryCommand(countryName);
    viewCommands.beforeApply(showSetCountryCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showSetCountry(countryName);
    }

    viewCommands.afterApply(showSetCountryCommand);
  }

  @Override
  public void showCountries(List<Country> countries) {
    // Holds the caller's list reference, as setCities does.
    ShowCountriesCommand showCountriesCommand = new ShowCountriesCommand(countries);
    viewCommands.beforeApply(showCountriesCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showCountries(countries);
    }

    viewCommands.afterApply(showCountriesCommand);
  }

  @Override
  public void showCountySelector(boolean isShow) {
    // The strategy comes from the interface-level annotation, because this method declares none of
    // its own.
    ShowCountySelectorCommand showCountySelectorCommand = new ShowCountySelectorCommand(isShow);
    viewCommands.beforeApply(showCountySelectorCommand);

    if (hasNotView()) {
      return;
    }

    for (CitiesView view : views) {
      view.showCountySelector(isShow);
    }

    viewCommands.afterApply(showCountySelectorCommand);
  }

  /**
   * Passes its tag, the method name, and its strategy class to ViewCommand. The strategy compares
   * tags to find earlier commands of the same kind, and apply replays the captured argument on a
   * view.
   */
  public class ShowChangeCityDialogCommand extends ViewCommand<CitiesView> {
    public final CityOutput city;

    ShowChangeCityDialogCommand(CityOutput city) {
      super("showChangeCityDialog", AddToEndSingleStrategy.class);
      this.city = city;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showChangeCityDialog(city);
    }
  }

  /**
   * Carries no argument, so every instance is interchangeable. The strategy keeps at most one in
   * the queue.
   */
  public class HideDialogCommand extends ViewCommand<CitiesView> {
    HideDialogCommand() {
      super("hideDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.hideDialog();
    }
  }

  public class OnShowLoadingCommand extends ViewCommand<CitiesView> {
    public final boolean show;

    OnShowLoadingCommand(boolean show) {
      super("onShowLoading", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.onShowLoading(show);
    }
  }

  public class ShowRefreshingCommand extends ViewCommand<CitiesView> {
    public final boolean show;

    ShowRefreshingCommand(boolean show) {
      super("showRefreshing", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showRefreshing(show);
    }
  }

  public class ShowListEmptyCommand extends ViewCommand<CitiesView> {
    public final boolean show;

    ShowListEmptyCommand(boolean show) {
      super("showListEmpty", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showListEmpty(show);
    }
  }

  public class SetCitiesCommand extends ViewCommand<CitiesView> {
    public final List<CityOutput> cities;

    SetCitiesCommand(List<CityOutput> cities) {
      super("setCities", AddToEndSingleStrategy.class);
      this.cities = cities;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.setCities(cities);
    }
  }

  public class ClearCitiesCommand extends ViewCommand<CitiesView> {
    ClearCitiesCommand() {
      super("clearCities", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.clearCities();
    }
  }

  public class ShowFailLoadCommand extends ViewCommand<CitiesView> {
    public final boolean show;

    ShowFailLoadCommand(boolean show) {
      super("showFailLoad", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showFailLoad(show);
    }
  }

  /**
   * SkipStrategy keeps this command out of the queue, so its apply runs only if something else
   * replays it.
   */
  public class ShowShopsPickerCommand extends ViewCommand<CitiesView> {
    ShowShopsPickerCommand() {
      super("showShopsPicker", SkipStrategy.class);
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showShopsPicker();
    }
  }

  public class ShowAddressesPickerCommand extends ViewCommand<CitiesView> {
    public final boolean isAuthorized;

    ShowAddressesPickerCommand(boolean isAuthorized) {
      super("showAddressesPicker", AddToEndSingleStrategy.class);
      this.isAuthorized = isAuthorized;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showAddressesPicker(isAuthorized);
    }
  }

  public class ShowToastCommand extends ViewCommand<CitiesView> {
    /**
     * messageId holds the resId passed to showToast.
     */
    public final int messageId;

    ShowToastCommand(int messageId) {
      super("showToast", AddToEndSingleStrategy.class);
      this.messageId = messageId;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showToast(messageId);
    }
  }

  public class CloseActivityCommand extends ViewCommand<CitiesView> {
    CloseActivityCommand() {
      super("closeActivity", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.closeActivity();
    }
  }

  public class ShowDeliveryMethodAlertCommand extends ViewCommand<CitiesView> {
    ShowDeliveryMethodAlertCommand() {
      super("showDeliveryMethodAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showDeliveryMethodAlert();
    }
  }

  /**
   * Captures the store only for the direct delivery, since SkipStrategy never queues it.
   */
  public class ShowConfirmPrevShopDialogCommand extends ViewCommand<CitiesView> {
    public final StoreOutput store;

    ShowConfirmPrevShopDialogCommand(StoreOutput store) {
      super("showConfirmPrevShopDialog", SkipStrategy.class);
      this.store = store;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showConfirmPrevShopDialog(store);
    }
  }

  public class ShowErrorCommand extends ViewCommand<CitiesView> {
    /**
     * error holds the resId passed to showError.
     */
    public final int error;

    ShowErrorCommand(int error) {
      super("showError", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showError(error);
    }
  }

  public class ShowCityStopListDialogCommand extends ViewCommand<CitiesView> {
    public final String onStopReason;

    ShowCityStopListDialogCommand(String onStopReason) {
      super("showCityStopListDialog", AddToEndSingleStrategy.class);
      this.onStopReason = onStopReason;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showCityStopListDialog(onStopReason);
    }
  }

  public class ShowSetCountryCommand extends ViewCommand<CitiesView> {
    /**
     * name holds the countryName passed to showSetCountry.
     */
    public final String name;

    ShowSetCountryCommand(String name) {
      super("showSetCountry", AddToEndSingleStrategy.class);
      this.name = name;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showSetCountry(name);
    }
  }

  public class ShowCountriesCommand extends ViewCommand<CitiesView> {
    public final List<Country> countries;

    ShowCountriesCommand(List<Country> countries) {
      super("showCountries", AddToEndSingleStrategy.class);
      this.countries = countries;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showCountries(countries);
    }
  }

  /**
   * show carries the visibility flag for the country selector. Its latest value replaces any
   * earlier one in the queue.
   */
  public class ShowCountySelectorCommand extends ViewCommand<CitiesView> {
    public final boolean show;

    ShowCountySelectorCommand(boolean show) {
      super("showCountySelector", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showCountySelector(show);
    }
  }
}
