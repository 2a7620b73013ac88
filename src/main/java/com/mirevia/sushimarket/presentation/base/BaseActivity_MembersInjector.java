/*
 * Sets the two injected fields of a BaseActivity, the server API service and the settings manager,
 * through Dagger's MembersInjector contract. create stores one provider per field. injectMembers
 * pulls a value from each provider and hands it to the matching static setter, server API first
 * and settings second. The static setters write the fields directly and can be used without an
 * injector instance.
 */
package com.mirevia.sushimarket.presentation.base;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private BaseActivity_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Providers are read in this order, so a provider that throws here leaves settingsManager
    // unset.
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new BaseActivity_MembersInjector(serverApiServiceProvider, settingsManagerProvider);
  }

  public static void injectServerApiService(BaseActivity instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectSettingsManager(BaseActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
