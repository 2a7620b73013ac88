/*
 * Sets the applicationSettings field of a ShopMapFragment. create wraps a Provider, and
 * injectMembers asks it for a value and passes it to injectApplicationSettings, which assigns the
 * field directly.
 */
package com.mirevia.sushimarket.presentation.screens.shops.fragments;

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
    // The field is written after the fragment is constructed, so it holds null until injectMembers
    // runs, and code that reads it earlier sees null.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectApplicationSettings(ShopMapFragment instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
