/*
 * Fills the settingsManager field of a ProductAdapter through Dagger's MembersInjector contract.
 * create wraps a provider, and injectMembers asks that provider for a value on each call and
 * passes it to the static setter, which other code may also call directly.
 */
package com.mirevia.sushimarket.presentation.adapters;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductAdapter_MembersInjector implements MembersInjector<ProductAdapter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private ProductAdapter_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(ProductAdapter instance) {
    // A fresh get() is made on every call, so whether adapters share one SettingsManager depends
    // on the provider's binding scope.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<ProductAdapter> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new ProductAdapter_MembersInjector(settingsManagerProvider);
  }

  public static void injectSettingsManager(ProductAdapter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
