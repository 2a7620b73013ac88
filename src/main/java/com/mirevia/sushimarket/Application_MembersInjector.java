/*
 * Dagger members injector for Application. It holds a provider of ApplicationSettings, and on
 * injectMembers it fetches one instance and writes it into the package-private
 * mApplicationSettings field.
 */
package com.mirevia.sushimarket;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  public Application_MembersInjector(Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<Application> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new Application_MembersInjector(mApplicationSettingsProvider);
  }

  /**
   * Calls the provider once per injection, so whether the instance is fresh or shared depends on
   * the binding's scope.
   */
  @Override
  public void injectMembers(Application instance) {
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  public static void injectMApplicationSettings(Application instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
