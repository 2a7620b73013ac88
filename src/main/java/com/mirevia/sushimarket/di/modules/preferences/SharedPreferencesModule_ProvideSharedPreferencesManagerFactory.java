/*
 * Wraps SharedPreferencesModule.provideSharedPreferencesManager as a Dagger Factory. get resolves
 * the SharedPreferences and then Gson. The static method then has the module build a new
 * SharedPreferencesManager over them. A null result throws NullPointerException.
 */
package com.mirevia.sushimarket.di.modules.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the SharedPreferencesManager over the preferences file and Gson.
 */
public final class SharedPreferencesModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final SharedPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private SharedPreferencesModule_ProvideSharedPreferencesManagerFactory(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Each get asks both providers again, and the module makes a new manager every time it is
    // called. The single app-wide manager that @AppScope on the module method asks for is
    // therefore not kept by this factory.
    return provideSharedPreferencesManager(module, preferencesProvider.get(), gsonProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesManagerFactory create(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesManagerFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * Static, so a caller that holds preferences and Gson can build the manager without a factory.
   */
  public static SharedPreferencesManager provideSharedPreferencesManager(SharedPreferencesModule instance, SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesManager(preferences, gson));
  }
}
