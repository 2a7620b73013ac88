/*
 * Sets the applicationSettings and serverService fields of a CloudMessagingService. injectMembers
 * reads one value from each Provider per call, settings first and then the server service. The
 * static methods assign a single field from a value the caller already has, and create wraps the
 * two providers in a new injector.
 */
package com.mirevia.sushimarket.services;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  /**
   * Supplies the coroutines server service, which is stored in the field named serverService.
   */
  private final Provider<ServerApiCoroutinesService> serverServiceProvider;

  public CloudMessagingService_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiCoroutinesService> serverServiceProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverServiceProvider = serverServiceProvider;
  }

  public static MembersInjector<CloudMessagingService> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiCoroutinesService> serverServiceProvider) {
    return new CloudMessagingService_MembersInjector(applicationSettingsProvider, serverServiceProvider);
  }

  @Override
  public void injectMembers(CloudMessagingService instance) {
    // A provider that throws stops injection here, before the server service field is written.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerService(instance, serverServiceProvider.get());
  }

  public static void injectApplicationSettings(CloudMessagingService instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerService(CloudMessagingService instance,
      ServerApiCoroutinesService serverService) {
    // Direct field write, so the field must not be private.
    instance.serverService = serverService;
  }
}
