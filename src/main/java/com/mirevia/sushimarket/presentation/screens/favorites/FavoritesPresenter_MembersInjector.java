/*
 * Fills FavoritesPresenter's three injectable fields from providers. injectMembers gets one value
 * from each provider and writes it through the matching static method, in the order favorites
 * manager, settings, server service. The static methods assign the fields directly, so they can
 * also set a single field alone.
 */
package com.mirevia.sushimarket.presentation.screens.favorites;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.FavoritesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesPresenter_MembersInjector implements MembersInjector<FavoritesPresenter> {
  private final Provider<FavoritesManager> mFavoritesManagerProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerServiceProvider;

  public FavoritesPresenter_MembersInjector(Provider<FavoritesManager> mFavoritesManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerServiceProvider) {
    this.mFavoritesManagerProvider = mFavoritesManagerProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerServiceProvider = mServerServiceProvider;
  }

  /**
   * Does the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<FavoritesPresenter> create(
      Provider<FavoritesManager> mFavoritesManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerServiceProvider) {
    return new FavoritesPresenter_MembersInjector(mFavoritesManagerProvider, mApplicationSettingsProvider, mServerServiceProvider);
  }

  @Override
  public void injectMembers(FavoritesPresenter instance) {
    // get() is called on each provider at every injection; whether this creates new objects
    // depends on the provider.
    injectMFavoritesManager(instance, mFavoritesManagerProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerService(instance, mServerServiceProvider.get());
  }

  public static void injectMFavoritesManager(FavoritesPresenter instance,
      FavoritesManager mFavoritesManager) {
    // The field is assigned directly from this class, so it must stay visible to this package;
    // making it private in FavoritesPresenter would break this line.
    instance.mFavoritesManager = mFavoritesManager;
  }

  public static void injectMApplicationSettings(FavoritesPresenter instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerService(FavoritesPresenter instance,
      ServerApiService mServerService) {
    instance.mServerService = mServerService;
  }
}
