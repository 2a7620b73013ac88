/*
 * Sets a LocationPresenter's locationService field. injectMembers reads the provider at injection
 * time and writes through the static helper. DaggerLocationComponent calls that helper directly
 * with a module-provided service.
 */
package com.mirevia.sushimarket.presentation.screens.location;

import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationPresenter_MembersInjector implements MembersInjector<LocationPresenter> {
  private final Provider<LocationService> locationServiceProvider;

  private LocationPresenter_MembersInjector(Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public void injectMembers(LocationPresenter instance) {
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static MembersInjector<LocationPresenter> create(
      Provider<LocationService> locationServiceProvider) {
    return new LocationPresenter_MembersInjector(locationServiceProvider);
  }

  public static void injectLocationService(LocationPresenter instance,
      LocationService locationService) {
    // Direct field write, so the field must stay non-private within this package.
    instance.locationService = locationService;
  }
}
