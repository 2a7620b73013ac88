/*
 * Supplies AdditionalProductVerticalAdapter with its SettingsManager: create wraps a provider, and
 * each injectMembers call asks that provider for an instance and hands it to
 * injectSettingsManager, which writes the adapter's settingsManager field.
 */
package com.mirevia.sushimarket.presentation.adapters;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the @Inject fields of an adapter that already exists; they are assigned directly.
 */
public final class AdditionalProductVerticalAdapter_MembersInjector implements MembersInjector<AdditionalProductVerticalAdapter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private AdditionalProductVerticalAdapter_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(AdditionalProductVerticalAdapter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<AdditionalProductVerticalAdapter> create(Provider<SettingsManager> settingsManagerProvider) {
    return new AdditionalProductVerticalAdapter_MembersInjector(settingsManagerProvider);
  }

  /**
   * Static, so a caller that already holds a SettingsManager can set the field without building an
   * injector.
   */
  public static void injectSettingsManager(AdditionalProductVerticalAdapter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
