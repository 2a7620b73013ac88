/*
 * Produces FavoritesManager: on each get() it reads a SharedPreferencesManager and a Gson from its
 * providers and hands them with the module to the static provideFavorites. It keeps no
 * FavoritesManager itself, so each get() builds a fresh one through the module.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.google.gson.Gson;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesFactory implements Factory<FavoritesManager> {
  private final FavoritesModule module;

  private final Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public FavoritesModule_ProvideFavoritesFactory(FavoritesModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.provideSharedPreferencesUtilsProvider = provideSharedPreferencesUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoritesManager get() {
    // Both providers are queried on every call, preferences before Gson.
    return provideFavorites(module, provideSharedPreferencesUtilsProvider.get(), gsonProvider.get());
  }

  public static FavoritesModule_ProvideFavoritesFactory create(FavoritesModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider,
      Provider<Gson> gsonProvider) {
    return new FavoritesModule_ProvideFavoritesFactory(module, provideSharedPreferencesUtilsProvider, gsonProvider);
  }

  public static FavoritesManager provideFavorites(FavoritesModule instance,
      SharedPreferencesManager sharedPreferencesUtils, Gson gson) {
    // A null result from the module's method becomes a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFavorites(sharedPreferencesUtils, gson));
  }
}
