/*
 * Assigns an ApplicationSettings and a Picasso instance onto an existing AdditionalProductAdapter
 * through Dagger's MembersInjector contract. injectMembers pulls one value from each Provider and
 * hands it to a static setter that writes the adapter field directly, so code that already holds
 * the values can call the setters without an injector.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalProductAdapter_MembersInjector implements MembersInjector<AdditionalProductAdapter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<Picasso> picassoProvider;

  public AdditionalProductAdapter_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider, Provider<Picasso> picassoProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<AdditionalProductAdapter> create(
      Provider<ApplicationSettings> applicationSettingsProvider, Provider<Picasso> picassoProvider) {
    return new AdditionalProductAdapter_MembersInjector(applicationSettingsProvider, picassoProvider);
  }

  @Override
  public void injectMembers(AdditionalProductAdapter instance) {
    // Settings are assigned before Picasso, and each call asks the providers again, so whether
    // adapters share one object depends on how the providers are bound.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectApplicationSettings(AdditionalProductAdapter instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectPicasso(AdditionalProductAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
