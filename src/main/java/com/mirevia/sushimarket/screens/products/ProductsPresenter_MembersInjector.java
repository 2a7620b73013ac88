/*
 * Dagger members injector that fills the two injected fields of a ProductsPresenter, the settings
 * and the API service. The constructor or create stores one provider per dependency. injectMembers
 * calls get on each provider, settings first, and passes the result to a static setter that writes
 * the field directly. ProductsPresenter fetches its component injection in its own constructor, so
 * the fields are filled before the presenter is used.
 */
package com.mirevia.sushimarket.screens.products;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsPresenter_MembersInjector implements MembersInjector<ProductsPresenter> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  public ProductsPresenter_MembersInjector(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<ProductsPresenter> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new ProductsPresenter_MembersInjector(mApplicationSettingsProvider, mServerApiServiceProvider);
  }

  @Override
  public void injectMembers(ProductsPresenter instance) {
    // Each injectMembers call asks both providers again, so whether instances are shared depends
    // on how each provider is scoped.
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  public static void injectMApplicationSettings(ProductsPresenter instance,
      ApplicationSettings mApplicationSettings) {
    // The field is written directly, so it must stay non-private and reachable from this package.
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(ProductsPresenter instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
