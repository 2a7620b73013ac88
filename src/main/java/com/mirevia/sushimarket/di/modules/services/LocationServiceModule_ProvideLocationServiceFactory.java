/*
 * Wraps LocationServiceModule.provideLocationService as a Dagger Factory with no providers. The
 * Activity lives in the module, so get and the static method only call the module and throw
 * NullPointerException on a null result.
 */
package com.mirevia.sushimarket.di.modules.services;

import com.mirevia.sushimarket.services.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for LocationService; the Activity comes from the module instance.
 */
public final class LocationServiceModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final LocationServiceModule module;

  private LocationServiceModule_ProvideLocationServiceFactory(LocationServiceModule module) {
    this.module = module;
  }

  @Override
  public LocationService get() {
    // Unscoped: each get yields a new LocationService over the same Activity.
    return provideLocationService(module);
  }

  public static LocationServiceModule_ProvideLocationServiceFactory create(LocationServiceModule module) {
    return new LocationServiceModule_ProvideLocationServiceFactory(module);
  }

  public static LocationService provideLocationService(LocationServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService());
  }
}
