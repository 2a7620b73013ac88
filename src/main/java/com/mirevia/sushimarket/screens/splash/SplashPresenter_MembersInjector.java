/*
 * Dagger members injector that fills SplashPresenter's four package-private @Inject fields. It
 * keeps one Provider per dependency. injectMembers asks each provider for an instance and assigns
 * it through the matching static inject method, in the order location service, settings, API
 * service, basket. The static methods also let a single field be set directly.
 */
package com.mirevia.sushimarket.screens.splash;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  /**
   * Providers are stored rather than instances, so each injectMembers call fetches its values at
   * that moment; whether instances are shared depends on the bindings.
   */
  private final Provider<LocationService> mLocationServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<Basket> mBasketProvider;

  public SplashPresenter_MembersInjector(
      Provider<LocationService> mLocationServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<Basket> mBasketProvider) {
    this.mLocationServiceProvider = mLocationServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mBasketProvider = mBasketProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<SplashPresenter> create(
      Provider<LocationService> mLocationServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<Basket> mBasketProvider) {
    return new SplashPresenter_MembersInjector(
        mLocationServiceProvider,
        mApplicationSettingsProvider,
        mServerApiServiceProvider,
        mBasketProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectMLocationService(instance, mLocationServiceProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectMBasket(instance, mBasketProvider.get());
  }

  /**
   * Writes the field directly; this works because the field is package-private and this class is
   * in the presenter's package.
   */
  public static void injectMLocationService(
      SplashPresenter instance, LocationService mLocationService) {
    instance.mLocationService = mLocationService;
  }

  public static void injectMApplicationSettings(
      SplashPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(
      SplashPresenter instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }

  public static void injectMBasket(SplashPresenter instance, Basket mBasket) {
    instance.mBasket = mBasket;
  }
}
