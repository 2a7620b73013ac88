/*
 * Supplies an AddEditAddressPresenter with four dependencies under Dagger's MembersInjector
 * contract: application settings, saved addresses, the server API service and the basket. One
 * Provider per dependency is kept from construction or create. injectMembers pulls a value from
 * each Provider and hands it to a matching static setter that assigns the presenter's field
 * directly. Any of the four setters can also be called alone with a ready object, which bypasses
 * the Providers.
 */
package com.mirevia.sushimarket.screens.ordering.address;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;
import com.mirevia.sushimarket.screens.ordering.dialogs.address.AddEditAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditAddressPresenter_MembersInjector implements MembersInjector<AddEditAddressPresenter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ApplicationAddresses> applicationAddressesProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<Basket> basketProvider;

  /**
   * Only stores the Providers and calls none of them, so no dependency is obtained until
   * injectMembers runs.
   */
  public AddEditAddressPresenter_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationAddresses> applicationAddressesProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<Basket> basketProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.applicationAddressesProvider = applicationAddressesProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<AddEditAddressPresenter> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationAddresses> applicationAddressesProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<Basket> basketProvider) {
    return new AddEditAddressPresenter_MembersInjector(
        applicationSettingsProvider,
        applicationAddressesProvider,
        serverApiServiceProvider,
        basketProvider);
  }

  /**
   * Fields are set in a fixed order: settings, addresses, API service, then basket. If a Provider
   * throws, the fields after it keep their previous values, which are null on a freshly built
   * presenter. Calling this twice fetches all four values again and overwrites the earlier ones.
   */
  @Override
  public void injectMembers(AddEditAddressPresenter instance) {
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectApplicationAddresses(instance, applicationAddressesProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  public static void injectApplicationSettings(
      AddEditAddressPresenter instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectApplicationAddresses(
      AddEditAddressPresenter instance, ApplicationAddresses applicationAddresses) {
    instance.applicationAddresses = applicationAddresses;
  }

  public static void injectServerApiService(
      AddEditAddressPresenter instance, ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  /**
   * Plain field assignment: a null basket is stored as given, and any check is left to the
   * presenter.
   */
  public static void injectBasket(AddEditAddressPresenter instance, Basket basket) {
    instance.basket = basket;
  }
}
