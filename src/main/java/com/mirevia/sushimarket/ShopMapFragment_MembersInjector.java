/*
 * Dagger members injector that, on injectMembers, reads an ApplicationSettings from its provider
 * and writes it into ShopMapFragment's mApplicationSettings field.
 */
package com.mirevia.sushimarket;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopMapFragment_MembersInjector implements MembersInjector<ShopMapFragment> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  public ShopMapFragment_MembersInjector(Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<ShopMapFragment> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new ShopMapFragment_MembersInjector(mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(ShopMapFragment instance) {
    // The value is fetched from the provider again on every injectMembers call.
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  public static void injectMApplicationSettings(ShopMapFragment instance,
      ApplicationSettings mApplicationSettings) {
    // Direct assignment from this class in the same package needs the field to be non-private.
    instance.mApplicationSettings = mApplicationSettings;
  }
}
