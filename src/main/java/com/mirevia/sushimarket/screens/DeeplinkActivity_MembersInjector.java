/*
 * Fills the two injectable fields of a DeeplinkActivity under Dagger's MembersInjector contract.
 * The constructor or create keeps one Provider per dependency. injectMembers asks each Provider
 * for a value and passes it to a static setter that assigns the activity's field directly. The
 * static setters can also set a single field by hand without the Providers.
 */
package com.mirevia.sushimarket.screens;

import com.mirevia.sushimarket.core.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkActivity_MembersInjector implements MembersInjector<DeeplinkActivity> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  public DeeplinkActivity_MembersInjector(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<DeeplinkActivity> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new DeeplinkActivity_MembersInjector(
        mApplicationSettingsProvider, mServerApiServiceProvider);
  }

  /**
   * Settings are written before the API service. Each call asks the Providers again, so whether
   * activities share objects depends on how each Provider is bound.
   */
  @Override
  public void injectMembers(DeeplinkActivity instance) {
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  public static void injectMApplicationSettings(
      DeeplinkActivity instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(
      DeeplinkActivity instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
