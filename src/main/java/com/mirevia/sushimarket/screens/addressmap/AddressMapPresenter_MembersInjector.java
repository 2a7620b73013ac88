/*
 * Sets the server API service, the saved-address store and the basket on an AddressMapPresenter by
 * writing its fields directly. Each Provider is kept from construction, through the constructor or
 * create, and is asked for a value only when injectMembers runs. injectMembers hands each value to
 * a static setter, and each setter can also be called on its own to fill a single field.
 */
package com.mirevia.sushimarket.screens.addressmap;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressMapPresenter_MembersInjector implements MembersInjector<AddressMapPresenter> {
  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<ApplicationAddresses> applicationAddressesProvider;

  private final Provider<Basket> basketProvider;

  public AddressMapPresenter_MembersInjector(Provider<ServerApiService> serverApiServiceProvider,
      Provider<ApplicationAddresses> applicationAddressesProvider,
      Provider<Basket> basketProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.applicationAddressesProvider = applicationAddressesProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<AddressMapPresenter> create(
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<ApplicationAddresses> applicationAddressesProvider,
      Provider<Basket> basketProvider) {
    return new AddressMapPresenter_MembersInjector(serverApiServiceProvider, applicationAddressesProvider, basketProvider);
  }

  /**
   * Calls get on every provider once per call, so each injection may receive a new or a shared
   * instance depending on how that provider was bound. The fields are assigned in order: API
   * service, addresses, basket.
   */
  @Override
  public void injectMembers(AddressMapPresenter instance) {
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectApplicationAddresses(instance, applicationAddressesProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  public static void injectServerApiService(AddressMapPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectApplicationAddresses(AddressMapPresenter instance,
      ApplicationAddresses applicationAddresses) {
    instance.applicationAddresses = applicationAddresses;
  }

  public static void injectBasket(AddressMapPresenter instance, Basket basket) {
    instance.basket = basket;
  }
}
