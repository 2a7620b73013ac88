/*
 * Wraps RetrofitModule.provideRetrofit as a Dagger Factory<Retrofit>. get resolves the builder and
 * the SettingsManager. The static method then lets the module set the host as base URL and build.
 * A null result throws NullPointerException.
 */
package com.mirevia.sushimarket.di.modules.network;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Factory for the Retrofit whose base URL is SettingsManager.host.
 */
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private RetrofitModule_ProvideRetrofitFactory(RetrofitModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the SettingsManager; an exception from either provider leaves
    // no Retrofit built.
    return provideRetrofit(module, retrofitBuilderProvider.get(), settingsManagerProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, retrofitBuilderProvider, settingsManagerProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, Retrofit.Builder retrofitBuilder, SettingsManager settingsManager) {
    // Public and static, so the module call can also run without a factory when a builder and a
    // SettingsManager are already at hand.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofitBuilder, settingsManager));
  }
}
