/*
 * Fills the four injected fields of a ShopsPresenter under Dagger's MembersInjector contract. The
 * constructor and the create factory only store the providers, and nothing is fetched until
 * injectMembers runs. Each injectMembers call takes one value from every provider and hands it to
 * the matching static setter, which assigns the presenter's field directly.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopsPresenter_MembersInjector implements MembersInjector<ShopsPresenter> {
  private final Provider<LocationService> mLocationServiceProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  /**
   * Provider for the cart that the presenter validates and rewrites when a pickup store is chosen.
   */
  private final Provider<CartManager> cartManagerProvider;

  public ShopsPresenter_MembersInjector(
      Provider<LocationService> mLocationServiceProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider) {
    this.mLocationServiceProvider = mLocationServiceProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  /**
   * Static factory that takes its arguments in the same order as the constructor: location, server
   * API, settings, cart.
   */
  public static MembersInjector<ShopsPresenter> create(
      Provider<LocationService> mLocationServiceProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider) {
    return new ShopsPresenter_MembersInjector(
        mLocationServiceProvider,
        mServerApiServiceProvider,
        mApplicationSettingsProvider,
        cartManagerProvider);
  }

  /**
   * The four assignments do not depend on each other, so their order carries no meaning, and every
   * provider is queried on every call.
   */
  @Override
  public void injectMembers(ShopsPresenter instance) {
    injectMLocationService(instance, mLocationServiceProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Each setter writes a ShopsPresenter field directly, so those fields must stay non-private and
   * in this package for the assignments to compile.
   */
  public static void injectMLocationService(
      ShopsPresenter instance, LocationService mLocationService) {
    instance.mLocationService = mLocationService;
  }

  public static void injectMServerApiService(
      ShopsPresenter instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }

  public static void injectMApplicationSettings(
      ShopsPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectCartManager(ShopsPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
