/*
 * Fills the injected fields of ShopsActivity. The ServerApiService and ApplicationSettings
 * declared on BaseActivity are set through BaseActivity_MembersInjector's setters, and then the
 * activity's own mLocationService is set. Each Provider is asked once per injectMembers call, in
 * that order. The static injectMLocationService lets a component write the field with a value it
 * already holds, which works because the field is package-visible and this class is in the same
 * package.
 */
package com.mirevia.sushimarket.screens.shops;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopsActivity_MembersInjector implements MembersInjector<ShopsActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<LocationService> mLocationServiceProvider;

  public ShopsActivity_MembersInjector(Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<LocationService> mLocationServiceProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mLocationServiceProvider = mLocationServiceProvider;
  }

  public static MembersInjector<ShopsActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<LocationService> mLocationServiceProvider) {
    return new ShopsActivity_MembersInjector(mServerApiServiceProvider,
        mApplicationSettingsProvider, mLocationServiceProvider);
  }

  /**
   * The base-class fields are set before the activity's own field.
   */
  @Override
  public void injectMembers(ShopsActivity instance) {
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMLocationService(instance, mLocationServiceProvider.get());
  }

  public static void injectMLocationService(ShopsActivity instance,
      LocationService mLocationService) {
    instance.mLocationService = mLocationService;
  }
}
