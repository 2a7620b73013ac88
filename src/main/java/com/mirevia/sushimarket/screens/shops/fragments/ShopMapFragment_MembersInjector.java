/*
 * Gives a ShopMapFragment its ApplicationSettings for Dagger. injectMembers fetches one value from
 * the provider per call and delegates to the static injectApplicationSettings, which writes the
 * fragment's field directly, so that field must stay accessible from this package.
 */
package com.mirevia.sushimarket.screens.shops.fragments;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopMapFragment_MembersInjector implements MembersInjector<ShopMapFragment> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public ShopMapFragment_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<ShopMapFragment> create(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new ShopMapFragment_MembersInjector(applicationSettingsProvider);
  }

  @Override
  public void injectMembers(ShopMapFragment instance) {
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  /**
   * Usable on its own by code that already holds an ApplicationSettings, without building the
   * injector or a provider.
   */
  public static void injectApplicationSettings(ShopMapFragment instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
