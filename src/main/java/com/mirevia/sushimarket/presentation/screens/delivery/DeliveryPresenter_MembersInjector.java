/*
 * Fills the three injectable fields of a DeliveryPresenter from providers: settings, the server
 * API service and the location service. The constructor or create only stores the providers. Each
 * injectMembers call then gets one value from each provider and passes it to the matching static
 * inject method, which writes the field directly. The static methods can also be called alone to
 * set a single field, for example in a test.
 */
package com.mirevia.sushimarket.presentation.screens.delivery;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPresenter_MembersInjector implements MembersInjector<DeliveryPresenter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  public DeliveryPresenter_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<LocationService> locationServiceProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  /**
   * Does the same as the constructor and exists so callers can build the injector through a static
   * factory.
   */
  public static MembersInjector<DeliveryPresenter> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<LocationService> locationServiceProvider) {
    return new DeliveryPresenter_MembersInjector(applicationSettingsProvider, serverApiServiceProvider, locationServiceProvider);
  }

  @Override
  public void injectMembers(DeliveryPresenter instance) {
    // Fields are written in a fixed order: settings, server service, location service. get() runs
    // at injection time, so a provider that makes a new object per call gives each presenter its
    // own instance.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectApplicationSettings(DeliveryPresenter instance,
      ApplicationSettings applicationSettings) {
    // The field is written directly from this class, so it must stay visible to this package;
    // making it private in DeliveryPresenter would break this line.
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerApiService(DeliveryPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectLocationService(DeliveryPresenter instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
