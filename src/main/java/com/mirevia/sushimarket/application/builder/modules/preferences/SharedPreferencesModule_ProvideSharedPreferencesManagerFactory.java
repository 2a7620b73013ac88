/*
 * Builds SharedPreferencesManager instances for injection: get() pulls SharedPreferences from its
 * provider and passes it to SharedPreferencesModule.provideSharedPreferencesManager, which pairs
 * it with a fresh Gson. The static provideSharedPreferencesManager helper can be called without a
 * factory instance. It rejects a null result through checkNotNullFromProvides, which throws
 * NullPointerException.
 */
package com.mirevia.sushimarket.application.builder.modules.preferences;

import android.content.SharedPreferences;

import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final SharedPreferencesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesManagerFactory(
      SharedPreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // The provider is queried on each call, so every get() goes through the module method and
    // yields a newly constructed manager.
    return provideSharedPreferencesManager(module, sharedPreferencesProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesManagerFactory create(
      SharedPreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesManagerFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferencesManager provideSharedPreferencesManager(
      SharedPreferencesModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesManager(preferences));
  }
}
