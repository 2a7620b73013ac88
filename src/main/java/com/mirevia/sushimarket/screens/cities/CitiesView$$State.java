/*
 * Stands between the cities presenter and its views. Each CitiesView call becomes a small command
 * object that is queued under the add-to-end-single rule and then passed to every attached view.
 * While no view is attached, the command is only queued, so the call still takes effect later. The
 * nested command classes hold each call's arguments, and their apply method repeats the call on
 * one view. The queue uses apply to bring a newly attached view up to date.
 */
package com.mirevia.sushimarket.screens.cities;

import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records each call as a command and passes it on to attached views. Kept commands are replayed
 * when a view attaches.
 */
public class CitiesView$$State extends MvpViewState<CitiesView> implements CitiesView {
  /**
   * Every method here follows the same steps in the same order: build the command, queue it with
   * beforeApply, return if no view is attached, call each attached view, then run afterApply. The
   * early return skips the direct calls but not the queueing, so the call still reaches the next
   * view to attach.
   */
  @Override
  public void showChangeCityDialog(CityOutput city) {
    ShowChangeCityDialogCommand showChangeCityDialogCommand = new ShowChangeCityDialogCommand(city);
    // Under AddToEndSingleStrategy, beforeApply removes any earlier command of the same type and
    // appends this one. Only the most recent city passed to the dialog is kept.
    viewCommands.beforeApply(showChangeCityDialogCommand);

    if (hasNotView()) return;

    // views holds the currently attached views, and each one is called directly; the queue is not
    // replayed here.
    for (CitiesView view : views) {
      view.showChangeCityDialog(city);
    }

    viewCommands.afterApply(showChangeCityDialogCommand);
  }

  @Override
  public void hideDialog() {
    // hideDialog is a different command type from showChangeCityDialog, so both stay queued. After
    // show then hide, a new view replays show then hide and ends with no dialog. A later show
    // removes the old show and is appended after the hide, so replay ends with the dialog open.
    HideDialogCommand hideDialogCommand = new HideDialogCommand();
    viewCommands.beforeApply(hideDialogCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.hideDialog();
    }

    viewCommands.afterApply(hideDialogCommand);
  }

  @Override
  public void onShowLoading(boolean show) {
    // Example: onShowLoading(true) followed by onShowLoading(false) leaves only the false command
    // in the queue, so a view attaching afterwards never sees the loading state.
    OnShowLoadingCommand onShowLoadingCommand = new OnShowLoadingCommand(show);
    viewCommands.beforeApply(onShowLoadingCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.onShowLoading(show);
    }

    viewCommands.afterApply(onShowLoadingCommand);
  }

  @Override
  public void showRefreshing(boolean show) {
    // Refreshing, empty list and load failure each keep only their latest boolean, independently
    // of one another; a replay can therefore show several of these states together.
    ShowRefreshingCommand showRefreshingCommand = new ShowRefreshingCommand(show);
    viewCommands.beforeApply(showRefreshingCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showRefreshing(show);
    }

    viewCommands.afterApply(showRefreshingCommand);
  }

  @Override
  public void showListEmpty(boolean show) {
    ShowListEmptyCommand showListEmptyCommand = new ShowListEmptyCommand(show);
    viewCommands.beforeApply(showListEmptyCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showListEmpty(show);
    }

    viewCommands.afterApply(showListEmptyCommand);
  }

  @Override
  public void showFailLoad(boolean isShowFailLoad) {
    ShowFailLoadCommand showFailLoadCommand = new ShowFailLoadCommand(isShowFailLoad);
    viewCommands.beforeApply(showFailLoadCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showFailLoad(isShowFailLoad);
    }

    viewCommands.afterApply(showFailLoadCommand);
  }

  @Override
  public void setCities(List<CityOutput> cities) {
    // The command keeps the same list object the caller passed in. Any change made to that list
    // after this call is what a later replay shows.
    SetCitiesCommand setCitiesCommand = new SetCitiesCommand(cities);
    viewCommands.beforeApply(setCitiesCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.setCities(cities);
    }

    viewCommands.afterApply(setCitiesCommand);
  }

  @Override
  public void clearCities() {
    // setCities and clearCities are separate types and keep their relative order. Set then clear
    // replays as an empty list. Calling set again moves it after the clear, so replay ends with
    // the new list.
    ClearCitiesCommand clearCitiesCommand = new ClearCitiesCommand();
    viewCommands.beforeApply(clearCitiesCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.clearCities();
    }

    viewCommands.afterApply(clearCitiesCommand);
  }

  @Override
  public void closeActivity() {
    // The close command is kept like every other one, so a view that attaches after this call is
    // also told to close.
    CloseActivityCommand closeActivityCommand = new CloseActivityCommand();
    viewCommands.beforeApply(closeActivityCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.closeActivity();
    }

    viewCommands.afterApply(closeActivityCommand);
  }

  @Override
  public void showShopsPicker() {
    ShowShopsPickerCommand showShopsPickerCommand = new ShowShopsPickerCommand();
    viewCommands.beforeApply(showShopsPickerCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showShopsPicker();
    }

    viewCommands.afterApply(showShopsPickerCommand);
  }

  @Override
  public void showDeliveryMethodAlert() {
    ShowDeliveryMethodAlertCommand showDeliveryMethodAlertCommand = new ShowDeliveryMethodAlertCommand();
    viewCommands.beforeApply(showDeliveryMethodAlertCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showDeliveryMethodAlert();
    }

    viewCommands.afterApply(showDeliveryMethodAlertCommand);
  }

