/*
 * Supplies a ShopAdapter with its ApplicationSettings for Dagger. injectMembers asks the stored
 * provider for a value on every call and passes it to the static injector, which writes the
 * adapter's mApplicationSettings field directly. That field therefore has to be reachable from
 * this package and can't be private.
 */
package com.mirevia.sushimarket.screens.shops.adapters;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopAdapter_MembersInjector implements MembersInjector<ShopAdapter> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  public ShopAdapter_MembersInjector(Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<ShopAdapter> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new ShopAdapter_MembersInjector(mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(ShopAdapter instance) {
    // Nothing is cached here: each adapter gets whatever the provider returns at this moment.
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  public static void injectMApplicationSettings(ShopAdapter instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
