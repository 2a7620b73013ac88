/*
 * Fills the locationService field of a ShopListFragment from a Provider. injectMembers fetches a
 * LocationService on each call and assigns it through injectLocationService, which can also be
 * called directly with an instance already in hand.
 */
package com.mirevia.sushimarket.presentation.screens.shops.fragments;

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
    // get() is called on every injection, so whether fragments share a LocationService depends on
    // the provider behind it.
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectLocationService(ShopListFragment instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
