/*
 * Fills the four injected fields of a CitiesPresenter from Dagger providers. The constructor, or
 * create, only stores one provider per dependency. injectMembers then takes a value from each
 * provider, in a fixed order: API service, settings, addresses, basket. It hands each value to the
 * matching static setter. The setters write straight into the presenter's fields, so those fields
 * cannot be private, and the setters can also be called alone to set a single dependency.
 */
package com.mirevia.sushimarket.screens.cities;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitiesPresenter_MembersInjector implements MembersInjector<CitiesPresenter> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ApplicationAddresses> mApplicationAddressesProvider;

  private final Provider<Basket> mBasketProvider;

  public CitiesPresenter_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationAddresses> mApplicationAddressesProvider,
      Provider<Basket> mBasketProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mApplicationAddressesProvider = mApplicationAddressesProvider;
    this.mBasketProvider = mBasketProvider;
  }

  /**
   * Static factory equal to the constructor; nothing is resolved here, so a missing binding only
   * shows up when a provider's get() runs inside injectMembers.
   */
  public static MembersInjector<CitiesPresenter> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationAddresses> mApplicationAddressesProvider,
      Provider<Basket> mBasketProvider) {
    return new CitiesPresenter_MembersInjector(
        mServerApiServiceProvider, mApplicationSettingsProvider, mApplicationAddressesProvider, mBasketProvider);
  }

  @Override
  public void injectMembers(CitiesPresenter instance) {
    // Each injectMembers call asks every provider again. A presenter injected twice gets whatever
    // the providers return at that moment, which is the same object only if the provider returns a
    // shared instance.
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMApplicationAddresses(instance, mApplicationAddressesProvider.get());
    injectMBasket(instance, mBasketProvider.get());
  }

  public static void injectMServerApiService(CitiesPresenter instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }

  public static void injectMApplicationSettings(CitiesPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMApplicationAddresses(CitiesPresenter instance, ApplicationAddresses mApplicationAddresses) {
    instance.mApplicationAddresses = mApplicationAddresses;
  }

  public static void injectMBasket(CitiesPresenter instance, Basket mBasket) {
    instance.mBasket = mBasket;
  }
}
