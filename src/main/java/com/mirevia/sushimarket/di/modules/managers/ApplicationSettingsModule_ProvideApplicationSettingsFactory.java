/*
 * Produces ApplicationSettings: get() pulls a SharedPreferencesManager and a Gson from its two
 * providers, then passes them with the module to the static provideApplicationSettings, which
 * calls the module's provider method. The factory holds no instance of its own, so each get() call
 * builds a new ApplicationSettings. Sharing one instance is left to whatever scopes the binding.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.google.gson.Gson;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSettingsModule_ProvideApplicationSettingsFactory implements Factory<ApplicationSettings> {
  private final ApplicationSettingsModule module;

  private final Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationSettingsModule_ProvideApplicationSettingsFactory(
      ApplicationSettingsModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.provideSharedPreferencesUtilsProvider = provideSharedPreferencesUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApplicationSettings get() {
    // Both providers are resolved on every call, preferences first, then Gson.
    return provideApplicationSettings(module, provideSharedPreferencesUtilsProvider.get(), gsonProvider.get());
  }

  public static ApplicationSettingsModule_ProvideApplicationSettingsFactory create(
      ApplicationSettingsModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationSettingsModule_ProvideApplicationSettingsFactory(module, provideSharedPreferencesUtilsProvider, gsonProvider);
  }

  public static ApplicationSettings provideApplicationSettings(ApplicationSettingsModule instance,
      SharedPreferencesManager sharedPreferencesUtils, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationSettings(sharedPreferencesUtils, gson));
  }
}
