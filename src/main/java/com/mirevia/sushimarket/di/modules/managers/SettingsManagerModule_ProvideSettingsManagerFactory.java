/*
 * Dagger factory that builds SettingsManager by passing a SharedPreferencesManager from its
 * provider to SettingsManagerModule. Each get fetches the preferences manager and delegates to the
 * static provideSettingsManager, which calls the module and throws NullPointerException via
 * checkNotNullFromProvides if it returns null. The factory holds no instance, so each get call
 * reaches the module again.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for SettingsManager over the SharedPreferencesManager.
 */
public final class SettingsManagerModule_ProvideSettingsManagerFactory implements Factory<SettingsManager> {
  private final SettingsManagerModule module;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private SettingsManagerModule_ProvideSettingsManagerFactory(SettingsManagerModule module, Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SettingsManager get() {
    return provideSettingsManager(module, preferencesManagerProvider.get());
  }

  /**
   * create only stores the module and the provider; nothing is fetched until get is called.
   */
  public static SettingsManagerModule_ProvideSettingsManagerFactory create(SettingsManagerModule module, Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new SettingsManagerModule_ProvideSettingsManagerFactory(module, preferencesManagerProvider);
  }

  public static SettingsManager provideSettingsManager(SettingsManagerModule instance, SharedPreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsManager(preferencesManager));
  }
}
