/*
 * Fills ShopListFragment's locationService field for Dagger. Each injectMembers call pulls a value
 * from the provider and hands it to the static injectLocationService, which assigns the field
 * directly, so the field must stay visible within this package.
 */
package com.mirevia.sushimarket.screens.shops.fragments;

import com.mirevia.sushimarket.services.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListFragment_MembersInjector implements MembersInjector<ShopListFragment> {
  private final Provider<LocationService> locationServiceProvider;

  public ShopListFragment_MembersInjector(Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<ShopListFragment> create(
      Provider<LocationService> locationServiceProvider) {
    return new ShopListFragment_MembersInjector(locationServiceProvider);
  }

  @Override
  public void injectMembers(ShopListFragment instance) {
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectLocationService(ShopListFragment instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
