/*
 * Fills the dependencies of a ShopsActivity under Dagger's MembersInjector contract. It keeps one
 * Provider per dependency. Each injectMembers call asks every provider for a value and writes it
 * into the activity. The two fields declared on the base activity are set through
 * BaseActivity_MembersInjector, and only the location service is set here.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopsActivity_MembersInjector implements MembersInjector<ShopsActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<LocationService> mLocationServiceProvider;

  public ShopsActivity_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<LocationService> mLocationServiceProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.mLocationServiceProvider = mLocationServiceProvider;
  }

  public static MembersInjector<ShopsActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<LocationService> mLocationServiceProvider) {
    return new ShopsActivity_MembersInjector(
        mServerApiServiceProvider, applicationSettingsProvider, mLocationServiceProvider);
  }

  /**
   * Base-class fields are set before the screen's own field. Each get() call may return a shared
   * or a fresh object, depending on how the binding is scoped.
   */
  @Override
  public void injectMembers(ShopsActivity instance) {
    BaseActivity_MembersInjector.injectMServerApiService(
        instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectApplicationSettings(
        instance, applicationSettingsProvider.get());
    injectMLocationService(instance, mLocationServiceProvider.get());
  }

  /**
   * Assigns the field directly, so ShopsActivity.mLocationService must stay visible to this
   * package for this to compile.
   */
  public static void injectMLocationService(
      ShopsActivity instance, LocationService mLocationService) {
    instance.mLocationService = mLocationService;
  }
}
