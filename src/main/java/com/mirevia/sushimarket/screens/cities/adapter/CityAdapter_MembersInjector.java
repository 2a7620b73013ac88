/*
 * Sets the single injected ApplicationSettings field of a CityAdapter. The provider is stored at
 * creation and read on each injectMembers call. The static setter writes the value straight into
 * the adapter's field, so that field cannot be private.
 */
package com.mirevia.sushimarket.screens.cities.adapter;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityAdapter_MembersInjector implements MembersInjector<CityAdapter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public CityAdapter_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<CityAdapter> create(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new CityAdapter_MembersInjector(
        applicationSettingsProvider);
  }

  @Override
  public void injectMembers(CityAdapter instance) {
    // get() runs on every call, so each injection takes whatever the provider yields at that
    // moment.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectApplicationSettings(CityAdapter instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
