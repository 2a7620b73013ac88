/*
 * Resolves a Retrofit.Builder and the ApplicationSettings, then calls
 * RetrofitModule.provideRetrofit to add the base URL and build. Each get() resolves both again and
 * calls the module again. No Retrofit is kept in this factory.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public RetrofitModule_ProvideRetrofitFactory(
      RetrofitModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the settings. The host is read from the settings only inside
    // provideRetrofit, at build time.
    return provideRetrofit(module, builderProvider.get(), applicationSettingsProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(
      RetrofitModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(
        module, builderProvider, applicationSettingsProvider);
  }

  /**
   * Builds directly from a builder and settings that are already resolved. Throws a
   * NullPointerException if the module returns null.
   */
  public static Retrofit provideRetrofit(
      RetrofitModule instance, Retrofit.Builder retrofitBuilder, ApplicationSettings applicationSettings) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofit(retrofitBuilder, applicationSettings));
  }
}
