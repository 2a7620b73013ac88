/*
 * Supplies GalvenorUtils instances to Dagger: it keeps the two providers given at construction,
 * and get() pulls one ApplicationSettings and one DeviceUUID from them and passes both to
 * newInstance, which calls the GalvenorUtils constructor directly.
 */
package com.mirevia.sushimarket.utils;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.telvimex.deviceid.DeviceUUID;

/**
 * Dagger factory. Each get() builds a new GalvenorUtils from the providers' current values, and
 * nothing is cached here.
 */
public final class GalvenorUtils_Factory implements Factory<GalvenorUtils> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<DeviceUUID> deviceUUIDProvider;

  public GalvenorUtils_Factory(Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<DeviceUUID> deviceUUIDProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.deviceUUIDProvider = deviceUUIDProvider;
  }

  @Override
  public GalvenorUtils get() {
    return newInstance(applicationSettingsProvider.get(), deviceUUIDProvider.get());
  }

  public static GalvenorUtils_Factory create(Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<DeviceUUID> deviceUUIDProvider) {
    return new GalvenorUtils_Factory(applicationSettingsProvider, deviceUUIDProvider);
  }

  /**
   * Static, so a caller that already holds both values can build a GalvenorUtils without
   * providers. The argument order matches the constructor call below.
   */
  public static GalvenorUtils newInstance(ApplicationSettings applicationSettings,
      DeviceUUID deviceUUID) {
    return new GalvenorUtils(applicationSettings, deviceUUID);
  }
}
