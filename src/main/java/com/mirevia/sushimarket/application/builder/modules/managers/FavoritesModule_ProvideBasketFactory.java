/*
 * Produces FavoritesManager instances: get() fetches a SharedPreferencesManager and passes it,
 * with the held FavoritesModule, to the static provideBasket, which calls the module method and
 * rejects null. No caching happens here, so each get() builds a new manager unless the component
 * scopes this factory.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideBasketFactory implements Factory<FavoritesManager> {
  private final FavoritesModule module;

  private final Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider;

  public FavoritesModule_ProvideBasketFactory(
      FavoritesModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider) {
    this.module = module;
    this.provideSharedPreferencesUtilsProvider = provideSharedPreferencesUtilsProvider;
  }

  @Override
  public FavoritesManager get() {
    // The preferences manager is resolved before the module method runs.
    return provideBasket(module, provideSharedPreferencesUtilsProvider.get());
  }

  public static FavoritesModule_ProvideBasketFactory create(
      FavoritesModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider) {
    return new FavoritesModule_ProvideBasketFactory(module, provideSharedPreferencesUtilsProvider);
  }

  public static FavoritesManager provideBasket(FavoritesModule instance,
      SharedPreferencesManager utils) {
    // A null FavoritesManager from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBasket(utils));
  }
}
