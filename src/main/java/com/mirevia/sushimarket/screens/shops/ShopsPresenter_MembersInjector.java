/*
 * Fills the four dependency fields of a ShopsPresenter from Provider objects. The constructor, or
 * create, stores one provider per field. injectMembers then asks each provider for a value and
 * hands it to the matching static injector, in this order: location service, server API service,
 * settings, basket. The static injectors assign the presenter's fields directly, so those fields
 * cannot be private and must be visible within this package.
 */
package com.mirevia.sushimarket.screens.shops;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopsPresenter_MembersInjector implements MembersInjector<ShopsPresenter> {
  private final Provider<LocationService> mLocationServiceProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<Basket> mBasketProvider;

  public ShopsPresenter_MembersInjector(Provider<LocationService> mLocationServiceProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Basket> mBasketProvider) {
    this.mLocationServiceProvider = mLocationServiceProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mBasketProvider = mBasketProvider;
  }

  public static MembersInjector<ShopsPresenter> create(
      Provider<LocationService> mLocationServiceProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Basket> mBasketProvider) {
    // Does nothing beyond calling the constructor, so create and the constructor give identical
    // injectors.
    return new ShopsPresenter_MembersInjector(mLocationServiceProvider, mServerApiServiceProvider, mApplicationSettingsProvider, mBasketProvider);
  }

  @Override
  public void injectMembers(ShopsPresenter instance) {
    // Each injectMembers call calls get() again on every provider. Whether that yields a fresh
    // object or a shared one depends on how the provider was bound, not on this class.
    injectMLocationService(instance, mLocationServiceProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMBasket(instance, mBasketProvider.get());
  }

  /**
   * Static so that a caller already holding a LocationService can set this one field without any
   * provider. The three other injectors work the same way.
   */
  public static void injectMLocationService(ShopsPresenter instance,
      LocationService mLocationService) {
    instance.mLocationService = mLocationService;
  }

  public static void injectMServerApiService(ShopsPresenter instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }

  public static void injectMApplicationSettings(ShopsPresenter instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMBasket(ShopsPresenter instance, Basket mBasket) {
    instance.mBasket = mBasket;
  }
}
