/*
 * Dagger members injector for CloudMessagingHelper. create wraps three providers. injectMembers
 * asks each provider for a value and writes it straight into the matching field. Each static
 * inject method sets one field alone, so it can also be called without an injector instance.
 */
package com.mirevia.sushimarket.utils;

import com.google.gson.Gson;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the @Inject fields of a CloudMessagingHelper; they are assigned directly.
 */
public final class CloudMessagingHelper_MembersInjector implements MembersInjector<CloudMessagingHelper> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Private, so instances come only from create.
   */
  private CloudMessagingHelper_MembersInjector(Provider<SettingsManager> settingsManagerProvider, Provider<ServerApiCoroutinesService> serverApiServiceProvider, Provider<Gson> gsonProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(CloudMessagingHelper instance) {
    // Each get runs at injection time, so whether the value is shared or new is up to the
    // provider, not this class.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<CloudMessagingHelper> create(Provider<SettingsManager> settingsManagerProvider, Provider<ServerApiCoroutinesService> serverApiServiceProvider, Provider<Gson> gsonProvider) {
    return new CloudMessagingHelper_MembersInjector(settingsManagerProvider, serverApiServiceProvider, gsonProvider);
  }

  /**
   * Assigns the field directly, so CloudMessagingHelper must keep the field reachable from this
   * package.
   */
  public static void injectSettingsManager(CloudMessagingHelper instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(CloudMessagingHelper instance, ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectGson(CloudMessagingHelper instance, Gson gson) {
    instance.gson = gson;
  }
}
