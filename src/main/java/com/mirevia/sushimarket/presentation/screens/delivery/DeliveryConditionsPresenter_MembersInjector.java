/*
 * Sets the settings manager, server API service and location service fields of an existing
 * DeliveryConditionsPresenter. An injector made by create holds one provider per dependency, and
 * injectMembers pulls each in turn and passes it to the matching static setter. The setters assign
 * fields directly and also work alone. The delivery component in this package calls them one by
 * one with values it resolves itself, without going through create or injectMembers.
 */
package com.mirevia.sushimarket.presentation.screens.delivery;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeliveryConditionsPresenter_MembersInjector implements MembersInjector<DeliveryConditionsPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private DeliveryConditionsPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<LocationService> locationServiceProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public void injectMembers(DeliveryConditionsPresenter instance) {
    // The order is settings manager, server API service, location service. Each provider is asked
    // once per call, and no value is checked for null before it is assigned.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static MembersInjector<DeliveryConditionsPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<LocationService> locationServiceProvider) {
    return new DeliveryConditionsPresenter_MembersInjector(settingsManagerProvider, serverApiServiceProvider, locationServiceProvider);
  }

  public static void injectSettingsManager(DeliveryConditionsPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(DeliveryConditionsPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  /**
   * Overwrites any location service the presenter already holds.
   */
  public static void injectLocationService(DeliveryConditionsPresenter instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
