/*
 * Builds AuthMethodViewModel instances for Dagger. Each get call pulls a Context, StringProvider,
 * SettingsManager and ServerApiCoroutinesService from four providers and passes them, in that
 * order, to the constructor. create wraps the providers once. newInstance is the one constructor
 * path that get delegates to, so a caller already holding the four objects can skip the providers.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.authMethod;

import android.content.Context;

import com.mirevia.sushimarket.core.providers.StringProvider;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthMethodViewModel_Factory implements Factory<AuthMethodViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * Private, so instances come only through create.
   */
  private AuthMethodViewModel_Factory(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public AuthMethodViewModel get() {
    // Each call asks every provider afresh, so whether the view model shares its collaborators
    // with other objects depends on how each provider is scoped, not on this factory.
    return newInstance(contextProvider.get(), stringProvider.get(), settingsManagerProvider.get(), serverApiServiceProvider.get());
  }

  public static AuthMethodViewModel_Factory create(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new AuthMethodViewModel_Factory(contextProvider, stringProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  public static AuthMethodViewModel newInstance(Context context, StringProvider stringProvider,
      SettingsManager settingsManager, ServerApiCoroutinesService serverApiService) {
    return new AuthMethodViewModel(context, stringProvider, settingsManager, serverApiService);
  }
}
