/*
 * Dagger members injector that fills the applicationSettings field of an existing
 * YandexMetricaHelper. injectMembers takes a value from the provider on each call and passes it to
 * the static setter, which assigns the field directly, so the field must be accessible from this
 * package.
 */
package com.mirevia.sushimarket.utils;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YandexMetricaHelper_MembersInjector implements MembersInjector<YandexMetricaHelper> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public YandexMetricaHelper_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<YandexMetricaHelper> create(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new YandexMetricaHelper_MembersInjector(applicationSettingsProvider);
  }

  @Override
  public void injectMembers(YandexMetricaHelper instance) {
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  /**
   * Static, so a component holding the value can set the field without a provider.
   */
  public static void injectApplicationSettings(YandexMetricaHelper instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