  @Override
  public void showCityStopListDialog(String messageCountryList) {
    // The string is passed through unchanged; how it is shown is decided by the view.
    ShowCityStopListDialogCommand showCityStopListDialogCommand = new ShowCityStopListDialogCommand(messageCountryList);
    viewCommands.beforeApply(showCityStopListDialogCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showCityStopListDialog(messageCountryList);
    }

    viewCommands.afterApply(showCityStopListDialogCommand);
  }

  @Override
  public void showSetCountry(String countryName) {
    ShowSetCountryCommand showSetCountryCommand = new ShowSetCountryCommand(countryName);
    viewCommands.beforeApply(showSetCountryCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showSetCountry(countryName);
    }

    viewCommands.afterApply(showSetCountryCommand);
  }

  @Override
  public void showCountries(Country[] countries) {
    // Like the list in setCities, the array itself is kept, not its contents at the time of the
    // call.
    ShowCountriesCommand showCountriesCommand = new ShowCountriesCommand(countries);
    viewCommands.beforeApply(showCountriesCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showCountries(countries);
    }

    viewCommands.afterApply(showCountriesCommand);
  }

  @Override
  public void showCountySelector(boolean show) {
    ShowCountySelectorCommand showCountySelectorCommand = new ShowCountySelectorCommand(show);
    viewCommands.beforeApply(showCountySelectorCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showCountySelector(show);
    }

    viewCommands.afterApply(showCountySelectorCommand);
  }

  @Override
  public void showConfirmPrevShopDialog(StoreOutput shopMessage) {
    ShowConfirmPrevShopDialogCommand showConfirmPrevShopDialogCommand = new ShowConfirmPrevShopDialogCommand(shopMessage);
    viewCommands.beforeApply(showConfirmPrevShopDialogCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showConfirmPrevShopDialog(shopMessage);
    }

    viewCommands.afterApply(showConfirmPrevShopDialogCommand);
  }

  @Override
  public void showError(int msg) {
    // msg is a string resource id, as the view interface marks it. Only the latest error is kept,
    // and it is shown again to any view that attaches later.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(msg);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for (CitiesView view : views) {
      view.showError(msg);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  /**
   * The string given to super is the command's tag, here the method name. The strategy class tells
   * the queue how to treat earlier commands when this one arrives.
   */
  public class ShowChangeCityDialogCommand extends ViewCommand<CitiesView> {
    public final CityOutput city;

    ShowChangeCityDialogCommand(CityOutput city) {
      super("showChangeCityDialog", AddToEndSingleStrategy.class);
      this.city = city;
    }

    @Override
    public void apply(CitiesView mvpView) {
      // Used only when the queue replays this command to a view; live calls go through the loop in
      // showChangeCityDialog.
      mvpView.showChangeCityDialog(city);
    }
  }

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

  public class ShowFailLoadCommand extends ViewCommand<CitiesView> {
    public final boolean isShowFailLoad;

    ShowFailLoadCommand(boolean isShowFailLoad) {
      super("showFailLoad", AddToEndSingleStrategy.class);
      this.isShowFailLoad = isShowFailLoad;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showFailLoad(isShowFailLoad);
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

  public class CloseActivityCommand extends ViewCommand<CitiesView> {
    CloseActivityCommand() {
      super("closeActivity", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.closeActivity();
    }
  }

  public class ShowShopsPickerCommand extends ViewCommand<CitiesView> {
    ShowShopsPickerCommand() {
      super("showShopsPicker", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showShopsPicker();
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

  public class ShowCityStopListDialogCommand extends ViewCommand<CitiesView> {
    public final String messageCountryList;

    ShowCityStopListDialogCommand(String messageCountryList) {
      super("showCityStopListDialog", AddToEndSingleStrategy.class);
      this.messageCountryList = messageCountryList;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showCityStopListDialog(messageCountryList);
    }
  }

  public class ShowSetCountryCommand extends ViewCommand<CitiesView> {
    public final String countryName;

    ShowSetCountryCommand(String countryName) {
      super("showSetCountry", AddToEndSingleStrategy.class);
      this.countryName = countryName;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showSetCountry(countryName);
    }
  }

  public class ShowCountriesCommand extends ViewCommand<CitiesView> {
    public final Country[] countries;

    ShowCountriesCommand(Country[] countries) {
      super("showCountries", AddToEndSingleStrategy.class);
      this.countries = countries;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showCountries(countries);
    }
  }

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

  public class ShowConfirmPrevShopDialogCommand extends ViewCommand<CitiesView> {
    public final StoreOutput shopMessage;

    ShowConfirmPrevShopDialogCommand(StoreOutput shopMessage) {
      super("showConfirmPrevShopDialog", AddToEndSingleStrategy.class);
      this.shopMessage = shopMessage;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showConfirmPrevShopDialog(shopMessage);
    }
  }

  /**
   * Like every command here, this is an inner class, so each instance also holds a reference to
   * this state object for as long as it stays queued.
   */
  public class ShowErrorCommand extends ViewCommand<CitiesView> {
    public final int msg;

    ShowErrorCommand(int msg) {
      super("showError", AddToEndSingleStrategy.class);
      this.msg = msg;
    }

    @Override
    public void apply(CitiesView mvpView) {
      mvpView.showError(msg);
    }
  }
}
