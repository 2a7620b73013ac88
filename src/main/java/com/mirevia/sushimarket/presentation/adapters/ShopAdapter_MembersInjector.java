/*
 * Writes an ApplicationSettings into the mApplicationSettings field of an existing ShopAdapter.
 * create wraps the provider. injectMembers asks the provider for a value on each call and passes
 * it to the static injectMApplicationSettings, which can also be called directly with a value in
 * hand.
 */
package com.mirevia.sushimarket.presentation.adapters;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopAdapter_MembersInjector implements MembersInjector<ShopAdapter> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  /**
   * Public, unlike the other injector's constructor; it only stores the provider, just as create
   * does.
   */
  public ShopAdapter_MembersInjector(Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<ShopAdapter> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new ShopAdapter_MembersInjector(mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(ShopAdapter instance) {
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  public static void injectMApplicationSettings(ShopAdapter instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
