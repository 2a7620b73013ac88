/*
 * Fills the fields of a ProfileEditPresenter that already exists, taking the settings manager, the
 * coroutine-based server API service and a Context from Dagger providers. create builds the
 * injector from the three providers, and injectMembers asks each provider for a value and hands it
 * to the matching static setter. Each static setter can also be called alone to set one field. The
 * presenter's fields are written directly, so they must stay non-private and reachable from this
 * package.
 */
package com.mirevia.sushimarket.presentation.screens.profileEdit;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileEditPresenter_MembersInjector implements MembersInjector<ProfileEditPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<Context> contextProvider;

  private ProfileEditPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<Context> contextProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ProfileEditPresenter instance) {
    // Each call asks its provider for a value at injection time, so whether the presenter gets a
    // shared object or a new one depends on how that provider is bound; the order is settings,
    // then API service, then Context.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<ProfileEditPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<Context> contextProvider) {
    return new ProfileEditPresenter_MembersInjector(settingsManagerProvider, serverApiServiceProvider, contextProvider);
  }

  public static void injectSettingsManager(ProfileEditPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(ProfileEditPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectContext(ProfileEditPresenter instance, Context context) {
    instance.context = context;
  }
}
