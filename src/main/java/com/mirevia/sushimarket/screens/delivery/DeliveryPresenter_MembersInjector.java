/*
 * Sets the three injectable fields of a DeliveryPresenter: application settings, server API
 * service and location service. As a MembersInjector it draws one value from each stored provider
 * on every injectMembers call. The static inject methods take ready values instead, which is how
 * DaggerDeliveryComponent fills the presenter without holding providers.
 */
package com.mirevia.sushimarket.screens.delivery;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryPresenter_MembersInjector implements MembersInjector<DeliveryPresenter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  public DeliveryPresenter_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<LocationService> locationServiceProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<DeliveryPresenter> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<LocationService> locationServiceProvider) {
    return new DeliveryPresenter_MembersInjector(applicationSettingsProvider, serverApiServiceProvider, locationServiceProvider);
  }

  @Override
  public void injectMembers(DeliveryPresenter instance) {
    // Fields are set in this fixed order: settings, then API service, then location service. A
    // provider that throws leaves the later fields unset.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectApplicationSettings(DeliveryPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerApiService(DeliveryPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  // Writes the field directly, so locationService must stay non-private in DeliveryPresenter for
  // this same-package class to compile; a null value is stored without a check.
  public static void injectLocationService(DeliveryPresenter instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
