/*
 * Supplies ModifierGroupAdapter with its SettingsManager: the private constructor is reached only
 * through create, which wraps a provider, and injectMembers takes one instance from it and passes
 * it to injectSettingsManager.
 */
package com.mirevia.sushimarket.presentation.adapters;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the @Inject fields of an adapter that already exists; they are assigned directly.
 */
public final class ModifierGroupAdapter_MembersInjector implements MembersInjector<ModifierGroupAdapter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private ModifierGroupAdapter_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(ModifierGroupAdapter instance) {
    // The provider is read once per injected adapter, at the moment of this call, not when the
    // injector is built.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<ModifierGroupAdapter> create(Provider<SettingsManager> settingsManagerProvider) {
    return new ModifierGroupAdapter_MembersInjector(settingsManagerProvider);
  }

  public static void injectSettingsManager(ModifierGroupAdapter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
