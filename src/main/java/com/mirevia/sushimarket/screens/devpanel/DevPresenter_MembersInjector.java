/*
 * Sets the single application-settings field of a DevPresenter. injectMembers reads the stored
 * provider once per call, while the static method assigns a value a component already holds.
 */
package com.mirevia.sushimarket.screens.devpanel;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevPresenter_MembersInjector implements MembersInjector<DevPresenter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public DevPresenter_MembersInjector(Provider<ApplicationSettings> applicationSettingsProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<DevPresenter> create(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new DevPresenter_MembersInjector(applicationSettingsProvider);
  }

  @Override
  public void injectMembers(DevPresenter instance) {
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectApplicationSettings(DevPresenter instance,
      ApplicationSettings applicationSettings) {
    // A direct field write, so applicationSettings must not be private in DevPresenter; a null
    // value is stored without a check.
    instance.applicationSettings = applicationSettings;
  }
}
