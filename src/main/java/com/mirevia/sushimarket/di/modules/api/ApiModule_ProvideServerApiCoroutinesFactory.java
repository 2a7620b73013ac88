/*
 * Wraps ApiModule.provideServerApiCoroutines as a Dagger Factory. The module and the Retrofit
 * provider are captured once when the factory is created, and every get() pulls a Retrofit and
 * asks the module for a ServerApiCoroutines proxy.
 */
package com.mirevia.sushimarket.di.modules.api;

import com.mirevia.sushimarket.data.api.ServerApiCoroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideServerApiCoroutinesFactory implements Factory<ServerApiCoroutines> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvideServerApiCoroutinesFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServerApiCoroutines get() {
    // The Retrofit provider is queried on every call, so whatever scoping that provider has
    // decides whether the same Retrofit is reused.
    return provideServerApiCoroutines(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideServerApiCoroutinesFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideServerApiCoroutinesFactory(module, retrofitProvider);
  }

  public static ServerApiCoroutines provideServerApiCoroutines(ApiModule instance,
      Retrofit retrofit) {
    // This static method lets callers build the value directly from a module and a Retrofit. A
    // null result from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServerApiCoroutines(retrofit));
  }
}
