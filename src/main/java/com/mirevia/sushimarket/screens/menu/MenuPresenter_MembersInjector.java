/*
 * Fills a MenuPresenter's six dependency fields from six stored providers. injectMembers sets all
 * of them in one pass. Each static inject method sets a single field with a value the caller
 * supplies. Because the fields are assigned after the presenter is constructed, the presenter
 * cannot use them in its constructor, only after injection has run.
 */
package com.mirevia.sushimarket.screens.menu;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuPresenter_MembersInjector
    implements MembersInjector<MenuPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ApplicationAddresses> applicationAddressesProvider;

  /**
   * The providers are only stored here. No dependency is resolved until injectMembers calls get().
   */
  public MenuPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Basket> basketProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationAddresses> applicationAddressesProvider) {
    this.contextProvider = contextProvider;
    this.basketProvider = basketProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.applicationAddressesProvider = applicationAddressesProvider;
  }

  /**
   * This factory matches the constructor's parameter order. Since each parameter has a distinct
   * type, a misordered call would fail to compile.
   */
  public static MembersInjector<MenuPresenter> create(
      Provider<Context> contextProvider,
      Provider<Basket> basketProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationAddresses> applicationAddressesProvider) {
    return new MenuPresenter_MembersInjector(
        contextProvider,
        basketProvider,
        locationServiceProvider,
        serverApiServiceProvider,
        applicationSettingsProvider,
        applicationAddressesProvider);
  }

  /**
   * Each provider's get() is called exactly once per call. No assignment reads another field, so
   * the order of these lines does not change the result.
   */
  @Override
  public void injectMembers(MenuPresenter instance) {
    // The fields are written directly, which needs them to be at least package-private in
    // MenuPresenter.
    instance.context = contextProvider.get();
    instance.basket = basketProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.serverApiService = serverApiServiceProvider.get();
    instance.applicationSettings = applicationSettingsProvider.get();
    instance.applicationAddresses = applicationAddressesProvider.get();
  }

  /**
   * Each static setter writes one field only and leaves the others as they are. Setting the full
   * set of fields takes either injectMembers or all six setters.
   */
  public static void injectContext(
      MenuPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectBasket(
      MenuPresenter instance, Basket basket) {
    instance.basket = basket;
  }

  public static void injectLocationService(
      MenuPresenter instance, LocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectServerApiService(
      MenuPresenter instance, ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectApplicationSettings(
      MenuPresenter instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  /**
   * Like the other setters, this one assigns whatever value it is given, including null, with no
   * check.
   */
  public static void injectApplicationAddresses(
      MenuPresenter instance, ApplicationAddresses applicationAddresses) {
    instance.applicationAddresses = applicationAddresses;
  }
}
