/*
 * Fills the settingsManager field of an App from a provider: injectMembers takes one value per
 * call and hands it to the static setter, which writes the field directly.
 */
package com.mirevia.sushimarket;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private App_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is asked again on every call; this class keeps no value of its own.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<App> create(Provider<SettingsManager> settingsManagerProvider) {
    return new App_MembersInjector(settingsManagerProvider);
  }

  public static void injectSettingsManager(App instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
