/*
 * Wires four collaborators into an existing AddEditAddressPresenter: settings, saved addresses,
 * the server API service and the basket. The providers are captured once through the constructor
 * or create. Each injectMembers call then pulls one value from every provider in a fixed order and
 * assigns it to the presenter's package-visible field. Each static inject method performs just one
 * of those assignments, so a caller can set a single field directly.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.address;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditAddressPresenter_MembersInjector implements MembersInjector<AddEditAddressPresenter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ApplicationAddresses> applicationAddressesProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<Basket> basketProvider;

  /**
   * All four parameters are Providers of distinct types, so passing them in the wrong order is
   * rejected by the compiler rather than silently crossing fields.
   */
  public AddEditAddressPresenter_MembersInjector(Provider<ApplicationSettings> applicationSettingsProvider, Provider<ApplicationAddresses> applicationAddressesProvider, Provider<ServerApiService> serverApiServiceProvider, Provider<Basket> basketProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.applicationAddressesProvider = applicationAddressesProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<AddEditAddressPresenter> create(Provider<ApplicationSettings> applicationSettingsProvider, Provider<ApplicationAddresses> applicationAddressesProvider, Provider<ServerApiService> serverApiServiceProvider, Provider<Basket> basketProvider) {
      return new AddEditAddressPresenter_MembersInjector(applicationSettingsProvider, applicationAddressesProvider, serverApiServiceProvider, basketProvider);
  }

  @Override
  public void injectMembers(AddEditAddressPresenter instance) {
    // The order is settings, addresses, API service, then basket, with one get per provider per
    // call. Injecting the same presenter twice fetches again and overwrites the earlier fields.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectApplicationAddresses(instance, applicationAddressesProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  public static void injectApplicationSettings(AddEditAddressPresenter instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectApplicationAddresses(AddEditAddressPresenter instance, ApplicationAddresses applicationAddresses) {
    instance.applicationAddresses = applicationAddresses;
  }

  public static void injectServerApiService(AddEditAddressPresenter instance, ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  /**
   * A null instance fails with NullPointerException on the assignment, while the basket value
   * itself is stored without any check.
   */
  public static void injectBasket(AddEditAddressPresenter instance, Basket basket) {
    instance.basket = basket;
  }
}
