/*
 * Supplies ModifierAdapter with its SettingsManager: create stores a provider, injectMembers
 * fetches from it on each call, and injectSettingsManager writes the result into the adapter's
 * settingsManager field.
 */
package com.mirevia.sushimarket.presentation.adapters;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the @Inject fields of an adapter that already exists; they are assigned directly.
 */
public final class ModifierAdapter_MembersInjector implements MembersInjector<ModifierAdapter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private ModifierAdapter_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(ModifierAdapter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<ModifierAdapter> create(Provider<SettingsManager> settingsManagerProvider) {
    return new ModifierAdapter_MembersInjector(settingsManagerProvider);
  }

  /**
   * Static and with no null check: it needs no injector to be called, and a null argument leaves
   * the adapter without a SettingsManager.
   */
  public static void injectSettingsManager(ModifierAdapter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
