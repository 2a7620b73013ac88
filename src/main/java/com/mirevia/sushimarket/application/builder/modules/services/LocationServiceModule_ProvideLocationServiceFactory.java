/*
 * Factory that turns the Activity-holding LocationServiceModule into LocationService instances. It
 * has no other dependencies, so get() just calls the module's provider method. A null result
 * becomes a NullPointerException through checkNotNullFromProvides, and because the module method
 * constructs a new service each time, every get() returns a distinct object.
 */
package com.mirevia.sushimarket.application.builder.modules.services;

import com.mirevia.sushimarket.services.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationServiceModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final LocationServiceModule module;

  public LocationServiceModule_ProvideLocationServiceFactory(LocationServiceModule module) {
    this.module = module;
  }

  @Override
  public LocationService get() {
    return provideLocationService(module);
  }

  public static LocationServiceModule_ProvideLocationServiceFactory create(
      LocationServiceModule module) {
    return new LocationServiceModule_ProvideLocationServiceFactory(module);
  }

  public static LocationService provideLocationService(LocationServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService());
  }
}
