/*
 * Supplies ServerApi instances by pulling a Retrofit from its provider and handing it to
 * ApiModule.provideServerApi. Each get() repeats that work with no caching of its own, so
 * one-per-scope sharing depends on whatever the component wraps around this factory.
 */
package com.mirevia.sushimarket.application.builder.modules.api;

import com.mirevia.sushimarket.core.network.ServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideServerApiFactory implements Factory<ServerApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideServerApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServerApi get() {
    return provideServerApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideServerApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideServerApiFactory(module, retrofitProvider);
  }

  public static ServerApi provideServerApi(ApiModule instance, Retrofit provideRetrofit) {
    // A null from the module method raises NullPointerException here instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideServerApi(provideRetrofit));
  }
}
