/*
 * Sets the picasso and applicationSettings fields of a FavoritesAdapter. injectMembers pulls one
 * value from each Provider per call and writes them in that order. The static inject methods let a
 * component assign either field directly with a value it already holds, and create builds an
 * injector from the two providers.
 */
package com.mirevia.sushimarket.screens.favorites.adapters;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesAdapter_MembersInjector implements MembersInjector<FavoritesAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public FavoritesAdapter_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.picassoProvider = picassoProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<FavoritesAdapter> create(Provider<Picasso> picassoProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new FavoritesAdapter_MembersInjector(picassoProvider, applicationSettingsProvider);
  }

  @Override
  public void injectMembers(FavoritesAdapter instance) {
    // Each call asks the providers again, so whether adapters share a Picasso instance depends on
    // what the provider returns.
    injectPicasso(instance, picassoProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectPicasso(FavoritesAdapter instance, Picasso picasso) {
    // Assigns the field directly, which requires the adapter field to be non-private and visible
    // from this package.
    instance.picasso = picasso;
  }

  public static void injectApplicationSettings(FavoritesAdapter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
