/*
 * Sets every injected field of ProductDetailsActivity: the two it inherits from BaseActivity and
 * the two it declares itself. injectMembers fills the BaseActivity fields first, through
 * BaseActivity's static setters, and then this class's Picasso and settings fields. The activity
 * declares its own mApplicationSettings with the same name as the inherited one, so two separate
 * providers exist for what may be the same settings type.
 */
package com.mirevia.sushimarket.screens.productdetails;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector
    implements MembersInjector<ProductDetailsActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * This provider feeds the activity's own mApplicationSettings field. The provider above feeds
   * the same-named field declared in BaseActivity.
   */
  private final Provider<ApplicationSettings> mProductApplicationSettingsProvider;

  public ProductDetailsActivity_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ApplicationSettings> mProductApplicationSettingsProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mProductApplicationSettingsProvider = mProductApplicationSettingsProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ApplicationSettings> mProductApplicationSettingsProvider) {
    return new ProductDetailsActivity_MembersInjector(
        mServerApiServiceProvider,
        mApplicationSettingsProvider,
        mPicassoProvider,
        mProductApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    // The base-class fields are written first, through BaseActivity's setters, so both classes'
    // mApplicationSettings fields get a value.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMApplicationSettings(instance, mProductApplicationSettingsProvider.get());
  }

  public static void injectMPicasso(ProductDetailsActivity instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  /**
   * This method shares its name with BaseActivity_MembersInjector.injectMApplicationSettings but
   * writes the subclass's field. Calling the wrong one leaves the other field unset.
   */
  public static void injectMApplicationSettings(
      ProductDetailsActivity instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
