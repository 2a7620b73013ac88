/*
 * Supplies the settingsManager field of PushDeeplinkActivity through Dagger's MembersInjector
 * contract. create wraps the provider, and injectMembers reads it and calls the static setter.
 */
package com.mirevia.sushimarket.presentation.screens;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PushDeeplinkActivity_MembersInjector implements MembersInjector<PushDeeplinkActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private PushDeeplinkActivity_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(PushDeeplinkActivity instance) {
    // This must run before onStart reaches processIntent, which reads settingsManager without a
    // null check.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<PushDeeplinkActivity> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new PushDeeplinkActivity_MembersInjector(settingsManagerProvider);
  }

  public static void injectSettingsManager(PushDeeplinkActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
