/*
 * Dagger members injector that fills the three injected fields of a ProductDetailsPresenter. The
 * constructor or create stores one provider per dependency. injectMembers then calls get on each
 * provider in a fixed order (settings, favorites, API service) and passes each result to a static
 * setter that writes the presenter field directly. Those setters can also be called on their own
 * to set a single field.
 */
package com.mirevia.sushimarket.screens.productdetails;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.FavoritesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsPresenter_MembersInjector implements MembersInjector<ProductDetailsPresenter> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<FavoritesManager> mFavoritesManagerProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  public ProductDetailsPresenter_MembersInjector(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<FavoritesManager> mFavoritesManagerProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mFavoritesManagerProvider = mFavoritesManagerProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<ProductDetailsPresenter> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<FavoritesManager> mFavoritesManagerProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new ProductDetailsPresenter_MembersInjector(mApplicationSettingsProvider, mFavoritesManagerProvider, mServerApiServiceProvider);
  }

  @Override
  public void injectMembers(ProductDetailsPresenter instance) {
    // Every injectMembers call asks each provider again, so whether the presenter shares an
    // instance or gets a fresh one depends on how the provider is scoped.
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMFavoritesManager(instance, mFavoritesManagerProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  public static void injectMApplicationSettings(ProductDetailsPresenter instance,
      ApplicationSettings mApplicationSettings) {
    // The field is assigned directly, so it must stay non-private and reachable from this package.
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMFavoritesManager(ProductDetailsPresenter instance,
      FavoritesManager mFavoritesManager) {
    instance.mFavoritesManager = mFavoritesManager;
  }

  public static void injectMServerApiService(ProductDetailsPresenter instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
