/*
 * Sets the settings manager and favorites manager fields on an existing ProductDetailsPresenter.
 * create stores the two providers. injectMembers reads each provider once per call, settings
 * first, and passes the value to a static setter that assigns the matching presenter field
 * directly.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails;

import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductDetailsPresenter_MembersInjector implements MembersInjector<ProductDetailsPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  /**
   * The constructor is private, so instances are made by create.
   */
  private ProductDetailsPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  @Override
  public void injectMembers(ProductDetailsPresenter instance) {
    // Settings is assigned before favorites, and each get runs again on every injectMembers call.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

  public static MembersInjector<ProductDetailsPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    return new ProductDetailsPresenter_MembersInjector(settingsManagerProvider, favoritesManagerProvider);
  }

  public static void injectSettingsManager(ProductDetailsPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectFavoritesManager(ProductDetailsPresenter instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
