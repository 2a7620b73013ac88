/*
 * Dagger members injector for the favorites presenter: it holds one provider per injected field
 * and, in injectMembers, asks each provider for an instance and assigns it to the matching
 * presenter field. The static inject methods each set a single field and can be called without an
 * injector instance.
 */
package com.mirevia.sushimarket.screens.favorites;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.FavoritesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesPresenter_MembersInjector implements MembersInjector<FavoritesPresenter> {
  /**
   * Providers are stored instead of instances, so each injectMembers call asks them again; whether
   * that yields a new object depends on how each provider is scoped.
   */
  private final Provider<Basket> mBasketProvider;

  private final Provider<FavoritesManager> mFavoritesManagerProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerServiceProvider;

  public FavoritesPresenter_MembersInjector(
      Provider<Basket> mBasketProvider,
      Provider<FavoritesManager> mFavoritesManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerServiceProvider) {
    this.mBasketProvider = mBasketProvider;
    this.mFavoritesManagerProvider = mFavoritesManagerProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerServiceProvider = mServerServiceProvider;
  }

  public static MembersInjector<FavoritesPresenter> create(
      Provider<Basket> mBasketProvider,
      Provider<FavoritesManager> mFavoritesManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerServiceProvider) {
    // Only forwards to the constructor, with the arguments in the order basket, favorites manager,
    // settings, server.
    return new FavoritesPresenter_MembersInjector(
        mBasketProvider,
        mFavoritesManagerProvider,
        mApplicationSettingsProvider,
        mServerServiceProvider);
  }

  @Override
  public void injectMembers(FavoritesPresenter instance) {
    // Fields are assigned in the order basket, favorites manager, settings, server, and the
    // presenter constructor reads none of them before injection returns.
    injectMBasket(instance, mBasketProvider.get());
    injectMFavoritesManager(instance, mFavoritesManagerProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerService(instance, mServerServiceProvider.get());
  }

  public static void injectMBasket(FavoritesPresenter instance, Basket mBasket) {
    // This direct assignment compiles because the presenter fields are not private and this class
    // is in the same package.
    instance.mBasket = mBasket;
  }

  public static void injectMFavoritesManager(
      FavoritesPresenter instance, FavoritesManager mFavoritesManager) {
    instance.mFavoritesManager = mFavoritesManager;
  }

  public static void injectMApplicationSettings(
      FavoritesPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerService(
      FavoritesPresenter instance, ServerApiService mServerService) {
    instance.mServerService = mServerService;
  }
}
