/*
 * Supplies CityAdapter with its SettingsManager: create wraps a provider, and injectMembers takes
 * one instance from it per call and sets it through injectSettingsManager.
 */
package com.mirevia.sushimarket.presentation.adapters;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the @Inject fields of an adapter that already exists; they are assigned directly.
 */
public final class CityAdapter_MembersInjector implements MembersInjector<CityAdapter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private CityAdapter_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(CityAdapter instance) {
    // The provider is asked on every call, so injecting the same adapter twice can replace the
    // field with a different instance, depending on the provider.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<CityAdapter> create(Provider<SettingsManager> settingsManagerProvider) {
    return new CityAdapter_MembersInjector(settingsManagerProvider);
  }

  public static void injectSettingsManager(CityAdapter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
