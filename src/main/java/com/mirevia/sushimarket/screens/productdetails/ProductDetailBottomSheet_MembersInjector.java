/*
 * Sets a ProductDetailBottomSheet's Picasso and ApplicationSettings fields from two providers.
 * injectMembers takes one value from each provider and writes it into the sheet's package-visible
 * field through the static setters.
 */
package com.mirevia.sushimarket.screens.productdetails;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailBottomSheet_MembersInjector
    implements MembersInjector<ProductDetailBottomSheet> {
  /**
   * Each get() call may or may not return a shared Picasso instance; that depends on the
   * provider's scope, not on this class.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public ProductDetailBottomSheet_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.picassoProvider = picassoProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<ProductDetailBottomSheet> create(
      Provider<Picasso> picassoProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new ProductDetailBottomSheet_MembersInjector(
        picassoProvider, applicationSettingsProvider);
  }

  @Override
  public void injectMembers(ProductDetailBottomSheet instance) {
    // Picasso is assigned first and settings second, so both fields are only usable once
    // injectMembers returns.
    injectPicasso(instance, picassoProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectPicasso(ProductDetailBottomSheet instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * This setter assigns only the sheet's own applicationSettings field and touches nothing else.
   */
  public static void injectApplicationSettings(
      ProductDetailBottomSheet instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
