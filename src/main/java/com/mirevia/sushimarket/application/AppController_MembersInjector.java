/*
 * Dagger members injector that sets AppController's package-visible mApplicationSettings field.
 * injectMembers calls the provider's get on every run and hands the result to the static
 * injectMApplicationSettings, which can also be called directly with a ready instance.
 */
package com.mirevia.sushimarket.application;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppController_MembersInjector implements MembersInjector<AppController> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  public AppController_MembersInjector(
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<AppController> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new AppController_MembersInjector(mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(AppController instance) {
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  /**
   * Assigns the field directly, so this class must stay in AppController's package and the field
   * must not become private.
   */
  public static void injectMApplicationSettings(
      AppController instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
