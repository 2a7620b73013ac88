/*
 * Produces ApplicationSettings by taking a SharedPreferencesManager from its provider and passing
 * it, with the held module, to the static provideApplicationSettings. That method calls the
 * module's provides method and rejects null. Each get() call runs the whole chain again, with any
 * scoping applied by the component around this factory.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationSettingsModule_ProvideApplicationSettingsFactory
    implements Factory<ApplicationSettings> {
  private final ApplicationSettingsModule module;

  private final Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider;

  public ApplicationSettingsModule_ProvideApplicationSettingsFactory(
      ApplicationSettingsModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider) {
    this.module = module;
    this.provideSharedPreferencesUtilsProvider = provideSharedPreferencesUtilsProvider;
  }

  @Override
  public ApplicationSettings get() {
    // The preferences manager is resolved first, then handed to the static helper.
    return provideApplicationSettings(module, provideSharedPreferencesUtilsProvider.get());
  }

  public static ApplicationSettingsModule_ProvideApplicationSettingsFactory create(
      ApplicationSettingsModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider) {
    return new ApplicationSettingsModule_ProvideApplicationSettingsFactory(module,
        provideSharedPreferencesUtilsProvider);
  }

  public static ApplicationSettings provideApplicationSettings(
      ApplicationSettingsModule instance, SharedPreferencesManager utils) {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationSettings(utils));
  }
}
