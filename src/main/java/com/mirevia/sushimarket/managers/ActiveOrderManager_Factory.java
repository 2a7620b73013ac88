/*
 * Builds ActiveOrderManager by calling its constructor directly, with no module involved. get()
 * resolves a Context, ApplicationSettings and ServerApiService from its providers and passes them
 * to newInstance. Each get() makes a new manager, and the providers decide whether the
 * dependencies are shared.
 */
package com.mirevia.sushimarket.managers;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrderManager_Factory implements Factory<ActiveOrderManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  public ActiveOrderManager_Factory(Provider<Context> contextProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public ActiveOrderManager get() {
    // Dependencies are resolved in constructor order: context, settings, then the API service.
    return newInstance(contextProvider.get(), applicationSettingsProvider.get(), serverApiServiceProvider.get());
  }

  public static ActiveOrderManager_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    return new ActiveOrderManager_Factory(contextProvider, applicationSettingsProvider, serverApiServiceProvider);
  }

  /**
   * Lets callers that already hold the three dependencies construct the manager without going
   * through providers.
   */
  public static ActiveOrderManager newInstance(Context context, ApplicationSettings applicationSettings,
      ServerApiService serverApiService) {
    return new ActiveOrderManager(context, applicationSettings, serverApiService);
  }
}
