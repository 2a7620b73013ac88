/*
 * Fills the two @Inject fields of PushDeeplinkActivity through Dagger's MembersInjector contract.
 * It holds one provider per field, and injectMembers asks each provider for a value and writes it
 * straight into the package-private field. The static inject methods let a caller set a single
 * field without an injector instance.
 */
package com.mirevia.sushimarket.screens;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushDeeplinkActivity_MembersInjector implements MembersInjector<PushDeeplinkActivity> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  public PushDeeplinkActivity_MembersInjector(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<PushDeeplinkActivity> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new PushDeeplinkActivity_MembersInjector(mApplicationSettingsProvider, mServerApiServiceProvider);
  }

  @Override
  public void injectMembers(PushDeeplinkActivity instance) {
    // Providers are queried at injection time, so whether a value is shared or new depends on the
    // provider, not on this class.
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  public static void injectMApplicationSettings(PushDeeplinkActivity instance,
      ApplicationSettings mApplicationSettings) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(PushDeeplinkActivity instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
