package com.mirevia.sushimarket.utils;

import com.google.gson.Gson;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CloudMessagingHelper_MembersInjector implements MembersInjector<CloudMessagingHelper> {
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private CloudMessagingHelper_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider, Provider<Gson> gsonProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(CloudMessagingHelper instance) {
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<CloudMessagingHelper> create(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider, Provider<Gson> gsonProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new CloudMessagingHelper_MembersInjector(serverApiServiceProvider, gsonProvider, settingsManagerProvider);
  }

  public static void injectServerApiService(CloudMessagingHelper instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectGson(CloudMessagingHelper instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettingsManager(CloudMessagingHelper instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
