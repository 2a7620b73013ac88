/*
 * Builds ProfileSetupViewModel instances for Dagger from two providers, a SettingsManager and a
 * ServerApiCoroutinesService. Both are looked up on every get call and passed to newInstance,
 * which is the single place the constructor is invoked.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.profileSetup;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileSetupViewModel_Factory implements Factory<ProfileSetupViewModel> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private ProfileSetupViewModel_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public ProfileSetupViewModel get() {
    // The providers are read in declaration order, settings manager before API service. They are
    // read on each call rather than once in the constructor, so every view model gets whatever the
    // providers return at that moment.
    return newInstance(settingsManagerProvider.get(), serverApiServiceProvider.get());
  }

  public static ProfileSetupViewModel_Factory create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new ProfileSetupViewModel_Factory(settingsManagerProvider, serverApiServiceProvider);
  }

  public static ProfileSetupViewModel newInstance(SettingsManager settingsManager,
      ServerApiCoroutinesService serverApiService) {
    return new ProfileSetupViewModel(settingsManager, serverApiService);
  }
}
