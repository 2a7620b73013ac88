/*
 * Produces Basket instances from two providers, one for SharedPreferencesManager and one for
 * ApplicationSettings, plus the held BasketModule. get() resolves both dependencies and passes
 * them to the static provideBasket, which calls the module and rejects a null result. Nothing is
 * cached here; each get() repeats the work unless the component wraps this factory in a scoped
 * holder.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketModule_ProvideBasketFactory implements Factory<Basket> {
  private final BasketModule module;

  private final Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider;

  /**
   * Yields the ApplicationSettings that the module method passes to Basket along with the
   * preferences manager.
   */
  private final Provider<ApplicationSettings> provideApplicationSettingsProvider;

  public BasketModule_ProvideBasketFactory(
      BasketModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider,
      Provider<ApplicationSettings> provideApplicationSettingsProvider) {
    this.module = module;
    this.provideSharedPreferencesUtilsProvider = provideSharedPreferencesUtilsProvider;
    this.provideApplicationSettingsProvider = provideApplicationSettingsProvider;
  }

  @Override
  public Basket get() {
    // Arguments are evaluated left to right, so the preferences manager is fetched before the
    // settings.
    return provideBasket(module, provideSharedPreferencesUtilsProvider.get(), provideApplicationSettingsProvider.get());
  }

  public static BasketModule_ProvideBasketFactory create(
      BasketModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider,
      Provider<ApplicationSettings> provideApplicationSettingsProvider) {
    return new BasketModule_ProvideBasketFactory(module, provideSharedPreferencesUtilsProvider, provideApplicationSettingsProvider);
  }

  public static Basket provideBasket(BasketModule instance, SharedPreferencesManager utils, ApplicationSettings applicationSettings) {
    // A null Basket from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBasket(utils, applicationSettings));
  }
}
